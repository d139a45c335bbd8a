/*
 * A stacking plant block: each block holds a LEVEL counter that func_180650_b steps up, and at 15
 * it places a new copy above itself and resets to 0, giving a short column. func_176196_c and
 * canBlockStay both need a solid, non-water block below and something above. func_180663_b later
 * refills an empty spot with water on the server.
 */
package fantastic.blocks.seaplant;

import fantastic.items.FantasticItems;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPlantKelp extends Block {

    /**
     * A growth counter from 0 to 15; 15 is both the default value and the point at which a new
     * block is placed above.
     */
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

    public BlockPlantKelp(Material materialIn) {
        super(materialIn);
        this.func_149663_c("plant_kelp");
        this.func_149675_a(true);
        this.func_149647_a(FantasticItems.tabFantastic);
        // Because the default state has LEVEL 15, a newly placed block, including one added by
        // growth, places above on its first qualifying func_180650_b call.
        this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, Integer.valueOf(15)));
        this.func_149672_a(SoundType.field_185850_c);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{LEVEL});
    }

    /**
     * This always returns 0, and func_176203_a ignores meta and gives LEVEL 15, so LEVEL is not
     * carried through the meta number. Any state rebuilt from meta has LEVEL 15.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(LEVEL, Integer.valueOf(15));
    }


    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * This returns 0 for every state, where the seaweed block returns 1.
     */
    @Override
    public int func_149717_k(IBlockState state) {
        return 0;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }


    @Override
    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        return false;
    }

    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185505_j;
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

    /**
     * This runs only when field_72995_K is false and func_73046_m gives a server. The check is
     * queued through func_152344_a instead of run inline, so func_175623_d sees the position after
     * this call returns. If the check passes, the position is set to the default state of
     * Blocks.field_150355_j with flag 3.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (!worldIn.field_72995_K) {
            MinecraftServer minecraftServer = worldIn.func_73046_m();
            if (minecraftServer != null) {
                minecraftServer.func_152344_a(() -> {
                    if (worldIn.func_175623_d(pos)) {
                        worldIn.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
                    }
                });
            }
        }
    }
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return FantasticItems.kelp;
    }


    /**
     * This is true only when the block at func_177977_b is not field_151586_h material and
     * func_175623_d is false there and at func_177984_a. Water below fails at once, without
     * looking above.
     */
    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        IBlockState state = worldIn.func_180495_p(pos.func_177977_b());
        return state.func_185904_a() != Material.field_151586_h && !worldIn.func_175623_d(pos.func_177977_b()) ? !worldIn.func_175623_d(pos.func_177984_a()) : false;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        BlockPos abovePos = pos.func_177984_a();
        // Growth needs field_151586_h material directly above and a position two above for which
        // func_175623_d is false.
        if (worldIn.func_180495_p(abovePos).func_185904_a() == Material.field_151586_h && !worldIn.func_175623_d(abovePos.func_177984_a())) {
            // This counts same-block positions at func_177979_c offsets 1, 2, and so on, and level
            // ends one past the last match. If only offset 1 matches, level is 2 and growth goes
            // on. If offsets 1 and 2 match, level is 3 and growth stops.
            int level = 1;
            while (worldIn.func_180495_p(pos.func_177979_c(level)).func_177230_c() == this) {
                level++;
            }
            if (level < 3) {
                int currentLevel = state.func_177229_b(LEVEL).intValue();
                // At 15, a default copy with LEVEL 15 goes above and this block drops to 0;
                // otherwise LEVEL rises by one. From 0, it takes 15 qualifying calls to reach 15
                // and one more to place.
                if (currentLevel == 15) {
                    worldIn.func_175656_a(abovePos, this.func_176223_P());
                    worldIn.func_180501_a(pos, this.func_176223_P().func_177226_a(LEVEL, Integer.valueOf(0)), 4);
                } else {
                    worldIn.func_180501_a(pos, state.func_177226_a(LEVEL, Integer.valueOf(currentLevel + 1)), 4);
                }
            }
        }
    }


    /**
     * The empty body means this call does nothing here, and the inherited handling does not run.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    public boolean canBlockStay(World worldIn, BlockPos pos) {
        IBlockState state = worldIn.func_180495_p(pos.func_177977_b());
        return state.func_185904_a() != Material.field_151586_h && !worldIn.func_175623_d(pos.func_177977_b()) ? !worldIn.func_175623_d(pos.func_177984_a()) : false;
    }
}
