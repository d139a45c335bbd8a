// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
