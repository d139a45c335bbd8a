// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.network.datasync;

/** A data manager key; each key is its own identity. */
public class DataParameter<T> {
    DataParameter() {}
}
