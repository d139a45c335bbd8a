/*
 * Defines a glass block whose 16-value META property is stored one-to-one as block metadata, with
 * its individual bits read back later. The box from func_185496_a is a slab three sixteenths
 * thick, at the top of the cell when bit 8 of the meta is set and at the bottom otherwise.
 * Placement turns the clicked face and hit point into one of six metas, which the box lookup and
 * isCenter then decode. func_180639_a returns true for every input, and func_189540_a only works
 * out the adjacent coordinates named by the two low bits.
 */
package fantastic.blocks;

import fantastic.items.FantasticItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockAquariumGlass extends Block {
    private static final String __OBFID = "CL_00000327";
    protected static final AxisAlignedBB BASE_AABB = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 1D);
    /**
     * Covers the full 0-15 metadata range, so func_176203_a and func_176201_c convert between META
     * and metadata with no loss; the bits are read separately: 8 for slab height, 4 by isCenter, 3
     * for a horizontal direction.
     */
    public static final PropertyInteger META = PropertyInteger.func_177719_a("meta", 0, 15);

    /**
     * Only registers the name key and the mod's creative tab; being protected, it is reachable
     * from subclasses or from code in fantastic.blocks.
     */
    protected BlockAquariumGlass(Material material) { //TODO: Make this not solid on any side???
        super(material);
        func_149663_c("aqua_glass");
        func_149647_a(FantasticItems.tabFantastic);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, META);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Copies the metadata straight into META, so meta 11 gives the state whose func_176201_c
        // reads back 11.
        return func_176223_P().func_177226_a(META, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(META);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Reads the meta through the state's own block, which for this block is the META value,
        // then derives the box from it; for example META 11 has bit 8 set and yields a slab from y
        // 0.8125 to 1.
        int meta = state.func_177230_c().func_176201_c(state);
        return getAABBForMeta(meta);
    }

    // Bit 8 of the meta places the slab at the top of the block, otherwise at the bottom
    private static AxisAlignedBB getAABBForMeta(int meta) {
        // 3/16 of a block: bottom slabs span y 0 to 0.1875, top slabs y 0.8125 to 1, and both
        // always cover the full x and z extent.
        float fraction = 0.1875F;
        if((meta & 8) != 0) {
            return new AxisAlignedBB(0, 1 - fraction, 0, 1, 1, 1);
        }
        return new AxisAlignedBB(0, 0, 0, 1, fraction, 1);
    }

    /**
     * Tests bit 4 only; among the metas placement produces, 7, 6, 5 and 4 give true while 0 and 11
     * give false.
     */
    public static boolean isCenter(int meta) {
        return (meta & 4) != 0;
    }

    /**
     * Empty body, so none of the parent's handling for this callback runs.
     */
    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        if(state.func_185904_a() == Material.field_151573_f) {
            return true;
        }
        else {
            return true;
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        // Runs only while field_72995_K is false; otherwise the method does nothing.
        if(!world.field_72995_K) {
            int meta = state.func_177230_c().func_176201_c(state);
            int x = pos.func_177958_n();
            int z = pos.func_177952_p();

            // The two low bits pick one horizontal neighbour: 0 gives z+1, 1 gives z-1, 2 gives
            // x+1 and 3 gives x-1; each check masks the same value, so exactly one applies. Meta
            // 11, for example, has low bits 3 and selects x-1.
            if((meta & 3) == 0) {
                z = pos.func_177952_p() + 1;
            }
            if((meta & 3) == 1) {
                z = pos.func_177952_p() - 1;
            }
            if((meta & 3) == 2) {
                x = pos.func_177958_n() + 1;
            }
            if((meta & 3) == 3) {
                x = pos.func_177958_n() - 1;
            }
        }
    }

    @Override
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d startVec, Vec3d endVec) {
        return super.func_180636_a(state, world, pos, startVec, endVec);
    }

    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // Claims every face solid for every state, even though the box from func_185496_a covers
        // only a 3/16 slab.
        return true;
    }

    // Picks the state from the clicked face and where on that face it was hit
    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, int metadata, EntityPlayer player, EnumHand hand)
    {
        // Used only when no zone below matches, for example hitX = hitZ = 0.1 on UP: the sum 0.2
        // misses the centre band and none of the strict comparisons hold, so meta 0 results.
        int defaultMeta = 0;
        // Each face tests its two in-plane hit coordinates, centre band first and then four edge
        // zones split by the diagonal; the first match wins, so hitX 0.9, hitZ 0.2 on UP sums to
        // 1.1 and takes the centre meta 7 rather than the high-x meta 11.
        if(side == EnumFacing.UP) {
            // The band is where the two coordinates sum to between 0.8 and 1.2, exclusive; it is a
            // diagonal strip, not a square, so a point like (0.95, 0.1) still counts as centre.
            if(hitX + hitZ < 2 * 0.6 && hitX + hitZ > 2 * 0.4) {
                return func_176203_a(7);
            }
            // Edge zones map the same way on every face: low z gives 5, high z 4, low x 0, high x
            // 11, low y 7, high y 6; for example hitX 0.2, hitZ 0.1 misses the band (sum 0.3) and
            // gives 5.
            if(hitZ < hitX && hitZ < 0.3) {
                return func_176203_a(5);
            }
            if(hitZ > hitX && hitZ > 0.7) {
                return func_176203_a(4);
            }
            if(hitX < hitZ && hitX < 0.3) {
                return func_176203_a(0);
            }
            if(hitX > hitZ && hitX > 0.7) {
                return func_176203_a(11);
            }
        }
        // The centre on DOWN gives 6, the high-y meta, while UP gave 7; in general UP, SOUTH and
        // EAST map the centre to the low end of their axis and DOWN, NORTH and WEST to the high
        // end.
        if(side == EnumFacing.DOWN) {
            if(hitX + hitZ < 2 * 0.6 && hitX + hitZ > 2 * 0.4) {
                return func_176203_a(6);
            }
            if(hitZ < hitX && hitZ < 0.3) {
                return func_176203_a(5);
            }
            if(hitZ > hitX && hitZ > 0.7) {
                return func_176203_a(4);
            }
            if(hitX < hitZ && hitX < 0.3) {
                return func_176203_a(0);
            }
            if(hitX > hitZ && hitX > 0.7) {
                return func_176203_a(11);
            }
        }
        // On the z faces hitY takes the place of hitZ, so a low hitY near an edge gives 7 and a
        // high one 6.
        if(side == EnumFacing.SOUTH) {
            if(hitX + hitY < 2 * 0.6 && hitX + hitY > 2 * 0.4) {
                return func_176203_a(5);
            }
            if(hitY < hitX && hitY < 0.3) {
                return func_176203_a(7);
            }
            if(hitY > hitX && hitY > 0.7) {
                return func_176203_a(6);
            }
            if(hitX < hitY && hitX < 0.3) {
                return func_176203_a(0);
            }
            if(hitX > hitY && hitX > 0.7) {
                return func_176203_a(11);
            }
        }
        if(side == EnumFacing.NORTH) {
            if(hitX + hitY < 2 * 0.6 && hitX + hitY > 2 * 0.4) {
                return func_176203_a(4);
            }
            if(hitY < hitX && hitY < 0.3) {
                return func_176203_a(7);
            }
            if(hitY > hitX && hitY > 0.7) {
                return func_176203_a(6);
            }
            if(hitX < hitY && hitX < 0.3) {
                return func_176203_a(0);
            }
            if(hitX > hitY && hitX > 0.7) {
                return func_176203_a(11);
            }
        }
        // On the x faces both the band and the edge zones use hitY and hitZ.
        if(side == EnumFacing.EAST) {
            if(hitY + hitZ < 2 * 0.6 && hitY + hitZ > 2 * 0.4) {
                return func_176203_a(0);
            }
            if(hitZ < hitY && hitZ < 0.3) {
                return func_176203_a(5);
            }
            if(hitZ > hitY && hitZ > 0.7) {
                return func_176203_a(4);
            }
            if(hitY < hitZ && hitY < 0.3) {
                return func_176203_a(7);
            }
            if(hitY > hitZ && hitY > 0.7) {
                return func_176203_a(6);
            }
        }
        if(side == EnumFacing.WEST) {
            if(hitY + hitZ < 2 * 0.6 && hitY + hitZ > 2 * 0.4) {
                return func_176203_a(11);
            }
            if(hitZ < hitY && hitZ < 0.3) {
                return func_176203_a(5);
            }
            if(hitZ > hitY && hitZ > 0.7) {
                return func_176203_a(4);
            }
            if(hitY < hitZ && hitY < 0.3) {
                return func_176203_a(7);
            }
            if(hitY > hitZ && hitY > 0.7) {
                return func_176203_a(6);
            }
        }
        return func_176203_a(defaultMeta);
    }

    /**
     * Accepts every position and side with no check of surrounding blocks.
     */
    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
    {
        return true;
    }

    /**
     * Likewise accepts every position unconditionally.
     */
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return true;
    }

}
