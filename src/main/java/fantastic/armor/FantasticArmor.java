/*
 * Builds every armor item in initArmor and hands them to the item registry in registerItems.
 * registerItems reads the pieces array that initArmor fills, so initArmor must run first. Each
 * material is added to the armor material enum through Forge's EnumHelper under a
 * "fantastic_"-prefixed name. The named helper then gives each piece its registry name,
 * unlocalized name and creative tab in one step. The four shell sets use the same numbers and
 * differ only in material name.
 */
package fantastic.armor;

import fantastic.FantasticMod;
import fantastic.items.FantasticItems;

import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.RegistryEvent;

/**
 * Every armor piece of the mod. Reduction amounts are given feet, legs, chest, head, and a
 * piece's durability is its material's durability times 13, 15, 16 or 11 for those slots.
 */
public class FantasticArmor {
    /**
     * These fields are static so that other classes can reach the pieces; they stay null until
     * initArmor runs.
     */
    public static ItemArmor goggles;
    public static ItemArmor wetsuit;
    /**
     * Pieces with behavior of their own keep their subclass type here, so callers can use that
     * type without a cast.
     */
    public static ItemFlippers flippers;
    public static ItemScubaTank scubaTank;
    public static ItemSingleTank singleTank;

    public static ItemDiverHelmet diverHelm;
    public static ItemArmor diverChest;
    public static ItemDiverPants diverPants;
    public static ItemDiverBoots diverBoots;

    public static ItemArmor blueShellHelm;
    public static ItemArmor blueShellChest;
    public static ItemArmor blueShellLegs;
    public static ItemArmor blueShellBoots;
    public static ItemArmor greenShellHelm;
    public static ItemArmor greenShellChest;
    public static ItemArmor greenShellLegs;
    public static ItemArmor greenShellBoots;
    public static ItemArmor yellowShellHelm;
    public static ItemArmor yellowShellChest;
    public static ItemArmor yellowShellLegs;
    public static ItemArmor yellowShellBoots;
    public static ItemArmor purpleShellHelm;
    public static ItemArmor purpleShellChest;
    public static ItemArmor purpleShellLegs;
    public static ItemArmor purpleShellBoots;

    /**
     * Filled at the end of initArmor and read by registerItems. A piece left out of this array is
     * never registered.
     */
    private static Item[] pieces;

    /**
     * named reads FantasticItems.tabFantastic for every piece, so that tab has to exist before
     * this runs.
     */
    public static void initArmor() {
        // Scuba reductions are feet 1, legs 2, chest 3, head 1 at durability 5, so the goggles
        // (head) last 5 x 11 = 55 and the wetsuit (chest) 5 x 16 = 80.
        ArmorMaterial scuba = material("scuba", 5, new int[] {1, 2, 3, 1}, 15);
        // Diver durability 20 gives helm 20 x 11 = 220, chest 20 x 16 = 320, pants 20 x 15 = 300
        // and boots 20 x 13 = 260.
        ArmorMaterial diver = material("diver", 20, new int[] {2, 5, 6, 2}, 9);
        // The tanks are worn on the chest (16 x durability) and count one damage per tick of air:
        // 375 covers the scuba tank's 6000, 150 the single tank's 2400.
        ArmorMaterial scubaTankMaterial = material("scuba_tank", 375, new int[] {0, 0, 0, 0}, 0);
        ArmorMaterial singleTankMaterial = material("single_tank", 150, new int[] {0, 0, 0, 0}, 0);

        goggles = named(new ItemArmor(scuba, 0, EntityEquipmentSlot.HEAD), "goggles");
        wetsuit = named(new ItemArmor(scuba, 0, EntityEquipmentSlot.CHEST), "wetsuit");
        flippers = named(new ItemFlippers(scuba, 0, EntityEquipmentSlot.FEET), "flippers");
        // Both tanks take the chest slot, so a diver wears either a tank, the wetsuit or the diver
        // chest, never two of them at once.
        scubaTank = named(new ItemScubaTank(scubaTankMaterial, 0, EntityEquipmentSlot.CHEST), "scuba_tank");
        singleTank = named(new ItemSingleTank(singleTankMaterial, 0, EntityEquipmentSlot.CHEST), "single_tank");

        diverHelm = named(new ItemDiverHelmet(diver, 0, EntityEquipmentSlot.HEAD), "diver_helm");
        diverChest = named(new ItemArmor(diver, 0, EntityEquipmentSlot.CHEST), "diver_chest");
        diverPants = named(new ItemDiverPants(diver, 0, EntityEquipmentSlot.LEGS), "diver_pants");
        diverBoots = named(new ItemDiverBoots(diver, 0, EntityEquipmentSlot.FEET), "diver_boots");

        // Each color gets a material of its own with equal numbers: durability 15, so a shell helm
        // lasts 15 x 11 = 165 and a shell chest 15 x 16 = 240.
        ArmorMaterial blue = shell("blue");
        blueShellHelm = named(new ItemArmor(blue, 0, EntityEquipmentSlot.HEAD), "blue_shell_helm");
        blueShellChest = named(new ItemArmor(blue, 0, EntityEquipmentSlot.CHEST), "blue_shell_chest");
        blueShellLegs = named(new ItemArmor(blue, 0, EntityEquipmentSlot.LEGS), "blue_shell_legs");
        blueShellBoots = named(new ItemArmor(blue, 0, EntityEquipmentSlot.FEET), "blue_shell_boots");
        ArmorMaterial green = shell("green");
        greenShellHelm = named(new ItemArmor(green, 0, EntityEquipmentSlot.HEAD), "green_shell_helm");
        greenShellChest = named(new ItemArmor(green, 0, EntityEquipmentSlot.CHEST), "green_shell_chest");
        greenShellLegs = named(new ItemArmor(green, 0, EntityEquipmentSlot.LEGS), "green_shell_legs");
        greenShellBoots = named(new ItemArmor(green, 0, EntityEquipmentSlot.FEET), "green_shell_boots");
        ArmorMaterial yellow = shell("yellow");
        yellowShellHelm = named(new ItemArmor(yellow, 0, EntityEquipmentSlot.HEAD), "yellow_shell_helm");
        yellowShellChest = named(new ItemArmor(yellow, 0, EntityEquipmentSlot.CHEST), "yellow_shell_chest");
        yellowShellLegs = named(new ItemArmor(yellow, 0, EntityEquipmentSlot.LEGS), "yellow_shell_legs");
        yellowShellBoots = named(new ItemArmor(yellow, 0, EntityEquipmentSlot.FEET), "yellow_shell_boots");
        ArmorMaterial purple = shell("purple");
        purpleShellHelm = named(new ItemArmor(purple, 0, EntityEquipmentSlot.HEAD), "purple_shell_helm");
        purpleShellChest = named(new ItemArmor(purple, 0, EntityEquipmentSlot.CHEST), "purple_shell_chest");
        purpleShellLegs = named(new ItemArmor(purple, 0, EntityEquipmentSlot.LEGS), "purple_shell_legs");
        purpleShellBoots = named(new ItemArmor(purple, 0, EntityEquipmentSlot.FEET), "purple_shell_boots");

        // This array sets the registration order, and it is the only place a piece is listed for
        // registration.
        pieces = new Item[] {goggles, wetsuit, flippers, scubaTank, singleTank, diverHelm, diverChest, diverPants, diverBoots,
                blueShellHelm, blueShellChest, blueShellLegs, blueShellBoots, greenShellHelm, greenShellChest, greenShellLegs, greenShellBoots,
                yellowShellHelm, yellowShellChest, yellowShellLegs, yellowShellBoots, purpleShellHelm, purpleShellChest, purpleShellLegs, purpleShellBoots};
    }

    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Registers the same instances that the static fields hold, so code comparing against
        // those fields sees the registered items.
        event.getRegistry().registerAll(pieces);
    }

    // The texture name "fantastic:<name>" is what plain ItemArmor pieces of the material draw.
    private static ArmorMaterial material(String name, int durability, int[] reductions, int enchantability) {
        // The enum name is "fantastic_" + name, for example fantastic_blue_shell, and every call
        // in this class passes a different name. The last two arguments are the equip sound and a
        // toughness of 0, so none of these materials adds toughness.
        return EnumHelper.addArmorMaterial(FantasticMod.MODID + "_" + name, FantasticMod.MODID + ":" + name, durability, reductions, enchantability, SoundEvents.field_187719_p, 0.0F);
    }

    private static ArmorMaterial shell(String color) {
        // Shell reductions are feet 2, legs 4, chest 5, head 2, with enchantability 12; only the
        // name, and with it the texture, changes per color.
        return material(color + "_shell", 15, new int[] {2, 4, 5, 2}, 12);
    }

    /**
     * Generic so that each field keeps its subclass type. The registry name becomes
     * "fantastic:<name>", while the unlocalized name is the bare name without the mod prefix.
     */
    private static <T extends ItemArmor> T named(T piece, String name) {
        piece.setRegistryName(FantasticMod.MODID, name);
        piece.func_77655_b(name);
        piece.func_77637_a(FantasticItems.tabFantastic);
        return piece;
    }
}
