/*
 * Registers furnace recipes that turn each raw seafood item into its cooked form. init reads the
 * static item fields of FantasticItems, so it must run after those items have been created.
 */
package fantastic;

import fantastic.items.FantasticItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Recipes {
    /**
     * Each raw food smelts into its cooked form, giving 0.35 experience like a cooked fish.
     */
    public static void init() {
        GameRegistry.addSmelting(FantasticItems.filletRaw, new ItemStack(FantasticItems.filletCooked), 0.35F);
        GameRegistry.addSmelting(FantasticItems.clawRaw, new ItemStack(FantasticItems.clawCooked), 0.35F);
        GameRegistry.addSmelting(FantasticItems.tailRaw, new ItemStack(FantasticItems.tailCooked), 0.35F);
        // The crab leg and small claw are the parts EntitySmallCrab drops, so these last two
        // recipes are how the crab's loot gets cooked.
        GameRegistry.addSmelting(FantasticItems.crableg, new ItemStack(FantasticItems.cookedcrableg), 0.35F);
        GameRegistry.addSmelting(FantasticItems.smallclaw, new ItemStack(FantasticItems.smallcookedclaw), 0.35F);
    }
}
