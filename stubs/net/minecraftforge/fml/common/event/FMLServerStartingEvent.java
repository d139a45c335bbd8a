// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.event;

/**
 * Carries nothing here, unlike Forge's event, which holds the server and offers
 * registerServerCommand.
 */
public class FMLServerStartingEvent {
}
