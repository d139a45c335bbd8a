// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

/**
 * Only WATER_CREATURE here; Minecraft also has MONSTER, CREATURE and AMBIENT.
 */
public enum EnumCreatureType {
    WATER_CREATURE(5);
    private final int maxNumberOfCreature;
    EnumCreatureType(int max) { this.maxNumberOfCreature = max; }
    public int func_75601_b() { return maxNumberOfCreature; }
}
