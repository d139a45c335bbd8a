// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    @Nullable public static final AxisAlignedBB field_185506_k = null;
    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    protected boolean field_149758_A;
    protected boolean field_149789_z;
    protected SoundType field_149762_H = SoundType.field_185851_d;

    public Block(Material material) {
        field_149764_J = material;
        field_176227_L = func_180661_e();
        defaultState = field_176227_L.func_177621_b();
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    protected final void func_180632_j(IBlockState state) { defaultState = state; }
    public final IBlockState func_176223_P() { return defaultState; }
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    public int func_176201_c(IBlockState state) {
        if (!state.func_177228_b().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data");
        return 0;
    }
    public Material func_149688_o(IBlockState state) { return field_149764_J; }

    /**
     * The name is ignored in this stub, unlike Minecraft's Block, which stores it as the block's
     * unlocalized name.
     */
    public Block func_149663_c(String name) { return this; }
    /**
     * The tab is dropped here, whereas Minecraft's Block records it as the block's creative tab.
     */
    public Block func_149647_a(CreativeTabs tab) { return this; }
    public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) { return field_149762_H; }
    public Block func_149675_a(boolean ticks) { field_149789_z = ticks; return this; }
    public boolean func_149653_t() { return field_149789_z; }
    /**
     * The light level is ignored in this stub, while Minecraft's Block sets its light value to the
     * given fraction of 15.
     */
    public Block func_149715_a(float light) { return this; }
    public int func_149717_k(IBlockState state) { return func_149662_c(state) ? 255 : 0; }

    public boolean func_149662_c(IBlockState state) { return true; }
    public boolean func_149686_d(IBlockState state) { return true; }
    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_149662_c(state); }
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return func_185496_a(state, world, pos); }
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return !field_149764_J.func_76230_c(); }
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return field_149764_J.func_76222_j(); }

    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); }
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, int meta, EntityPlayer player, EnumHand hand) {
        return func_176203_a(meta);
    }
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {}
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {}
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) { func_180650_b(world, pos, state, random); }
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {}
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {}
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) { return false; }
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) { return false; }

    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    public int func_149745_a(Random random) { return 1; }
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }
    public int func_180651_a(IBlockState state) { return 0; }
    /** Drops quantityDropped items of getItemDropped (damage from damageDropped) at the position. */
    public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        if (world.field_72995_K) return;
        for (int n = func_149745_a(world.field_73012_v); n > 0; n--) {
            Item item = func_180660_a(state, world.field_73012_v, fortune);
            if (item != null)
                func_180635_a(world, pos, new ItemStack(item, 1, func_180651_a(state)));
        }
    }
    /**
     * Spawns the item at the exact block centre; Minecraft's Block also checks the doTileDrops
     * game rule, offsets the item randomly within the block and gives it a pickup delay.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (!world.field_72995_K && !stack.func_190926_b())
            world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }
    /**
     * One orb carries the whole amount here, whereas Minecraft's Block checks doTileDrops and
     * splits the amount over several orbs.
     */
    protected void func_180637_b(World world, BlockPos pos, int amount) {
        if (!world.field_72995_K && amount > 0)
            world.func_72838_d(new EntityXPOrb(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, amount));
    }

    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        AxisAlignedBB b = state.func_177230_c().func_185496_a(state, world, pos);
        double[] s = {start.field_72450_a - pos.func_177958_n(), start.field_72448_b - pos.func_177956_o(), start.field_72449_c - pos.func_177952_p()};
        double[] d = {end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c};
        double[] lo = {b.field_72340_a, b.field_72338_b, b.field_72339_c}, hi = {b.field_72336_d, b.field_72337_e, b.field_72334_f};
        double tMin = 0, tMax = 1;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (s[i] < lo[i] || s[i] > hi[i]) return null; continue; }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            if (Math.min(t1, t2) > tMin) { tMin = Math.min(t1, t2); axis = i; }
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        // A ray that starts inside the box gives null in this stub, while Minecraft's Block
        // reports the face the ray leaves through.
        if (axis < 0) return null;
        EnumFacing[][] sides = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        EnumFacing side = sides[axis][d[axis] > 0 ? 0 : 1];
        return new RayTraceResult(new Vec3d(start.field_72450_a + d[0] * tMin, start.field_72448_b + d[1] * tMin, start.field_72449_c + d[2] * tMin), side, pos);
    }
}
