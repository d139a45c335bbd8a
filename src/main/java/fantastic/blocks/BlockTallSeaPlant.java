/*
 * A non-opaque, cutout-rendered block whose one placement rule is that the block directly below is
 * one of three vanilla blocks or the mod's kelp or seaweed block, so these plants can stand on one
 * another. func_176196_c applies the rule and canBlockStay delegates to it. Like the bush coral,
 * it pins LEVEL at 15, writes metadata 0, and on the server queues a water refill of the freed
 * spot in func_180663_b. The three constructors differ only in whether maxHeight (default 5) and
 * phases (default 16) are supplied.
 */
package fantastic.blocks;

import fantastic.items.FantasticItems;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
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

public class BlockTallSeaPlant extends Block {
	public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);
	private Block[] acceptable = {Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150346_d};
    /**
     * Defaults to 5 unless the second or third constructor supplies a value.
     */
    int maxHeight;
    /**
     * Defaults to 16 unless the third constructor supplies a value.
     */
    int phases;

	public BlockTallSeaPlant(Material material) {
		super(material);
        func_149647_a(FantasticItems.tabFantastic);
        func_149675_a(true);
		maxHeight = 5;
        phases = 16;
        // The default state has LEVEL 15, the same state func_176203_a returns for every meta.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 15));
        func_149672_a(SoundType.field_185850_c);
	}

    public BlockTallSeaPlant(Material material, int maxHeight) {
        super(material);
        func_149647_a(FantasticItems.tabFantastic);
        func_149675_a(true);
        this.maxHeight = maxHeight;
        phases = 16;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 15));
        func_149672_a(SoundType.field_185850_c);
    }

    public BlockTallSeaPlant(Material material, int maxHeight, int phases) {
        super(material);
        func_149647_a(FantasticItems.tabFantastic);
        func_149675_a(true);
        this.maxHeight = maxHeight;
        this.phases = phases;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 15));
        func_149672_a(SoundType.field_185850_c);
    }
    
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, LEVEL);
    }
    
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(LEVEL, 15);
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        // Metadata is always 0, so LEVEL is not stored and any reloaded block comes back at 15.
        return 0;
    }
    
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        return false;
    }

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
        // Runs only when field_72995_K is false and a server exists; the task checks func_175623_d
        // again because the spot may have been filled before it runs.
        if(!worldIn.field_72995_K && worldIn.func_73046_m() != null)
        {
            worldIn.func_73046_m().func_152344_a(() -> {
                if(worldIn.func_175623_d(pos))
                    worldIn.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
            });
        }
    }

    public boolean canBlockStay(World worldIn, BlockPos pos)
    {
        // Uses the placement rule unchanged, so the two checks always agree.
        return func_176196_c(worldIn, pos);
    }

	@Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
		// Looks only at the block below, with no water check at the position or above it, unlike
		// the bush coral; seaweed placed on top of kelp passes because plantKelp is in the list.
		return isAcceptableBlock(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c());
    }

    boolean isAcceptableBlock(Block block) {
		// Identity comparisons against five blocks; including plantKelp and plantSeaweed lets one
		// plant stand on another of those blocks.
		return block == Blocks.field_150354_m || block == Blocks.field_150351_n || block == Blocks.field_150346_d || block == FantasticBlocks.plantKelp || block == FantasticBlocks.plantSeaweed;
	}
}
