// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND }
