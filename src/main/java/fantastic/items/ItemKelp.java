/*
 * Places FantasticBlocks.plantKelp when the item is used on a block, choosing the target from what
 * was clicked and requiring water material around it. The target must have Material.field_151586_h
 * or pass func_176200_f, and the block above must have that material; a failed check returns FAIL
 * with the world unchanged. After func_180501_a succeeds, the kelp block's placement hooks run if
 * it reads back at the target. The code then plays the block's sound and takes one item.
 */
package fantastic.items;

import fantastic.blocks.FantasticBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemKelp extends Item
{

    public ItemKelp(Block block)
    {
    	this.func_77637_a(FantasticItems.tabFantastic);
    	this.func_77655_b("kelp");
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	ItemStack itemstack = player.func_184586_b(hand);
    	Block block = world.func_180495_p(pos).func_177230_c();
        BlockPos placePos = pos;

        // Clicking Blocks.field_150346_d, field_150354_m or field_150351_n targets the position
        // above, whatever face was hit.
        if (block == Blocks.field_150346_d || block == Blocks.field_150354_m || block == Blocks.field_150351_n)
        {
            placePos = pos.func_177984_a();
        }
        else if (block == Blocks.field_150355_j || block == Blocks.field_150358_i)
        {
            // Clicking field_150355_j or field_150358_i targets that same position, so the kelp
            // goes in place of the clicked block.
            placePos = pos;
        }
        else
        {
            // Any other block uses the neighbour across the clicked face.
            placePos = pos.func_177972_a(facing);
        }
        
        if (!player.func_175151_a(placePos, facing, itemstack))
        {
            return EnumActionResult.FAIL;
        }
        else if (itemstack.func_190926_b())
        {
            return EnumActionResult.FAIL;
        }
        else
        {
            IBlockState state = world.func_180495_p(placePos);

            // The target must have Material.field_151586_h or pass func_176200_f.
            if ((state.func_185904_a() != Material.field_151586_h) && (!state.func_177230_c().func_176200_f(world, placePos)))
            {
                return EnumActionResult.FAIL;
            }
            else if (world.func_180495_p(placePos.func_177984_a()).func_185904_a() != Material.field_151586_h)
            {
                // The block above must also have Material.field_151586_h, so a target at y 62
                // needs water material at y 63.
                return EnumActionResult.FAIL;
            }
            else
            {
                IBlockState kelpState = FantasticBlocks.plantKelp.getStateForPlacement(world, placePos, facing, hitX, hitY, hitZ, 0, player, hand);

                // Flag 3 is passed; if the set fails, SUCCESS is still returned but no sound plays
                // and no item is taken.
                if (world.func_180501_a(placePos, kelpState, 3))
                {
                    // Hooks run only if the block at placePos reads back as plantKelp after the
                    // set.
                    if (world.func_180495_p(placePos).func_177230_c() == FantasticBlocks.plantKelp)
                    {
                    	FantasticBlocks.plantKelp.func_180633_a(world, placePos, kelpState, player, itemstack);
                    	FantasticBlocks.plantKelp.func_176213_c(world, placePos, kelpState);
                    }

                    SoundType soundtype = FantasticBlocks.plantKelp.getSoundType(kelpState, world, placePos, player);
                    // The volume argument is (func_185843_a + 1) / 2 and the pitch is
                    // func_185847_b times 0.8, so values of 1.0 and 1.0 give 1.0 and 0.8.
                    world.func_184133_a(player, placePos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    itemstack.func_190918_g(1);
                }

                return EnumActionResult.SUCCESS;
            }
        }
    }

}
