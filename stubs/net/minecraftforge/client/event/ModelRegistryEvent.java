// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the client when item models are to be named (ModelLoader). */
public class ModelRegistryEvent extends Event {
}
