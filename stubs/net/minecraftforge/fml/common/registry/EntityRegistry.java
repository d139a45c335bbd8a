// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
    /** Adds the class to each biome's spawn list for the type, or updates its entry there. */
    public static void addSpawn(Class<? extends EntityLiving> cls, int weight, int min, int max, EnumCreatureType type, Biome... biomes) {
        for (Biome biome : biomes) {
            List<Biome.SpawnListEntry> list = biome.func_76747_a(type);
            list.removeIf(e -> e.field_76300_b == cls);
            list.add(new Biome.SpawnListEntry(cls, weight, min, max));
        }
    }

    /** The registered entry of an entity class, or null. */
    public static EntityEntry getEntry(Class<? extends Entity> cls) {
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValuesCollection())
            if (e.getEntityClass() == cls) return e;
        return null;
    }
}
