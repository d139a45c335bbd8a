/*
 * A BlockBushCoral subtype that sets its name key in the constructor and, in func_180634_a,
 * applies damage to the entity passed in.
 */
package fantastic.blocks.bushcoral;

import fantastic.blocks.BlockBushCoral;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockAnemoneSmall extends BlockBushCoral {


    public BlockAnemoneSmall(Material blockMaterialIn) {
        super(blockMaterialIn);
        this.func_149663_c("fantastic:anemone_small");
    }

    @Override
    public void func_180634_a(final World world, final BlockPos pos, final IBlockState state, final Entity entityIn) {
        // The amount is fixed at 1.0 with DamageSource.field_76367_g, and world, pos and state are
        // ignored, so every entity reaching this hook gets the same amount.
        entityIn.func_70097_a(DamageSource.field_76367_g, 1.0f);
    }
}
