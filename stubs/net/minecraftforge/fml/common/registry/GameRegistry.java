// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private record Generator(IWorldGenerator generator, int weight) {}

    private static final List<Generator> GENERATORS = new ArrayList<>();
    private static final Map<ItemStack, ItemStack> SMELTING = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Class<? extends TileEntity>> TILES = new LinkedHashMap<>();

    /** Generators run by ascending weight, equal weights in registration order. */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        GENERATORS.add(new Generator(generator, weight));
        GENERATORS.sort(Comparator.comparingInt(Generator::weight));
    }

    public static List<IWorldGenerator> getWorldGenerators() {
        return GENERATORS.stream().map(Generator::generator).toList();
    }

    /** Smelting the item (any metadata) gives the output. */
    public static void addSmelting(Item input, ItemStack output, float xp) {
        // The xp argument is dropped in this stub, while Forge passes it on to the furnace recipes
        // along with the recipe.
        SMELTING.put(new ItemStack(input, 1, 32767), output);
    }

    /** The output smelting the stack gives, or null. */
    public static ItemStack getSmeltingResult(ItemStack in) {
        for (Map.Entry<ItemStack, ItemStack> r : SMELTING.entrySet()) {
            ItemStack k = r.getKey();
            if (k.func_77973_b() == in.func_77973_b() && (k.func_77960_j() == 32767 || k.func_77960_j() == in.func_77960_j())) return r.getValue();
        }
        return null;
    }

    /** Input -> output, in the order added. */
    public static Map<ItemStack, ItemStack> getSmeltingRecipes() {
        return Collections.unmodifiableMap(SMELTING);
    }

    public static void registerTileEntity(Class<? extends TileEntity> cls, ResourceLocation id) {
        if (TILES.containsKey(id)) throw new IllegalArgumentException("Tile entity id " + id + " is already registered");
        TILES.put(id, cls);
    }

    public static Class<? extends TileEntity> getTileEntityClass(ResourceLocation id) {
        return TILES.get(id);
    }
}
