// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;

public class NetHandlerPlayServer implements INetHandler {
    public EntityPlayer field_147369_b;
    /**
     * Only the player is taken here, while Minecraft's constructor also takes the server and
     * network manager and sets the player's connection.
     */
    public NetHandlerPlayServer(EntityPlayer player) { field_147369_b = player; }
}
