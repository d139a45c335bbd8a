/*
 * Works as a fishing rod that alternates between casting and reeling in a fishing hook linked to
 * the player. With a hook already out, the rod takes durability damage, the hook is killed and the
 * player's link is cleared. Otherwise a cast sound plays and, on the server, a new hook is spawned
 * and stored on the player. Either way the arm swings and the use reports success.
 */
package fantastic.items;

import fantastic.Names;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemWoodenRod extends Item {
    public ItemWoodenRod() {
        // The rod has 64 durability and stacks to one; each reel-in costs 0 or 3 of that.
        this.func_77656_e(64);
        this.func_77625_d(1);
        this.func_77637_a(FantasticItems.tabFantastic);
        this.func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77662_d() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77629_n_() {
        return true;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        EntityFishHook hook = player.field_71104_cf;
        if (hook != null) {
            int i = 0;

            // Reeling in with something caught costs 3 durability and an empty reel costs none, so
            // a fresh rod shows 3 damage after pulling in a catch.
            if (hook.field_146043_c != null) {
                i = 3;
            }

            itemstack.func_77972_a(i, player);
            hook.func_70106_y();
            player.field_71104_cf = null;
        } else {
            // The pitch is 0.4 divided by a random factor from 0.8 up to 1.2, so it falls between
            // about 0.33 and 0.5.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187612_G, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

            // The sound plays on both sides, but only the server creates the hook, and it is
            // stored so the next use reels it in.
            if (!world.field_72995_K) {
                EntityFishHook newHook = new EntityFishHook(world, player);
                world.func_72838_d(newHook);
                player.field_71104_cf = newHook;
            }
        }

        player.func_184609_a(hand);
        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public String func_77667_c(ItemStack itemstack) {
        // Every metadata value shares the first wooden-rod name entry.
        return "item." + Names.Wooden_Rod_UnlocalizedName[0];
    }
}
