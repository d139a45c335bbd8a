// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;

/** A plain world: block states by position (air elsewhere), tile entities by position, a list of entities. */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w = new WorldProvider();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** Biome of every position. */
    public Biome biome = Biome.PLAINS;
    /** Random ticks per 4096 blocks per tick (the randomTickSpeed game rule). */
    public int randomTickSpeed = 3;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final MinecraftServer server;

    public World(boolean isRemote) {
        field_72995_K = isRemote;
        server = isRemote ? null : new MinecraftServer();
    }

    @Nullable
    public MinecraftServer func_73046_m() { return server; }
    public Biome func_180494_b(BlockPos pos) { return biome; }

    // ---- blocks ----
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState s = blocks.get(pos);
        return s != null ? s : Blocks.field_150350_a.func_176223_P();
    }
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_185904_a() == Material.field_151579_a; }
    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    /** Sets the state; a changed block gets breakBlock (old) and onBlockAdded (new), tiles follow; flag 1 notifies the neighbours. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
        if (oldBlock != block) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            if (oldBlock.hasTileEntity(old)) func_175713_t(pos);
            if (func_180495_p(pos) != state) return true;
            if (!field_72995_K) block.func_176213_c(this, pos, state);
        }
        if (block.hasTileEntity(state) && func_175625_s(pos) == null) {
            TileEntity te = block.createTileEntity(this, state);
            if (te != null) func_175690_a(pos, te);
        }
        // Neighbours are told even on the client and only flag 1 is read, while the game notifies
        // them on the server only and uses flag 2 to send the change to clients.
        if ((flags & 1) != 0)
            for (EnumFacing f : EnumFacing.values()) {
                BlockPos n = pos.func_177972_a(f);
                IBlockState ns = func_180495_p(n);
                ns.func_177230_c().func_189540_a(ns, this, n, block, pos);
            }
        return true;
    }

    /** Breaks the block, dropping its items when asked. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState s = func_180495_p(pos);
        if (func_175623_d(pos)) return false;
        if (dropBlock) s.func_177230_c().func_176226_b(this, pos, s, 0);
        return func_175698_g(pos);
    }

    /** Top of the column: one above its highest non-air block. */
    public BlockPos func_175645_m(BlockPos pos) {
        // Every non-air block counts here, while the game's height map counts only blocks that
        // stop light.
        int top = 0;
        for (BlockPos p : blocks.keySet())
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p()) top = Math.max(top, p.func_177956_o() + 1);
        return new BlockPos(pos.func_177958_n(), top, pos.func_177952_p());
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }

    // ---- tile entities ----
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
    public void func_175690_a(BlockPos pos, TileEntity te) {
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        TileEntity old = tiles.put(pos, te);
        if (old != null && old != te) old.func_145843_s();
    }
    public void func_175713_t(BlockPos pos) {
        TileEntity te = tiles.remove(pos);
        if (te != null) te.func_145843_s();
    }

    // ---- entities ----
    public boolean func_72838_d(Entity entity) {
        // Always adds and returns true, while the game can refuse, as when its entity-join-world
        // event is canceled.
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }
    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }
    /** Entities other than the given one whose box meets the box. */
    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : field_72996_f) if (e != except && e.func_174813_aQ().func_72326_a(box)) out.add(e);
        return out;
    }
    /** Nearest living non-creative player within maxXZ horizontally and maxY vertically. */
    @Nullable
    public EntityPlayer func_184142_a(Entity entity, double maxXZ, double maxY) {
        // Sneaking, invisibility and spectator mode don't shorten or bar the search here, as they
        // do in the game.
        EntityPlayer best = null;
        double bestD = maxXZ * maxXZ;
        for (EntityPlayer p : field_73010_i) {
            if (p.field_70128_L || p.field_71075_bZ.field_75098_d || Math.abs(p.field_70163_u - entity.field_70163_u) > maxY) continue;
            double dx = p.field_70165_t - entity.field_70165_t, dz = p.field_70161_v - entity.field_70161_v, d = dx * dx + dz * dz;
            if (d <= bestD) { bestD = d; best = p; }
        }
        return best;
    }

    // ---- materials ----
    /** True if a block of the material is in the box (still liquids give no push here). */
    public boolean func_72918_a(AxisAlignedBB box, Material material, Entity entity) {
        // The entity is never pushed, while the game adds the liquid's flow to its motion.
        for (BlockPos p : positionsIn(box)) if (func_180495_p(p).func_185904_a() == material) return true;
        return false;
    }
    private static List<BlockPos> positionsIn(AxisAlignedBB b) {
        List<BlockPos> out = new ArrayList<>();
        for (int x = MathHelper.func_76128_c(b.field_72340_a); x < Math.ceil(b.field_72336_d); x++)
            for (int y = MathHelper.func_76128_c(b.field_72338_b); y < Math.ceil(b.field_72337_e); y++)
                for (int z = MathHelper.func_76128_c(b.field_72339_c); z < Math.ceil(b.field_72334_f); z++) out.add(new BlockPos(x, y, z));
        return out;
    }

    // ---- effects ----
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double vx, double vy, double vz, int... params) {}
    /**
     * Sounds do nothing here, while the game plays them to nearby players.
     */
    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
        Explosion e = new Explosion(this, entity, x, y, z, strength, damagesTerrain);
        e.func_77278_a();
        e.func_77279_a(true);
        return e;
    }

    // ---- tick (test-facing) ----
    /** One game tick: queued server tasks, random block ticks, every entity's onUpdate (dead ones removed), every ITickable tile. */
    public void tick() {
        if (server != null) server.tick();
        for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<>(blocks.entrySet())) {
            Block b = e.getValue().func_177230_c();
            if (!field_72995_K && b.func_149653_t() && field_73012_v.nextInt(4096) < randomTickSpeed && func_180495_p(e.getKey()) == e.getValue())
                b.func_180645_a(this, e.getKey(), e.getValue(), field_73012_v);
        }
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70128_L) continue;
            e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
        for (TileEntity te : new ArrayList<>(tiles.values()))
            if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
    }
}
