// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, SortedMap<Integer, ModelResourceLocation>> ITEM_MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        ITEM_MODELS.computeIfAbsent(item, i -> new TreeMap<>()).put(metadata, model);
    }

    /** Models named so far, per item and metadata. */
    public static Map<Item, SortedMap<Integer, ModelResourceLocation>> getItemModels() {
        return Collections.unmodifiableMap(ITEM_MODELS);
    }
}
