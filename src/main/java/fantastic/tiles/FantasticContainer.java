/*
 * Base for blocks that carry a tile entity: the constructor sets the inherited field_149758_A,
 * hasTileEntity answers true for every state, and func_189539_a hands each block event on to the
 * tile entity at that position.
 */
package fantastic.tiles;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

//All FantasticBlocks with containers or machines should extend this class
public abstract class FantasticContainer extends FantasticBlock implements ITileEntityProvider {
	public FantasticContainer() {
		super();
		field_149758_A = true;
	}
	
	public boolean hasTileEntity(IBlockState state) {
        return true;
    }
	
	@Override
	public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int eventID, int eventParam)
    {
		super.func_189539_a(state, worldIn, pos, eventID, eventParam);
        TileEntity tileentity = worldIn.func_175625_s(pos);
        // Answers false when there is no tile entity at pos.
        return tileentity != null ? tileentity.func_145842_c(eventID, eventParam) : false;
    }
	
}
