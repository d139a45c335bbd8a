// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    @Nullable
    TileEntity func_149915_a(World world, int meta);
}
