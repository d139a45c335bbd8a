// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** Where EntityPlayer.openGui goes: asks the mod's GUI handler for the element of its side. */
public class FMLNetworkHandler {
    /** The last element (container or screen) opened, or null. */
    public static Object lastGui;

    public static Object openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) throw new IllegalArgumentException("No GUI handler for " + mod);
        // Only builds the element; Forge's openGui also opens it, as the player's container or the
        // shown screen.
        lastGui = world.field_72995_K ? handler.getClientGuiElement(id, player, world, x, y, z)
            : handler.getServerGuiElement(id, player, world, x, y, z);
        return lastGui;
    }
}
