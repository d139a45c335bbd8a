// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockDoor extends Block {
    public static final PropertyEnum<EnumFacing> field_176520_a = PropertyEnum.func_177708_a("facing", EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);
    public static final PropertyEnum<EnumDoorHalf> field_176523_O = PropertyEnum.func_177708_a("half", EnumDoorHalf.values());
    public enum EnumDoorHalf { UPPER, LOWER }
    public BlockDoor(Material material) { super(material); }
    /**
     * Holds only facing and half; the real door's states also have open, hinge and powered.
     */
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176520_a, field_176523_O); }
    public boolean func_149662_c(IBlockState state) { return false; }
}
