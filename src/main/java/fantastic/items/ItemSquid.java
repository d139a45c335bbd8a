/*
 * Places a squid from a held item through the same two routes as the fish items, but with one
 * fixed variant and no metadata. A block-face click spawns it in the neighbouring block on the
 * server. An air click ray-traces through liquids and spawns it only inside a targeted water block
 * the player may edit. Each spawn copies a renamed stack's name onto the squid and consumes one
 * item outside creative mode.
 */
package fantastic.items;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemSquid extends Item {
    public ItemSquid() {
        this.func_77625_d(1);
        this.func_77637_a(FantasticItems.tabFish);
        // The unlocalized name is fixed to "squid" and subtypes stay off, so every stack is the
        // same item.
        this.func_77655_b("squid");
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            // The client only reports success; the squid is created only in the server branch.
            return EnumActionResult.SUCCESS;
        } else {
            IBlockState iblockstate = world.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();
            // The target is the block next to the clicked face, for example (10, 65, -3) after
            // clicking the top of (10, 64, -3).
            BlockPos blockpos = pos.func_177972_a(facing);
            double yOffset = 0.0D;

            // A top-face click on a block with light opacity exactly 11 lifts the squid half a
            // block, to y 65.5 in that example.
            if (facing == EnumFacing.UP && block != null && iblockstate.getLightOpacity(world, pos) == 11) {
                yOffset = 0.5D;
            }

            ItemStack itemstack = player.func_184586_b(hand);
            // No material check is made here, so every server-side block-face click spawns a squid
            // and returns SUCCESS.
            EntitySquid squid = new EntitySquid(world);
            squid.func_70107_b(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + yOffset, blockpos.func_177952_p() + 0.5D);

            if (itemstack.func_82837_s()) {
                squid.func_96094_a(itemstack.func_82833_r());
            }

            world.func_72838_d(squid);

            if (!player.field_71075_bZ.field_75098_d) {
                itemstack.func_190918_g(1);
            }

            return EnumActionResult.SUCCESS;
        }
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        if (world.field_72995_K) {
            return new ActionResult(EnumActionResult.PASS, itemstack);
        } else {
            // Liquids are counted in the ray trace, so aiming at water can hit the water block
            // itself.
            RayTraceResult raytraceresult = this.func_77621_a(world, player, true);

            if (raytraceresult == null) {
                return new ActionResult(EnumActionResult.PASS, itemstack);
            } else {
                if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
                    BlockPos blockpos = raytraceresult.func_178782_a();

                    // The world's modifiability check and the player's edit permission for the hit
                    // face must both pass, or the click is a PASS.
                    if (!world.func_175660_a(player, blockpos))
                        return new ActionResult(EnumActionResult.PASS, itemstack);

                    if (!player.func_175151_a(blockpos, raytraceresult.field_178784_b, itemstack)) {
                        return new ActionResult(EnumActionResult.PASS, itemstack);
                    }

                    IBlockState iblockstate = world.func_180495_p(blockpos);

                    if (iblockstate.func_185904_a() == Material.field_151586_h) {

                        EntitySquid squid = new EntitySquid(world);
                        // The squid sits inside the water block at that block's floor height, with
                        // no half-block lift.
                        squid.func_70107_b(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o(), blockpos.func_177952_p() + 0.5D);

                        if (itemstack.func_82837_s()) {
                            squid.func_96094_a(itemstack.func_82833_r());
                        }

                        world.func_72838_d(squid);

                        if (!player.field_71075_bZ.field_75098_d) {
                            itemstack.func_190918_g(1);
                        }

                        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
                    }
                }

                // Misses, entity hits and non-water blocks end here with the stack unchanged.
                return new ActionResult(EnumActionResult.PASS, itemstack);
            }
        }
    }
}
