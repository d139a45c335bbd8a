/*
 * Registers inventory item models for the mod's items and for the Items of its blocks when Forge
 * fires ModelRegistryEvent on the client. Single-model items get meta 0 pointing at their registry
 * name. Items with subtypes get one model per entry of a Names array, with the array index used as
 * meta. Null items or arrays are skipped rather than failing, so an item field that was never set
 * just gets no model.
 */
package fantastic.client;

import fantastic.Names;
import fantastic.armor.FantasticArmor;
import fantastic.blocks.FantasticBlocks;
import fantastic.items.FantasticItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge picks up this static handler for the mod id "fantastic" on the client side only, so none
 * of this model code is registered on a dedicated server.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "fantastic")
public class ModelRegistryHandler {
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {

        // Each item here gets one model at meta 0 under its own registry name, and a null field is
        // silently passed over.
        registerItemModel(FantasticItems.fishingNet);
        registerItemModel(FantasticItems.filletRaw);
        registerItemModel(FantasticItems.filletCooked);
        registerItemModel(FantasticItems.clawRaw);
        registerItemModel(FantasticItems.clawCooked);
        registerItemModel(FantasticItems.tailRaw);
        registerItemModel(FantasticItems.tailCooked);

        registerItemModel(FantasticItems.sushi);
        registerItemModel(FantasticItems.smallclaw);
        registerItemModel(FantasticItems.smallcookedclaw);
        registerItemModel(FantasticItems.crableg);
        registerItemModel(FantasticItems.cookedcrableg);

        registerItemModel(FantasticItems.kelp);
        registerItemModel(FantasticItems.seaweed);
        registerItemModel(FantasticItems.pearl);
        registerItemModel(FantasticItems.squid);

        registerItemModel(FantasticItems.swordfishSword);
        registerItemModel(FantasticItems.sharkFin);
        registerItemModel(FantasticItems.finSoup);
        registerItemModel(FantasticItems.sharkTooth);
        registerItemModel(FantasticItems.woodenRod);

        // Armor pieces take the same single-model path as the items above.
        registerItemModel(FantasticArmor.goggles);
        registerItemModel(FantasticArmor.singleTank);
        registerItemModel(FantasticArmor.scubaTank);
        registerItemModel(FantasticArmor.wetsuit);
        registerItemModel(FantasticArmor.flippers);

        registerItemModel(FantasticArmor.diverHelm);
        registerItemModel(FantasticArmor.diverChest);
        registerItemModel(FantasticArmor.diverPants);
        registerItemModel(FantasticArmor.diverBoots);

        registerItemModel(FantasticArmor.blueShellHelm);
        registerItemModel(FantasticArmor.blueShellChest);
        registerItemModel(FantasticArmor.blueShellLegs);
        registerItemModel(FantasticArmor.blueShellBoots);

        registerItemModel(FantasticArmor.greenShellHelm);
        registerItemModel(FantasticArmor.greenShellChest);
        registerItemModel(FantasticArmor.greenShellLegs);
        registerItemModel(FantasticArmor.greenShellBoots);

        registerItemModel(FantasticArmor.yellowShellHelm);
        registerItemModel(FantasticArmor.yellowShellChest);
        registerItemModel(FantasticArmor.yellowShellLegs);
        registerItemModel(FantasticArmor.yellowShellBoots);

        registerItemModel(FantasticArmor.purpleShellHelm);
        registerItemModel(FantasticArmor.purpleShellChest);
        registerItemModel(FantasticArmor.purpleShellLegs);
        registerItemModel(FantasticArmor.purpleShellBoots);

        // Each block is turned into an Item with Item.func_150898_a first, and registerItemModel's
        // null check guards only against a null result from that call.
        registerItemModel(Item.func_150898_a(FantasticBlocks.coralWholeBlock));
        registerItemModel(Item.func_150898_a(FantasticBlocks.anemoneSmall));
        registerItemModel(Item.func_150898_a(FantasticBlocks.anemoneTall));
        registerItemModel(Item.func_150898_a(FantasticBlocks.brainCoralNormal));
        registerItemModel(Item.func_150898_a(FantasticBlocks.brainCoralPurple));
        registerItemModel(Item.func_150898_a(FantasticBlocks.brainCoralRed));
        registerItemModel(Item.func_150898_a(FantasticBlocks.brainCoralYellow));
        registerItemModel(Item.func_150898_a(FantasticBlocks.bushCoralBlue));
        registerItemModel(Item.func_150898_a(FantasticBlocks.bushCoralPurple));
        registerItemModel(Item.func_150898_a(FantasticBlocks.bushCoralRed));
        registerItemModel(Item.func_150898_a(FantasticBlocks.bushCoralYellow));
        registerItemModel(Item.func_150898_a(FantasticBlocks.leafyCoralBlue));
        registerItemModel(Item.func_150898_a(FantasticBlocks.leafyCoralCreeper));
        registerItemModel(Item.func_150898_a(FantasticBlocks.leafyCoralCyan));
        registerItemModel(Item.func_150898_a(FantasticBlocks.leafyCoralRed));
        registerItemModel(Item.func_150898_a(FantasticBlocks.snakeCoralBlue));
        registerItemModel(Item.func_150898_a(FantasticBlocks.snakeCoralPink));
        registerItemModel(Item.func_150898_a(FantasticBlocks.spongeCoralLightgreen));
        registerItemModel(Item.func_150898_a(FantasticBlocks.spongeCoralOrange));
        registerItemModel(Item.func_150898_a(FantasticBlocks.spongeCoralPink));


        registerItemModel(Item.func_150898_a(FantasticBlocks.smokeBlock));
        registerItemModel(Item.func_150898_a(FantasticBlocks.airComp));
        registerItemModel(Item.func_150898_a(FantasticBlocks.coralBushBlock));
        registerItemModel(Item.func_150898_a(FantasticBlocks.coralTallSeaPlant));
        registerItemModel(Item.func_150898_a(FantasticBlocks.plantKelp));
        registerItemModel(Item.func_150898_a(FantasticBlocks.plantSeaweed));
        registerItemModel(Item.func_150898_a(FantasticBlocks.aquaGlass));



        // Entries in these fish arrays lose their first character before becoming model names,
        // while the subtype calls below use their entries unchanged.
        registerFishModels(FantasticItems.tinyFish, Names.TinyFish_UnlocalizedName);
        registerFishModels(FantasticItems.smallFish, Names.SmallFish_UnlocalizedName);
        registerFishModels(FantasticItems.mediumFish, Names.MediumFish_UnlocalizedName);
        registerFishModels(FantasticItems.bigFish, Names.BigFish_UnlocalizedName);
        registerFishModels(FantasticItems.largeFish, Names.LargeFish_UnlocalizedName);
        registerFishModels(FantasticItems.legendaryFish, Names.LegendaryFish_UnlocalizedName);

        // For each of these items, array index i becomes meta i, so each Names array must list the
        // subtypes in meta order.
        registerSubtypeModels(FantasticItems.clamShell, Names.ClamShell_UnlocalizedName);
        registerSubtypeModels(FantasticItems.clam, Names.Clam_UnlocalizedName);
        registerSubtypeModels(FantasticItems.lobster, Names.Lobster_UnlocalizedName);
        registerSubtypeModels(FantasticItems.starfish, Names.Starfish_UnlocalizedName);
        registerSubtypeModels(FantasticItems.smallCrab, Names.SmallCrab_UnlocalizedName);
        registerSubtypeModels(FantasticItems.creeperFish, Names.CreeperFish_UnlocalizedName);
        registerSubtypeModels(FantasticItems.randomFish, Names.RandomFish_UnlocalizedName);
        registerSubtypeModels(FantasticItems.harpoon, Names.Harpoon_UnlocalizedName);

    }

    /**
     * This sets a model for meta 0 only, with the "inventory" variant.
     */
    private static void registerItemModel(Item item) {
        if (item != null) {
            // Because the location comes from getRegistryName, it keeps the item's own domain,
            // unlike the two array helpers, which prefix "fantastic:" themselves.
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
    }

    /**
     * Meta i gets the model "fantastic:" plus names[i] without its first character. For example,
     * names {"xcod", "xeel"} gives meta 0 fantastic:cod and meta 1 fantastic:eel.
     */
    private static void registerFishModels(Item fishItem, String[] names) {
        // If either argument is null, the method returns before any model is set.
        if (fishItem == null || names == null) return;
        for (int i = 0; i < names.length; i++) {
            // An empty entry makes substring(1) throw StringIndexOutOfBoundsException, and a null
            // entry throws NullPointerException, which stops the rest of the loop.
            String name = names[i].substring(1);
            ModelLoader.setCustomModelResourceLocation(fishItem, i, new ModelResourceLocation("fantastic:" + name, "inventory"));
        }

    }

    /**
     * This works like registerFishModels, but the entry is used whole: names {"red", "blue"} gives
     * meta 0 fantastic:red and meta 1 fantastic:blue.
     */
    private static void registerSubtypeModels(Item item, String[] names) {
        if (item == null || names == null) return;
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // A null entry does not fail here; string concatenation turns it into
            // "fantastic:null".
            ModelLoader.setCustomModelResourceLocation(item, i, new ModelResourceLocation("fantastic:" + name, "inventory"));
        }

    }
}
