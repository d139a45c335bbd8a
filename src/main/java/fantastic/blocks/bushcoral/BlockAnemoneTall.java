/*
 * A BlockBushCoral subtype with its own name key whose func_180634_a applies damage to the entity
 * it is given.
 */
package fantastic.blocks.bushcoral;

import fantastic.blocks.BlockBushCoral;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockAnemoneTall extends BlockBushCoral {

    public BlockAnemoneTall(Material blockMaterialIn) {
        super(blockMaterialIn);
        this.func_149663_c("fantastic:anemone_tall");
    }

    @Override
    public void func_180634_a(final World world, final BlockPos pos, final IBlockState state, final Entity entityIn) {
        // World, pos and state play no part, so any entity passed here receives the same 1.0 of
        // DamageSource.field_76367_g.
        entityIn.func_70097_a(DamageSource.field_76367_g, 1.0f);
    }
}
