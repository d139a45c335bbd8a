// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { BLOCK }
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    private final BlockPos pos;
    /**
     * The hit vector is dropped here, while the real class keeps it as hitVec.
     */
    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { field_72313_a = Type.BLOCK; field_178784_b = side; this.pos = pos; }
    public BlockPos func_178782_a() { return pos; }
}
