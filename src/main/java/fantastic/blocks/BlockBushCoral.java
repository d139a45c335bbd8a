/*
 * A non-opaque block drawn in the cutout layer, which func_176196_c accepts only where the spot
 * and the spot above both have water material and the block beneath is accepted. Its LEVEL
 * property is pinned at 15: the constructor sets it in the default state, every metadata maps back
 * to it, and only 0 is ever written as metadata. When func_180663_b runs on the server it queues a
 * task that refills the emptied spot with water, while func_180650_b and func_189540_a are empty.
 */
package fantastic.blocks;

import fantastic.items.FantasticItems;
import fantastic.world.WorldGenCoral;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBushCoral extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);
    /**
     * Matched by identity in isAcceptableBlock; anything WorldGenCoral.isBlock accepts is allowed
     * as well.
     */
    private Block[] acceptable = {Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150346_d, Blocks.field_150435_aG};

	public BlockBushCoral(Material material) {
		super(material);
		func_149647_a(FantasticItems.tabFantastic);
        func_149715_a(1.0F);
        // The default state carries LEVEL 15, matching what func_176203_a returns for any
        // metadata.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 15));
	}

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, LEVEL);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Ignores meta: every value from 0 to 15 gives the LEVEL-15 state.
        return func_176223_P().func_177226_a(LEVEL, 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Always 0, so LEVEL is never saved; since func_176203_a ignores its input, the block
        // always reloads with LEVEL 15.
        return 0;
    }
	
    public boolean isAcceptableBlock(Block block) {
        int i;
        // Linear identity scan of the four-entry list, returning on the first match before falling
        // back to WorldGenCoral.isBlock.
        for (i = 0; i < this.acceptable.length; i++) {
            if (this.acceptable[i] == block)
                return true;
        }
        return WorldGenCoral.isBlock(block);
    }

	@Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return field_185505_j;
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return Block.field_185506_k;
    }

    @Override
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    // Fills the freed spot with water on the next server tick
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // Skipped when field_72995_K is true or no server is attached; the queued task re-checks
        // func_175623_d, so a block that took the spot before the task ran is left alone, and flag
        // 3 notifies neighbours and sends the change to clients.
        if(!worldIn.field_72995_K && worldIn.func_73046_m() != null)
        {
            worldIn.func_73046_m().func_152344_a(() -> {
                if(worldIn.func_175623_d(pos))
                    worldIn.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
                });
        }
    }

    /**
     * Empty, so the parent's behaviour for this callback and the next one does not run.
     */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random random) {
    }

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
	}

    public boolean canBlockStay(World worldIn, BlockPos pos)
    {
    	IBlockState belowState = worldIn.func_180495_p(pos.func_177977_b());
    	IBlockState aboveState = worldIn.func_180495_p(pos.func_177984_a());
        // Unlike func_176196_c, this asks only that the block below be neither water material nor
        // pass func_175623_d, rather than be an accepted block, and it ignores the position
        // itself; the block above must still be water.
        return belowState.func_185904_a() != Material.field_151586_h && !worldIn.func_175623_d(pos.func_177977_b()) && aboveState.func_185904_a() == Material.field_151586_h;
    }
	
	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
        // All three conditions must hold: the spot and the one above need water material and the
        // block below must pass isAcceptableBlock. Water over water over an accepted block
        // succeeds; the same spot with air above fails.
        Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
    	IBlockState currentState = world.func_180495_p(pos);
    	IBlockState aboveState = world.func_180495_p(pos.func_177984_a());
        return currentState.func_185904_a() == Material.field_151586_h && isAcceptableBlock(below) && aboveState.func_185904_a() == Material.field_151586_h;
	}

}
