// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.world.biome.Biome;

/** Biome types of the vanilla biomes. */
public class BiomeDictionary {
    public enum Type { OCEAN, RIVER, BEACH, SWAMP, NETHER, END }

    public static boolean hasType(Biome biome, Type type) {
        // Only the listed biomes count, while the game's dictionary also holds types registered
        // for other biomes.
        return switch (type) {
            case OCEAN -> biome == Biome.OCEAN || biome == Biome.DEEP_OCEAN || biome == Biome.FROZEN_OCEAN;
            case RIVER -> biome == Biome.RIVER || biome == Biome.FROZEN_RIVER;
            case BEACH -> biome == Biome.BEACH;
            case SWAMP -> biome == Biome.SWAMPLAND;
            case NETHER -> biome == Biome.HELL;
            case END -> biome == Biome.SKY;
        };
    }
}
