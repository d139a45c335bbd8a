// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class StructureBoundingBox {
    public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        field_78897_a = minX; field_78895_b = minY; field_78896_c = minZ;
        field_78893_d = maxX; field_78894_e = maxY; field_78892_f = maxZ;
    }

    /** Box of the given size at (x, y, z) plus the offset, its depth (sizeZ) running along facing. */
    public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
        int y0 = y + offY, y1 = y0 + sizeY - 1;
        switch (facing) {
            case NORTH: return new StructureBoundingBox(x + offX, y0, z - sizeZ + 1 + offZ, x + offX + sizeX - 1, y1, z + offZ);
            case WEST: return new StructureBoundingBox(x - sizeZ + 1 + offZ, y0, z + offX, x + offZ, y1, z + offX + sizeX - 1);
            case EAST: return new StructureBoundingBox(x + offZ, y0, z + offX, x + offZ + sizeZ - 1, y1, z + offX + sizeX - 1);
            default: return new StructureBoundingBox(x + offX, y0, z + offZ, x + offX + sizeX - 1, y1, z + offZ + sizeZ - 1);
        }
    }

    public boolean func_78884_a(StructureBoundingBox b) {
        return field_78893_d >= b.field_78897_a && field_78897_a <= b.field_78893_d && field_78892_f >= b.field_78896_c && field_78896_c <= b.field_78892_f
            && field_78894_e >= b.field_78895_b && field_78895_b <= b.field_78894_e;
    }

    public void func_78886_a(int x, int y, int z) {
        field_78897_a += x; field_78895_b += y; field_78896_c += z;
        field_78893_d += x; field_78894_e += y; field_78892_f += z;
    }

    public boolean func_175898_b(BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        return x >= field_78897_a && x <= field_78893_d && y >= field_78895_b && y <= field_78894_e && z >= field_78896_c && z <= field_78892_f;
    }
}
