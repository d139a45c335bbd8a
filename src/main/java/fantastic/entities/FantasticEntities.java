/*
 * Registers this mod's entities with Forge and then sets up where and how often they spawn
 * naturally. registerEntities turns each entity class into an EntityEntry through buildEntry or
 * buildEntryNoEgg, which share the static entityId counter. registerSpawns raises the
 * WATER_CREATURE cap by reflection, with a sun.misc.Unsafe write as a fallback. It then logs
 * per-category biome counts, sets spawn placement types, and adds weighted spawn entries through
 * the add*Spawn helpers. Each helper walks Biome.field_185377_q, keeps the biomes whose
 * BiomeDictionary types match, and calls EntityRegistry.addSpawn once per kept biome.
 */
package fantastic.entities;

import fantastic.entities.sharks.EntityBasicShark;
import fantastic.entities.sharks.EntityBullShark;
import fantastic.entities.sharks.EntityGreatWhite;
import fantastic.entities.sharks.EntityHammerHead;
import fantastic.entities.sharks.EntityTigerShark;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLiving.SpawnPlacementType;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import sun.misc.Unsafe;

public class FantasticEntities {
    /**
     * Next numeric entity id; each build helper takes the current value and then increments it. On
     * a first call starting from 0, ids follow the order of the registerAll arguments: basic_fish
     * gets 0, cave_fish 1, and so on up to lobster_pot at 24. Inserting or reordering entries
     * shifts every later id.
     */
    private static int entityId = 0;

    public static void prepareEntities() {}

    public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        // Java evaluates these arguments left to right, so this listing order fixes the ids. The
        // two hex values per entry are the spawn egg's primary and secondary RGB colours. The
        // harpoon projectile and lobster pot use buildEntryNoEgg and get no egg.
        event.getRegistry().registerAll(
            buildEntry(EntityBasicFish.class, "basic_fish", 0x3366CC, 0x3300CC),
            buildEntry(EntityCaveFish.class, "cave_fish", 0x5E742E, 0xB8B800),
            buildEntry(EntityLobster.class, "lobster", 0x800000, 0x5A0000),
            buildEntry(EntityClam.class, "clam", 0x6E2E83, 0xB84DDB),
            buildEntry(EntitySalmon.class, "salmon", 0xA3A3A3, 0xFF9999),
            buildEntry(EntityStarfish.class, "starfish", 0xD11919, 0xE88C8C),
            buildEntry(EntityFeeder.class, "feeder", 0x2E1F0F, 0x82796F),
            buildEntry(EntityMossy.class, "mossy", 0x2E5C00, 0x007C00),
            buildEntry(EntityTuna.class, "tuna", 0x2EB8E6, 0xFFFF66),
            buildEntry(EntityFungus.class, "fungus", 0x006666, 0xCC5200),
            buildEntry(EntitySmallCrab.class, "small_crab", 0xFF7519, 0xFFC8A3),
            buildEntry(EntitySailfish.class, "sailfish", 0x3366CC, 0xFFF0F0),
            buildEntry(EntityCatfish.class, "catfish", 0x2B1A00, 0x002952),
            buildEntry(EntityNurseShark.class, "nurse_shark", 0x50506C, 0x9696A7),
            buildEntry(EntityMantaRay.class, "manta_ray", 0x000060, 0x5E7E9E),

            buildEntry(EntityGreatWhite.class, "great_white_shark", 0x6585E6, 0xE6E6FF),
            buildEntry(EntityBullShark.class, "bull_shark", 0x7C6496, 0x8686A2),
            buildEntry(EntityTigerShark.class, "tiger_shark", 0x966C43, 0xB26B24),
            buildEntry(EntityHammerHead.class, "hammerhead_shark", 0x6E538A, 0x6B6BB2),
            buildEntry(EntityBlooper.class, "blooper", 0x000000, 0xFFFFFF),
            buildEntry(EntityPatrick.class, "patrick", 0xFF69B4, 0xFFFF00),
            buildEntry(EntityCreepedo.class, "creepedo", 0x00FF00, 0x000000),
            buildEntryNoEgg(EntityHarpoon.class, "harpoon_projectile"),
            buildEntry(EntitySandStriker.class, "sand_striker", 0xC2B280, 0x8B7355),
            buildEntryNoEgg(EntityLobsterPot.class, "lobster_pot")
        );
    }

    /**
     * Runs four steps in sequence: the cap change, a diagnostic count, placement types, then spawn
     * entries. Every failure in the cap step is caught and logged, so the spawn registration below
     * always goes ahead.
     */
    public static void registerSpawns() {
        // ---- WATER_CREATURE spawn cap boost from 5 ----
        // Vanilla EnumCreatureType.WATER_CREATURE has maxNumberOfCreature=5.
        // Raise it so the spawns below have room to trigger.
        try {
            // Access internal maxNumberOfCreature field via reflection
            Field maxNumField = EnumCreatureType.class.getDeclaredField("maxNumberOfCreature");
            // The field is not public, so access checks have to be disabled before it can be read
            // or written.
            maxNumField.setAccessible(true);

            // Try standard reflection first
            try {
                // Clears the FINAL bit in the Field object's own modifiers so that setInt accepts
                // the write. If looking up "modifiers" or either set call throws, control drops to
                // the Unsafe path.
                Field modField = Field.class.getDeclaredField("modifiers");
                modField.setAccessible(true);
                modField.setInt(maxNumField, maxNumField.getModifiers() & ~Modifier.FINAL);
                // WATER_CREATURE is a single enum constant, so the new value of 100 applies to
                // every user of that creature type.
                maxNumField.setInt(EnumCreatureType.WATER_CREATURE, 100);
            } catch (Exception innerEx) {
                // Fallback: use sun.misc.Unsafe to forcibly set the field
                System.out.println("[FantasticFish] Standard reflection failed, trying Unsafe fallback...");
                try {
                    // getUnsafe can throw; that exception is caught just below together with any
                    // failure from the offset lookup or the write.
                    Unsafe unsafe = getUnsafe();
                    long offset = unsafe.objectFieldOffset(maxNumField);
                    // Writes 100 directly at the field's memory offset inside the enum instance,
                    // bypassing both the final modifier and access checks.
                    unsafe.putInt(EnumCreatureType.WATER_CREATURE, offset, 100);
                } catch (Exception unsafeEx) {
                    // Failure is only logged here; execution continues to the read-back.
                    System.err.println("[FantasticFish] Unsafe fallback also failed: " + unsafeEx.getMessage());
                }
            }

            // Reads the value after whichever path ran, so the log shows the value actually in
            // effect. If both writes failed, it still prints the unchanged value.
            int newCap = EnumCreatureType.WATER_CREATURE.func_75601_b();
            System.out.println("[FantasticFish] WATER_CREATURE spawn cap changed to: " + newCap + " (was 5)");
        } catch (Exception e) {
            System.err.println("[FantasticFish] Failed to increase WATER_CREATURE spawn cap: " + e.getMessage());
            e.printStackTrace();
        }

        // ---- Diagnostic: check BiomeDictionary classification ----
        int oceanCount = 0, riverCount = 0, beachCount = 0;
        // A biome carrying several types is counted once in each category. The counts are only
        // logged, so a zero here shows that the matching add*Spawn calls below will register
        // nothing.
        for (Biome b : Biome.field_185377_q) {
            if (b != null) {
                if (BiomeDictionary.hasType(b, BiomeDictionary.Type.OCEAN)) oceanCount++;
                if (BiomeDictionary.hasType(b, BiomeDictionary.Type.RIVER)) riverCount++;
                if (BiomeDictionary.hasType(b, BiomeDictionary.Type.BEACH)) beachCount++;
            }
        }
        System.out.println("[FantasticFish] BiomeDictionary check - Ocean: " + oceanCount + ", River: " + riverCount + ", Beach: " + beachCount);

        // ---- Set placement type ----
        EntitySpawnPlacementRegistry.setPlacementType(EntityBasicFish.class, SpawnPlacementType.IN_WATER);
        // All aquatic classes get IN_WATER placement, so their spawn positions have to be in
        // water.
        EntitySpawnPlacementRegistry.setPlacementType(EntityCaveFish.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntitySalmon.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityTuna.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityFeeder.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityMossy.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityFungus.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntitySailfish.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityMantaRay.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityCatfish.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityBasicShark.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityNurseShark.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityGreatWhite.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityBullShark.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityTigerShark.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityHammerHead.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityBlooper.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityPatrick.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityCreepedo.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityLobster.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityClam.class, SpawnPlacementType.IN_WATER);
        EntitySpawnPlacementRegistry.setPlacementType(EntityStarfish.class, SpawnPlacementType.IN_WATER);
        // The small crab is the only class here set to ON_GROUND.
        EntitySpawnPlacementRegistry.setPlacementType(EntitySmallCrab.class, SpawnPlacementType.ON_GROUND);

        // ---- Ocean spawns ----
        addOceanSpawn(EntityBasicFish.class, 30, 4, 12);
        // Arguments are weight, minimum group size and maximum group size. Weight is relative to
        // the other entries of the same creature type in a biome. Among these ocean entries, basic
        // fish at 30 is picked fifteen times as often as a great white at 2.
        addOceanSpawn(EntitySalmon.class, 25, 3, 10);
        addOceanSpawn(EntityTuna.class, 18, 2, 6);
        addOceanSpawn(EntityFeeder.class, 22, 3, 10);
        addOceanSpawn(EntityMossy.class, 18, 2, 6);
        addOceanSpawn(EntityFungus.class, 15, 1, 5);
        addOceanSpawn(EntitySailfish.class, 8, 1, 3);
        addOceanSpawn(EntityMantaRay.class, 6, 1, 2);
        addOceanSpawn(EntityLobster.class, 15, 2, 5);
        addOceanSpawn(EntityClam.class, 12, 2, 5);
        addOceanSpawn(EntityStarfish.class, 12, 2, 5);
        // Sharks in ocean
        addOceanSpawn(EntityNurseShark.class, 5, 1, 2);
        // The sharks all use a group size of 1 to 1, so each one spawns alone.
        addOceanSpawn(EntityGreatWhite.class, 2, 1, 1);
        addOceanSpawn(EntityBullShark.class, 3, 1, 1);
        addOceanSpawn(EntityTigerShark.class, 2, 1, 1);
        addOceanSpawn(EntityHammerHead.class, 2, 1, 1);

        addOceanSpawn(EntityBlooper.class, 8, 1, 3);
        addOceanSpawn(EntityPatrick.class, 5, 1, 2);
        addOceanSpawn(EntityCreepedo.class, 6, 1, 2);

        // ---- River spawns ----
        addRiverSpawn(EntityBasicFish.class, 25, 3, 10);
        // A biome tagged both OCEAN and RIVER receives this river set as well as the ocean set
        // above.
        addRiverSpawn(EntitySalmon.class, 20, 2, 8);
        addRiverSpawn(EntityCatfish.class, 15, 2, 6);
        addRiverSpawn(EntityFeeder.class, 15, 2, 6);

        // ---- Swamp spawns ----
        addSwampSpawn(EntityBasicFish.class, 15, 2, 5);
        addSwampSpawn(EntityFeeder.class, 10, 1, 3);
        addSwampSpawn(EntityCatfish.class, 8, 1, 3);

        // ---- Generic biome fallback ----
        // Covers biomes not classified as ocean, river, beach, swamp, nether or end
        addAllWaterBiomeSpawn(EntityBasicFish.class, 10, 2, 4);
        addAllWaterBiomeSpawn(EntityFeeder.class, 8, 1, 3);
        addAllWaterBiomeSpawn(EntitySalmon.class, 6, 1, 3);

        // ---- Beach spawns ----
        addBeachSpawn(EntitySmallCrab.class, 18, 3, 6);
        addBeachSpawn(EntityLobster.class, 10, 1, 3);
        addBeachSpawn(EntityStarfish.class, 10, 1, 3);
        addBeachSpawn(EntityClam.class, 10, 1, 3);
        addBeachSpawn(EntitySandStriker.class, 5, 1, 2);
    }

    /**
     * Adds spawns for a given entity in all biomes classified as OCEAN.
     */
    private static void addOceanSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
        // Calls addSpawn with a one-element biome array per match, so matched counts biomes. With
        // zero matches nothing is added and the log shows 0.
        int matched = 0;
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.OCEAN)) {
                EntityRegistry.addSpawn(entityClass, weight, min, max,
                    EnumCreatureType.WATER_CREATURE, new Biome[]{biome});
                matched++;
            }
        }
        System.out.println("[FantasticFish] addOceanSpawn " + entityClass.getSimpleName() +
            " -> matched " + matched + " ocean biomes");
    }

    /**
     * Same as addOceanSpawn, except the test is for the RIVER type.
     */
    private static void addRiverSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
        int matched = 0;
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.RIVER)) {
                EntityRegistry.addSpawn(entityClass, weight, min, max,
                    EnumCreatureType.WATER_CREATURE, new Biome[]{biome});
                matched++;
            }
        }
        System.out.println("[FantasticFish] addRiverSpawn " + entityClass.getSimpleName() +
            " -> matched " + matched + " river biomes");
    }

    /**
     * Same per-biome loop, keyed on the BEACH type.
     */
    private static void addBeachSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
        int matched = 0;
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.BEACH)) {
                EntityRegistry.addSpawn(entityClass, weight, min, max,
                    EnumCreatureType.WATER_CREATURE, new Biome[]{biome});
                matched++;
            }
        }
        System.out.println("[FantasticFish] addBeachSpawn " + entityClass.getSimpleName() +
            " -> matched " + matched + " beach biomes");
    }

    /**
     * Same per-biome loop, keyed on the SWAMP type.
     */
    private static void addSwampSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
        int matched = 0;
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SWAMP)) {
                EntityRegistry.addSpawn(entityClass, weight, min, max,
                    EnumCreatureType.WATER_CREATURE, new Biome[]{biome});
                matched++;
            }
        }
        System.out.println("[FantasticFish] addSwampSpawn " + entityClass.getSimpleName() +
            " -> matched " + matched + " swamp biomes");
    }

    /**
     * Adds water-creature spawns for the given entity in every biome that is
     * not classified as OCEAN, RIVER, BEACH, SWAMP, NETHER or END.
     */
    private static void addAllWaterBiomeSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
        // A biome qualifies only when all six type checks fail. Nether and End biomes are excluded
        // even when they carry no water-related type.
        int matched = 0;
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.OCEAN)
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.RIVER)
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.BEACH)
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.SWAMP)
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER)
                    && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.END)) {
                EntityRegistry.addSpawn(entityClass, weight, min, max,
                    EnumCreatureType.WATER_CREATURE, new Biome[]{biome});
                matched++;
            }
        }
        System.out.println("[FantasticFish] addAllWaterBiomeSpawn " + entityClass.getSimpleName() +
            " -> matched " + matched + " generic biomes");
    }

    // ========== Unsafe fallback ==========

    private static Unsafe getUnsafe() throws Exception {
        // theUnsafe is the static singleton field of Unsafe. A missing field or denied access
        // throws to the caller's catch.
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        // Passing null reads a static field.
        return (Unsafe) unsafeField.get(null);
    }

    /**
     * Builds a registry entry. For example, buildEntry(EntityClam.class, "clam", ...) gives the
     * registry name fantastic:clam, the name fantastic.clam and, in listing order, id 3. The
     * tracker settings are a range of 64, an update frequency of 1, and velocity updates sent.
     */
    private static EntityEntry buildEntry(Class<? extends Entity> cls, String name, int eggPri, int eggSec) {
        return EntityEntryBuilder.create().entity(cls).id(new ResourceLocation("fantastic", name), entityId++)
            .name("fantastic." + name).egg(eggPri, eggSec).tracker(64, 1, true).build();
    }

    /**
     * Identical to buildEntry but without an egg call, so the entity gets no spawn egg. It still
     * consumes an id from the counter.
     */
    private static EntityEntry buildEntryNoEgg(Class<? extends Entity> cls, String name) {
        return EntityEntryBuilder.create().entity(cls).id(new ResourceLocation("fantastic", name), entityId++)
            .name("fantastic." + name).tracker(64, 1, true).build();
    }
}
