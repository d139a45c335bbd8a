/*
 * Creates, names and registers every item the mod adds apart from armor. initItems fills the
 * static fields in place, and registerItems then passes those same instances to the registry
 * event, so it must run after initItems, because every field is null until then. The helpers
 * chain: food calls plain, which sets a tab and then calls named, which sets both names.
 */
package fantastic.items;

import fantastic.FantasticMod;
import fantastic.Names;
import fantastic.blocks.FantasticBlocks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Every item of the mod except the armor. The two tabs are built when this class loads, which is
 * before any item or block constructor can ask for them; their icons are only looked up later.
 */
public class FantasticItems {
    /**
     * The icon is built from fishingNet at the moment it is asked for, and that field is only set
     * once initItems has run.
     */
    public static final CreativeTabs tabFantastic = new CreativeTabs("fantastic") {
        @Override
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d() {
            return new ItemStack(fishingNet);
        }
    };

    /**
     * Same rule as above: smallFish must already be assigned by initItems.
     */
    public static final CreativeTabs tabFish = new CreativeTabs("fantastic_fish") {
        @Override
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d() {
            return new ItemStack(smallFish);
        }
    };

    /**
     * All item fields stay null until initItems assigns them, so any code that reads them earlier
     * gets null.
     */
    public static ItemFishingNet fishingNet;
    public static ItemHarpoon harpoon;
    public static ItemCreeperFish creeperFish;
    public static ItemFinSoup finSoup;
    public static ItemKelp kelp;
    public static ItemSquid squid;
    public static ItemLobster lobster;
    public static ItemStarfish starfish;
    public static ItemWoodenRod woodenRod;

    public static ItemTinyFish tinyFish;
    public static ItemSmallFish smallFish;
    public static ItemMediumFish mediumFish;
    public static ItemBigFish bigFish;
    public static ItemLargeFish largeFish;
    public static ItemLegendaryFish legendaryFish;

    public static ItemFood filletRaw;
    public static ItemFood filletCooked;
    public static ItemFood clawRaw;
    public static ItemFood clawCooked;
    public static ItemFood tailRaw;
    public static ItemFood tailCooked;
    public static ItemFood sushi;
    public static ItemFood smallclaw;
    public static ItemFood smallcookedclaw;
    public static ItemFood crableg;
    public static ItemFood cookedcrableg;

    public static Item seaweed;
    public static Item pearl;
    public static Item sharkFin;
    public static Item sharkTooth;
    public static ItemSword swordfishSword;

    // Metas of these are told apart only by their models (ModelRegistryHandler and Names).
    public static Item clamShell;
    public static Item clam;
    public static Item smallCrab;
    public static Item randomFish;

    /**
     * Runs in preInit, before FantasticBlocks.initBlocks, so FantasticBlocks.plantKelp is still
     * null when handed to ItemKelp; ItemKelp reads the field itself when it places kelp.
     */
    public static void initItems() {
        // These go through named alone, so any tab must come from the item's own constructor;
        // ItemMediumFish, for one, sets tabFish.
        fishingNet = named(new ItemFishingNet(), "fishing_net");
        harpoon = named(new ItemHarpoon(), "harpoon");
        creeperFish = named(new ItemCreeperFish(), "creeper_fish");
        // Water breathing (potion id 13) for 30 seconds, four times in five.
        finSoup = named(new ItemFinSoup(8, 0.8F, false).setPotionEffect(13, 30, 0, 0.8F), "fin_soup");
        kelp = named(new ItemKelp(FantasticBlocks.plantKelp), "kelp");
        squid = named(new ItemSquid(), "squid");
        lobster = named(new ItemLobster(), "lobster");
        starfish = named(new ItemStarfish(), "starfish");
        // The name comes from the first Names.Wooden_Rod_UnlocalizedName entry, so editing that
        // entry renames the registered item.
        woodenRod = named(new ItemWoodenRod(), Names.Wooden_Rod_UnlocalizedName[0]);

        tinyFish = named(new ItemTinyFish(), "tiny_fish");
        smallFish = named(new ItemSmallFish(), "small_fish");
        mediumFish = named(new ItemMediumFish(), "medium_fish");
        bigFish = named(new ItemBigFish(), "big_fish");
        largeFish = named(new ItemLargeFish(), "large_fish");
        legendaryFish = named(new ItemLegendaryFish(), "legendary_fish");

        // Each cooked food feeds more than its raw form (Recipes smelts one into the other).
        filletRaw = food(2, 0.1F, "fillet_raw");
        // For example, a fillet goes from 2 hunger and 0.1 saturation raw to 6 and 0.6 cooked.
        filletCooked = food(6, 0.6F, "fillet_cooked");
        clawRaw = food(2, 0.1F, "claw_raw");
        clawCooked = food(5, 0.6F, "claw_cooked");
        tailRaw = food(3, 0.2F, "tail_raw");
        tailCooked = food(8, 0.8F, "tail_cooked");
        sushi = food(5, 0.6F, "sushi");
        smallclaw = food(1, 0.1F, "small_claw");
        smallcookedclaw = food(3, 0.4F, "small_cooked_claw");
        crableg = food(2, 0.1F, "crab_leg");
        cookedcrableg = food(4, 0.5F, "cooked_crab_leg");

        // These plain items get only a tab and names; all five here go to tabFantastic.
        seaweed = plain(new Item(), tabFantastic, "seaweed");
        pearl = plain(new Item(), tabFantastic, "pearl");
        sharkFin = plain(new Item(), tabFantastic, "shark_fin");
        sharkTooth = plain(new Item(), tabFantastic, "shark_tooth");
        // ItemSword takes its damage and durability from ToolMaterial.IRON, so this sword matches
        // an iron sword in both.
        swordfishSword = plain(new ItemSword(Item.ToolMaterial.IRON), tabFantastic, "swordfish_sword");

        clamShell = plain(new Item(), tabFantastic, "clam_shell");
        clam = plain(new Item(), tabFish, "clam");
        smallCrab = plain(new Item(), tabFish, "small_crab");
        randomFish = plain(new Item(), tabFish, "random_fish");
        // func_77627_a(true) is called only on these four multi-meta items, the same call
        // ItemMediumFish makes in its constructor.
        clamShell.func_77627_a(true);
        clam.func_77627_a(true);
        smallCrab.func_77627_a(true);
        randomFish.func_77627_a(true);
    }

    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Must list every field that initItems sets; an item left out keeps its names but is never
        // registered. The 35 entries here match the 35 fields.
        event.getRegistry().registerAll(fishingNet, harpoon, creeperFish, finSoup, kelp, squid, lobster, starfish, woodenRod,
                tinyFish, smallFish, mediumFish, bigFish, largeFish, legendaryFish,
                filletRaw, filletCooked, clawRaw, clawCooked, tailRaw, tailCooked, sushi, smallclaw, smallcookedclaw, crableg, cookedcrableg,
                seaweed, pearl, sharkFin, sharkTooth, swordfishSword,
                clamShell, clam, smallCrab, randomFish);
    }

    // Registry name "fantastic:<name>" and unlocalized name "<name>".
    private static <T extends Item> T named(T item, String name) {
        item.setRegistryName(FantasticMod.MODID, name);
        item.func_77655_b(name);
        return item;
    }

    /**
     * Adds a tab and then defers to named, returning the same instance typed as T, so callers need
     * no cast.
     */
    private static <T extends Item> T plain(T item, CreativeTabs tab, String name) {
        item.func_77637_a(tab);
        return named(item, name);
    }

    private static ItemFood food(int amount, float saturation, String name) {
        // Every food goes to tabFantastic and passes false for ItemFood's wolf-food flag; food(6,
        // 0.6F, ...) gives 6 hunger and 0.6 saturation.
        return plain(new ItemFood(amount, saturation, false), tabFantastic, name);
    }
}
