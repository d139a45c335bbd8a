// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.block.material.Material;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
	protected static Random field_77697_d = new Random();

	private String unlocalizedName;
	private CreativeTabs tab;
	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;

	public Item() {}

	/** getItemFromBlock: the block's item; a host block without one gets it here, under the block's name. */
	public static Item func_150898_a(Block block) {
		// A block with no item gets a fresh ItemBlock on every call, never stored, and null gives
		// null. Minecraft gives Items.AIR in both cases.
		Item item = BLOCK_TO_ITEM.get(block);
		if (item == null && block != null) {
			item = new ItemBlock(block);
			if (block.getRegistryName() != null) item.setRegistryName(block.getRegistryName());
		}
		return item;
	}

	public Item func_77655_b(String name) { unlocalizedName = name; return this; }
	public String func_77667_c(ItemStack stack) { return "item." + unlocalizedName; }
	public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
	public CreativeTabs func_77640_w() { return tab; }
	public Item func_77625_d(int size) { field_77777_bU = size; return this; }
	public Item func_77656_e(int damage) { maxDamage = damage; return this; }
	public int func_77612_l() { return maxDamage; }
	/** isDamageable: items with subtypes only when they do not stack */
	public boolean func_77645_m() { return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1); }
	public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }

	// Forge: the stack's damage value
	public int getDamage(ItemStack stack) { return stack.func_77960_j(); }

	/** onItemRightClick */
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	/** onItemUse */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	/** onItemUseFinish */
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
	/** onPlayerStoppedUsing */
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {}
	/** getMaxItemUseDuration */
	public int func_77626_a(ItemStack stack) { return 0; }
	/** getItemUseAction */
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
	/** onUpdate, each tick while in an inventory */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}
	/** addInformation */
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}
	/** isFull3D */
	public boolean func_77662_d() { return false; }
	/** shouldRotateAroundWhenRendering */
	public boolean func_77629_n_() { return false; }

	/** getSubItems: one stack of meta 0 for this item's tab. */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Matches only when tab equals this.tab, so the search tab gets nothing and a null tab
		// with none set adds a stack. Minecraft needs a tab to be set and also accepts the search
		// tab.
		if (tab == this.tab) items.add(new ItemStack(this));
	}

	// Forge armor hooks
	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {}
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) { return null; }
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped _default) { return null; }

	/** rayTrace: the first non-air block (water only with useLiquids) along the player's look, up to 5 blocks. */
	protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
		float yaw = (float) Math.toRadians(player.field_70177_z), pitch = (float) Math.toRadians(player.field_70125_A);
		double lx = -Math.sin(yaw) * Math.cos(pitch), ly = -Math.sin(pitch), lz = Math.cos(yaw) * Math.cos(pitch);
		double x = player.field_70165_t, y = player.field_70163_u + player.func_70047_e(), z = player.field_70161_v;
		BlockPos prev = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		// Samples every 0.05 blocks instead of tracing exactly as Minecraft does. So the hit point
		// can lie past the face, and thin corners can be skipped.
		for (double d = 0; d <= 5.0D; d += 0.05D) {
			Vec3d at = new Vec3d(x + lx * d, y + ly * d, z + lz * d);
			BlockPos pos = new BlockPos((int) Math.floor(at.field_72450_a), (int) Math.floor(at.field_72448_b), (int) Math.floor(at.field_72449_c));
			boolean water = world.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
			if (!world.func_175623_d(pos) && (useLiquids || !water)) {
				EnumFacing side = pos.func_177956_o() < prev.func_177956_o() ? EnumFacing.UP : pos.func_177956_o() > prev.func_177956_o() ? EnumFacing.DOWN
						: pos.func_177958_n() < prev.func_177958_n() ? EnumFacing.EAST : pos.func_177958_n() > prev.func_177958_n() ? EnumFacing.WEST
						: pos.func_177952_p() < prev.func_177952_p() ? EnumFacing.SOUTH : EnumFacing.NORTH;
				return new RayTraceResult(at, side, pos);
			}
			prev = pos;
		}
		return null;
	}

	public enum ToolMaterial {
		IRON(250);

		private final int maxUses;

		ToolMaterial(int maxUses) {
			this.maxUses = maxUses;
		}

		public int func_77997_a() { return maxUses; }
	}
}
