/*
 * Harpoon that fires an EntityHarpoon when released after charging, then on the next use pulls in
 * whatever the harpoon holds and removes it. A static weak map from player to harpoon is the
 * shared state. func_77615_a adds an entry, the reel branch removes it, and func_77663_a drops
 * entries whose harpoon has field_70128_L set. A use while the player's mapped harpoon lacks
 * field_70128_L reels; otherwise use starts charging. Each shot and each reel costs one durability
 * point through func_77972_a.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityHarpoon;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.material.Material;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemHarpoon extends Item
{

	private static final String[] ICON = Names.Harpoon_UnlocalizedName;

	/**
	 * Weak keys let an entry go once its player is no longer strongly referenced elsewhere; the
	 * synchronized wrapper guards each single get, put and remove.
	 */
	private static final Map<EntityPlayer, EntityHarpoon> playerHarpoons = Collections.synchronizedMap(new WeakHashMap<EntityPlayer, EntityHarpoon>());
	
	public ItemHarpoon()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(FantasticItems.tabFantastic);
		this.func_77656_e(64);
	}

	@SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> info, ITooltipFlag flag)
    {
        info.add(I18n.func_135052_a("fantastic.harpoon.tooltip1"));
        info.add(I18n.func_135052_a("fantastic.harpoon.tooltip2"));
        info.add(I18n.func_135052_a("fantastic.harpoon.tooltip3"));
    }

	@Override
	public String func_77667_c(ItemStack itemstack) {
		// Always index 0, whatever the stack's damage.
		return "item." + Names.Harpoon_UnlocalizedName[0];
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack itemStack = player.func_184586_b(hand);
		EntityHarpoon activeHarpoon = playerHarpoons.get(player);

		if (activeHarpoon != null && !activeHarpoon.field_70128_L)
		{
			// SECOND CLICK: Reel in and reset
			if (!world.field_72995_K)
			{
				EntityLivingBase hooked = activeHarpoon.getHookedEntity();
				if (hooked != null && !hooked.field_70128_L)
				{
					// Pull entity toward player
					double dx = player.field_70165_t - hooked.field_70165_t;
					double dy = player.field_70163_u - hooked.field_70163_u;
					double dz = player.field_70161_v - hooked.field_70161_v;
					// The pull happens only beyond 0.1, which also keeps the divisions below away
					// from zero.
					double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

					if (dist > 0.1)
					{
						// Horizontal speed is 2.0 when func_70055_a reports
						// Material.field_151586_h and 1.2 otherwise. For example, a target 3
						// blocks west of the player at equal height on land gets (1.2, 0.4, 0).
						// The vertical value is a fixed 0.4 and ignores dy.
						double reelSpeed = hooked.func_70055_a(Material.field_151586_h) ? 2.0 : 1.2;
						hooked.field_70159_w = dx / dist * reelSpeed;
						hooked.field_70181_x = 0.4;
						hooked.field_70179_y = dz / dist * reelSpeed;
						hooked.field_70133_I = true;
					}
				}

				// Resetting, marking, unlinking and unmapping all happen together, so the next use
				// falls through to a fresh charge.
				activeHarpoon.resetHook();
				activeHarpoon.func_70106_y();
				activeHarpoon.angler = null;
				playerHarpoons.remove(player);

				itemStack.func_77972_a(1, player);
				world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187797_fA, SoundCategory.PLAYERS, 0.8F, 0.6F);
			}
			// When world.field_72995_K is true this still returns SUCCESS but leaves the map and
			// harpoon alone.
			return new ActionResult(EnumActionResult.SUCCESS, itemStack);
		}

		// FIRST CLICK: Start charging the harpoon shot
		player.func_184598_c(hand);
		return new ActionResult(EnumActionResult.SUCCESS, itemStack);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected)
	{
		if (entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			EntityHarpoon harpoon = playerHarpoons.get(player);
			// Drops the reference to a finished harpoon so the map does not keep it until the next
			// reel.
			if (harpoon != null && harpoon.field_70128_L)
			{
				playerHarpoons.remove(player);
			}
		}
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		// func_77615_a subtracts the remaining time from this total to get the ticks held.
		return 72000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.BOW;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving)
	{
		return stack; // Never consumed
	}

	@Override
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entityLiving, int timeLeft)
	{
		if (!(entityLiving instanceof EntityPlayer))
		{
			return;
		}

		EntityPlayer player = (EntityPlayer) entityLiving;

		// Check if there's already an active harpoon for this player
		EntityHarpoon activeHarpoon = playerHarpoons.get(player);
		if (activeHarpoon != null && !activeHarpoon.field_70128_L)
		{
			// Should not get here since second click is handled in func_77659_a
			return;
		}

		// Calculate charge power (0.0 to 1.0)
		int chargeTime = this.func_77626_a(stack) - timeLeft;
		// Ticks become seconds at 20 per second and are then eased. 10 ticks gives 0.5, then (0.25
		// + 1) / 3 ≈ 0.42. 20 ticks gives exactly 1.0.
		float power = chargeTime / 20.0F;
		power = (power * power + power * 2.0F) / 3.0F;
		// Short holds fire nothing: 2 ticks give 0.07 and 3 ticks give about 0.11, so at least 3
		// ticks are needed.
		if (power < 0.1F)
		{
			return;
		}
		if (power > 1.0F)
		{
			power = 1.0F;
		}

		if (!world.field_72995_K)
		{
			// Launch value is power times 1.5, so from 0.15 up to 1.5 after the clamp.
			EntityHarpoon harpoon = new EntityHarpoon(world, player, power * 1.5F);
			world.func_72838_d(harpoon);
			// This entry is what sends the player's next use to the reel branch.
			playerHarpoons.put(player, harpoon);

			// Pitch is 1 over a value from 0.8 up to 1.2, so it lands between about 0.83 and 1.25.
			world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
					1.0F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
			stack.func_77972_a(1, player);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
		if(tab == this.func_77640_w())
		{
			// Lists only a single stack with damage 0.
			subItems.add(new ItemStack(this, 1, 0));
		}
	}
}
