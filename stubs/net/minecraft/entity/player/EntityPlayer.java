// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

/** A concrete player here: new EntityPlayer(world, name). */
public class EntityPlayer extends EntityLivingBase {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities(); // capabilities
    public final InventoryPlayer field_71071_by = new InventoryPlayer(); // inventory
    public EntityFishHook field_71104_cf; // fishEntity
    private final FoodStats foodStats = new FoodStats();

    /**
     * The name is ignored; Minecraft's player takes a GameProfile instead.
     */
    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        func_70105_a(0.6F, 1.8F);
    }

    /** The held and worn stacks live in the inventory. */
    private int index(EntityEquipmentSlot slot) {
        return slot == EntityEquipmentSlot.MAINHAND ? field_71071_by.field_70461_c : 35 + slot.ordinal();
    }
    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return field_71071_by.func_70301_a(index(slot)); }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { field_71071_by.func_70299_a(index(slot), stack); }

    /** onLivingUpdate: worn armor ticks (onArmorTick), inventory items update, then the living update. */
    public void func_70636_d() {
        for (int i = 36; i < 40; i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) stack.func_77973_b().onArmorTick(field_70170_p, this, stack);
        }
        for (int i = 0; i < 36; i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
        }
        super.func_70636_d();
    }

    /**
     * The canPlayerEdit below returns allowEdit alone. Minecraft also lets a player without
     * allowEdit edit when the stack's CanPlaceOn or CanDestroy tags allow the block.
     */
    public float func_70047_e() { return 1.62F; }

    /** canPlayerEdit */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    /**
     * The canEat below lacks Minecraft's check that refuses eating when the capabilities disable
     * damage.
     */
    public FoodStats func_71024_bL() { return foodStats; }

    /** canEat */
    public boolean func_71043_e(boolean ignoreHunger) { return ignoreHunger || foodStats.func_75121_c(); }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
