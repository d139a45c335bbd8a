// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

public enum BlockRenderLayer { SOLID, CUTOUT }
