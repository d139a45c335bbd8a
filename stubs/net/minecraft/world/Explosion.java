// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** A sphere of the given size: entities within twice the size are hurt and pushed; blocks in it (not air or liquid blocks) are destroyed if it damages terrain. */
public class Explosion {
    private final World world;
    @Nullable private final Entity exploder;
    private final double x, y, z;
    private final float size;
    private final boolean damagesTerrain;
    private final List<BlockPos> affected = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean damagesTerrain) {
        this.world = world; this.exploder = exploder; this.x = x; this.y = y; this.z = z; this.size = size; this.damagesTerrain = damagesTerrain;
    }

    /**
     * Blocks are taken with no rays or blast resistance, unlike the game, and entity damage
     * ignores any block cover between entity and blast.
     */
    public void func_77278_a() {
        int r = (int) Math.ceil(size);
        for (int i = -r; i <= r; i++) for (int j = -r; j <= r; j++) for (int k = -r; k <= r; k++) {
            BlockPos p = new BlockPos(x + i, y + j, z + k);
            double dx = p.func_177958_n() + 0.5 - x, dy = p.func_177956_o() + 0.5 - y, dz = p.func_177952_p() + 0.5 - z;
            IBlockState s = world.func_180495_p(p);
            if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_175623_d(p) && !(s.func_177230_c() instanceof BlockLiquid) && !affected.contains(p)) affected.add(p);
        }
        double reach = size * 2.0D;
        for (Entity e : world.func_72839_b(exploder, new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z, d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (d > reach || d == 0) continue;
            double impact = 1.0D - d / reach;
            e.func_70097_a(DamageSource.func_94539_a(this), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            e.field_70159_w += dx / d * impact; e.field_70181_x += dy / d * impact; e.field_70179_y += dz / d * impact;
        }
    }

    /**
     * The spawnParticles flag is ignored and no sound or fire comes of it here, unlike the game.
     */
    public void func_77279_a(boolean spawnParticles) {
        if (damagesTerrain) for (BlockPos p : affected) {
            IBlockState s = world.func_180495_p(p);
            if (s.func_177230_c() == Blocks.field_150350_a) continue;
            if (world.field_73012_v.nextFloat() < 1.0F / size) s.func_177230_c().func_176226_b(world, p, s, 0);
            world.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

}
