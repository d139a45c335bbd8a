// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class EntitySpawnPlacementRegistry {
    /**
     * Starts empty, while Minecraft's registry comes filled with the vanilla mobs' placements.
     */
    private static final Map<Class<?>, EntityLiving.SpawnPlacementType> PLACEMENTS = new HashMap<>();

    public static void setPlacementType(Class<? extends Entity> entityClass, EntityLiving.SpawnPlacementType type) { PLACEMENTS.put(entityClass, type); }

    /** getPlacementForEntity */
    public static EntityLiving.SpawnPlacementType func_180109_a(Class<?> entityClass) { return PLACEMENTS.get(entityClass); }
}
