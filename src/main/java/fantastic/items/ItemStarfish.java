/*
 * Creates starfish entities from held stacks whose metadata picks the variant. A block-face click
 * spawns one in the neighbouring block on the server. An air click ray-traces through liquids and
 * spawns one only inside a water block the player may edit. Both routes build the entity the same
 * way: variant from the stack, centred position, spawn flag cleared, custom name copied, then
 * spawned, with one item consumed outside creative mode. The creative tab offers one stack for
 * each starfish name-table entry.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityStarfish;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Places an EntityStarfish whose variant is the stack's damage value.
 */
public class ItemStarfish extends Item {
    /**
     * Only its length is read here, to decide how many variants the creative tab lists.
     */
    private static final String[] ICON = Names.Starfish_UnlocalizedName;

    public ItemStarfish() {
        this.func_77625_d(1);
        this.func_77637_a(FantasticItems.tabFish);
        // Subtypes are enabled so that metadata separates the variants within one item.
        this.func_77627_a(true);
    }

    public String func_77667_c(ItemStack itemstack) {
        // The name key comes from the table entry at the stack's metadata, for example metadata 1
        // gives "item." plus the second entry.
        return "item." + Names.Starfish_UnlocalizedName[itemstack.func_77952_i()];
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            // The client just reports success; only the server branch creates the entity.
            return EnumActionResult.SUCCESS;
        } else {
            IBlockState iblockstate = world.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();
            // The spawn target is the block next to the clicked face, and its material is not
            // checked on this path.
            BlockPos blockpos = pos.func_177972_a(facing);
            double yOffset = 0.0D;

            // A top-face click on a block of light opacity exactly 11 adds half a block of height.
            if (facing == EnumFacing.UP && block != null && iblockstate.getLightOpacity(world, pos) == 11) {
                yOffset = 0.5D;
            }

            ItemStack itemstack = player.func_184586_b(hand);
            // Item.getDamage reads the stack's damage value, which carries the variant here
            // because subtypes are on.
            EntityStarfish starfish = new EntityStarfish(world, getDamage(itemstack));
            starfish.func_70107_b(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + yOffset, blockpos.func_177952_p() + 0.5D);
            // The spawn flag is cleared on every placed starfish, on both paths.
            starfish.setHasNotSpawned(false);
            if (itemstack.func_82837_s()) {
                starfish.func_96094_a(itemstack.func_82833_r());
            }

            world.func_72838_d(starfish);

            // Outside creative mode the single item in the stack is used up.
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
            // Liquids count in the ray trace, so a water block can be the hit.
            RayTraceResult raytraceresult = this.func_77621_a(world, player, true);

            if (raytraceresult == null) {
                return new ActionResult(EnumActionResult.PASS, itemstack);
            } else {
                if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
                    BlockPos blockpos = raytraceresult.func_178782_a();

                    if (!world.func_175660_a(player, blockpos))
                        return new ActionResult(EnumActionResult.PASS, itemstack);

                    if (!player.func_175151_a(blockpos, raytraceresult.field_178784_b, itemstack)) {
                        return new ActionResult(EnumActionResult.PASS, itemstack);
                    }

                    IBlockState iblockstate = world.func_180495_p(blockpos);

                    // Only water is accepted, and the starfish then spawns inside the hit block at
                    // its floor height with no lift.
                    if (iblockstate.func_185904_a() == Material.field_151586_h) {

                        EntityStarfish starfish = new EntityStarfish(world, getDamage(itemstack));
                        starfish.func_70107_b(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o(), blockpos.func_177952_p() + 0.5D);
                        starfish.setHasNotSpawned(false);

                        if (itemstack.func_82837_s()) {
                            starfish.func_96094_a(itemstack.func_82833_r());
                        }

                        world.func_72838_d(starfish);

                        if (!player.field_71075_bZ.field_75098_d) {
                            itemstack.func_190918_g(1);
                        }

                        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
                    }
                }

                return new ActionResult(EnumActionResult.PASS, itemstack);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        if (tab == this.func_77640_w()) {
            // Lists metadata 0 through ICON.length - 1 as single-item stacks.
            for (int i = 0; i < ICON.length; i++) {
                list.add(new ItemStack(this, 1, i));
            }
        }
    }
}
