/*
 * Loads the mod on the server and checks what the Register events put in the registries. Lookups
 * by name must return the same objects the mod's holder classes keep. The key counts under the mod
 * id must match fixed totals. The entity list must have a fixed order, fixed ids and a fixed rule
 * for spawn eggs. rl builds a location in the mod's namespace, and ours counts a registry's keys
 * in that namespace.
 */
package fantastic;

import static org.junit.Assert.*;

import fantastic.blocks.FantasticBlocks;
import fantastic.items.FantasticItems;
import fantastic.world.FantasticVillagers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/** J3: what the Register events put in the registries. */
public class J3RegistriesTest {
    @BeforeClass
    public static void load() {
        Launcher.load(Side.SERVER);
    }

    private static ResourceLocation rl(String path) {
        return new ResourceLocation(FantasticMod.MODID, path);
    }

    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals(FantasticMod.MODID)).count();
    }

    @Test
    public void j3RegisterEventsFillItemsBlocksEntitiesSoundsAndProfession() {
        assertSame(FantasticItems.mediumFish, ForgeRegistries.ITEMS.getValue(rl("medium_fish")));
        assertSame(FantasticBlocks.plantKelp, ForgeRegistries.BLOCKS.getValue(rl("plant_kelp")));
        // A block's item form must be the item registered under the same name as the block.
        assertSame(Item.func_150898_a(FantasticBlocks.plantKelp), ForgeRegistries.ITEMS.getValue(rl("plant_kelp")));
        // 35 items, 25 armor pieces and one item block per block (27)
        assertEquals(27, ours(ForgeRegistries.BLOCKS));
        // These totals move whenever a block, item or armor piece is added or removed. For
        // example, one new block adds one here and one to the block count.
        assertEquals(35 + 25 + 27, ours(ForgeRegistries.ITEMS));
        // 25 entities, the same as the length of the expected list in the next test.
        assertEquals(25, ours(ForgeRegistries.ENTITIES));
        for (String sound : new String[] {"clam_shut", "lobster_idle1", "lobster_idle2", "lobster_hurt"})
            assertNotNull(sound, ForgeRegistries.SOUND_EVENTS.getValue(rl(sound)));
        assertSame(FantasticVillagers.fishermanProfession, ForgeRegistries.VILLAGER_PROFESSIONS.getValue(rl("fisherman")));
        // The profession has a career at index 0, and it is the same object FantasticVillagers
        // keeps.
        assertSame(FantasticVillagers.fishermanCareer, FantasticVillagers.fishermanProfession.getCareer(0));
        assertEquals("fisherman", FantasticVillagers.fishermanCareer.getName());
    }

    @Test
    public void entitiesTakeIdsZeroToTwentyFourInListOrderWithEggsButForTheProjectileAndThePot() {
        // The list gives the order the ids must follow: basic_fish is id 0 and lobster_pot is id
        // 24.
        List<String> expected = Arrays.asList("basic_fish", "cave_fish", "lobster", "clam", "salmon", "starfish", "feeder", "mossy",
                "tuna", "fungus", "small_crab", "sailfish", "catfish", "nurse_shark", "manta_ray", "great_white_shark", "bull_shark",
                "tiger_shark", "hammerhead_shark", "blooper", "patrick", "creepedo", "harpoon_projectile", "sand_striker", "lobster_pot");
        List<String> names = new ArrayList<>();
        // The value collection must yield the mod's entries in id order. Each id must equal the
        // count seen so far, so a gap or a swap fails at that entity with its name in the message.
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            if (!entry.getRegistryName().func_110624_b().equals(FantasticMod.MODID)) continue;
            String name = entry.getRegistryName().func_110623_a();
            assertEquals(name, names.size(), entry.getId());
            // Egg colors must be null for exactly harpoon_projectile and lobster_pot, and present
            // for every other entity.
            assertEquals(name, name.equals("harpoon_projectile") || name.equals("lobster_pot"), entry.getEggColors() == null);
            names.add(name);
        }
        assertEquals(expected, names);
    }
}
