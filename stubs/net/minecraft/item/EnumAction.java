// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.item;

/**
 * Lacks Minecraft's DRINK and BLOCK.
 */
public enum EnumAction { NONE, EAT, BOW }
