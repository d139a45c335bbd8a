/*
 * A BlockBushCoral subtype whose func_180663_b makes a random choice between two outcomes before
 * handing on to the parent, and whose func_180660_a always yields Items.field_151055_y.
 */
package fantastic.blocks.bushcoral;

import fantastic.blocks.BlockBushCoral;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockLeafyCoralCreeper extends BlockBushCoral {

    public BlockLeafyCoralCreeper(Material blockMaterialIn) {
        super(blockMaterialIn);
        this.func_149663_c("fantastic:leafycoral_creeper");
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // A new Random is made on every call. Below 0.4, func_72876_a runs at the block's
        // coordinates with no entity, 2.0F and false. Otherwise func_149745_a(rand) is passed to
        // func_180637_b. For example, a roll of 0.25 takes the first branch and 0.7 the second.
        Random rand = new Random();
        double chance = rand.nextDouble();

        if (chance < 0.4D) {
            worldIn.func_72876_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 2.0F, false);
        } else {
            this.func_180637_b(worldIn, pos, this.func_149745_a(rand));
        }

        // The parent call runs after either branch.
        super.func_180663_b(worldIn, pos, state);

    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_151055_y;
    }

}
