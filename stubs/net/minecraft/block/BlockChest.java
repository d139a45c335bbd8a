// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block implements ITileEntityProvider {
    /**
     * Takes no chest type here; the real constructor takes one.
     */
    public BlockChest() { super(Material.field_151575_d); }
    public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }
    public boolean func_149662_c(IBlockState state) { return false; }
}
