// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    /** Every biome made, in order (the host's biome registry). */
    public static final List<Biome> field_185377_q = new ArrayList<>();
    public static final Biome OCEAN = new Biome("Ocean", "ocean"), DEEP_OCEAN = new Biome("Deep Ocean", "deep_ocean"),
        FROZEN_OCEAN = new Biome("FrozenOcean", "frozen_ocean"), RIVER = new Biome("River", "river"), FROZEN_RIVER = new Biome("FrozenRiver", "frozen_river"),
        BEACH = new Biome("Beach", "beaches"), SWAMPLAND = new Biome("Swampland", "swampland"), PLAINS = new Biome("Plains", "plains"),
        HELL = new Biome("Hell", "hell"), SKY = new Biome("The End", "sky");

    private final String name;
    private final Map<EnumCreatureType, List<SpawnListEntry>> spawns = new EnumMap<>(EnumCreatureType.class);

    public Biome(String name, String id) {
        this.name = name;
        setRegistryName("minecraft:" + id);
        field_185377_q.add(this);
    }
    public String func_185359_l() { return name; }
    /**
     * Lists start empty here, while the game's biomes start with vanilla mobs already in them.
     */
    public List<SpawnListEntry> func_76747_a(EnumCreatureType type) { return spawns.computeIfAbsent(type, t -> new ArrayList<>()); }

    public static class SpawnListEntry {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76292_a, field_76301_c, field_76299_d;
        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            field_76300_b = entityClass; field_76292_a = weight; field_76301_c = min; field_76299_d = max;
        }
    }
}
