// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class Potion {
    /**
     * An unknown id gets a new potion here, while Minecraft's getPotionById returns null for it.
     */
    private static final Map<Integer, Potion> REGISTRY = new HashMap<>();

    /** getPotionById: the potion kept under that id (made on first request). */
    public static Potion func_188412_a(int id) { return REGISTRY.computeIfAbsent(id, k -> new Potion()); }
}
