// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

public abstract class StructureComponent {
    protected StructureBoundingBox field_74887_e;
    private EnumFacing facing;

    public StructureComponent() {}

    protected abstract void func_143012_a(NBTTagCompound nbt);

    protected abstract void func_143011_b(NBTTagCompound nbt, TemplateManager templates);

    /** Places the piece's blocks that fall inside box. */
    public abstract boolean func_74875_a(World world, Random rand, StructureBoundingBox box);

    public StructureBoundingBox func_74874_b() {
        return field_74887_e;
    }

    public void func_186164_a(EnumFacing facing) {
        // Only the facing is kept, while the game also sets from it the mirror and rotation used
        // on placed blocks.
        this.facing = facing;
    }

    /** The first piece of the list whose box meets box, or null. */
    public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box) {
        for (StructureComponent c : pieces)
            if (c.field_74887_e != null && c.field_74887_e.func_78884_a(box)) return c;
        return null;
    }

    // Local (x, z) to world: local z runs along the facing from the box's near side, local x across it.
    protected int func_74865_a(int x, int z) {
        if (facing == null) return x;
        switch (facing) {
            case WEST: return field_74887_e.field_78893_d - z;
            case EAST: return field_74887_e.field_78897_a + z;
            default: return field_74887_e.field_78897_a + x;
        }
    }

    protected int func_74862_a(int y) {
        return facing == null ? y : y + field_74887_e.field_78895_b;
    }

    protected int func_74873_b(int x, int z) {
        if (facing == null) return z;
        switch (facing) {
            case NORTH: return field_74887_e.field_78892_f - z;
            case SOUTH: return field_74887_e.field_78896_c + z;
            default: return field_74887_e.field_78896_c + x;
        }
    }

    private BlockPos pos(int x, int y, int z) {
        return new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
    }

    protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = pos(x, y, z);
        // The state goes in unturned, while the game first mirrors and rotates it to match the
        // piece's facing.
        if (box.func_175898_b(pos)) world.func_180501_a(pos, state, 2);
    }

    /** Fills the local cuboid: border with edge, inner blocks with inside; with onlyReplace, air stays. */
    protected void func_175804_a(World world, StructureBoundingBox box, int x0, int y0, int z0, int x1, int y1, int z1, IBlockState edge, IBlockState inside, boolean onlyReplace) {
        for (int y = y0; y <= y1; y++)
            for (int x = x0; x <= x1; x++)
                for (int z = z0; z <= z1; z++) {
                    if (onlyReplace && world.func_175623_d(pos(x, y, z))) continue;
                    boolean border = y == y0 || y == y1 || x == x0 || x == x1 || z == z0 || z == z1;
                    func_175811_a(world, border ? edge : inside, x, y, z, box);
                }
    }

    /** Puts a chest with the loot table at the local spot if it is inside box and holds no chest yet. */
    protected boolean func_186167_a(World world, StructureBoundingBox box, Random rand, int x, int y, int z, ResourceLocation lootTable) {
        BlockPos pos = pos(x, y, z);
        if (!box.func_175898_b(pos) || world.func_180495_p(pos).func_177230_c() == Blocks.field_150486_ae) return false;
        // The chest keeps its default facing, while the game picks one from the blocks around it.
        world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P(), 2);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityChest) ((TileEntityChest) tile).func_189404_a(lootTable, rand.nextLong());
        return true;
    }
}
