/*
 * Holds static name tables that are looked up by item metadata. The six fish tables are generated
 * as the class loads by joining a size word to one shared species list. Every fish table therefore
 * has the same 14 entries, and one index means one species at every size. The remaining tables are
 * literal arrays written out in full.
 */
package fantastic;

/**
 * Unlocalized names of the items with subtypes, indexed by metadata. The fish arrays follow the
 * species order of the fish items' spawnFish (0-5 basic fish textures, 6 cave fish, 7 feeder,
 * 8 mossy, 9 tuna, 10 catfish, 11-12 salmon textures, 13 fungus); ModelRegistryHandler drops
 * their first character for the model name, so each starts with '_'. The other arrays are model
 * names as they stand.
 */
public class Names {
    // Declared first: the fish arrays below are built from it as the class loads.
    private static final String[] SPECIES = {"basic_fish_0", "basic_fish_1", "basic_fish_2", "basic_fish_3", "basic_fish_4", "basic_fish_5",
            "cave_fish", "feeder", "mossy", "tuna", "catfish", "salmon_0", "salmon_1", "fungus"};

    /**
     * Each fish call returns a new array, so no two size tables share storage; index 9 of this one
     * is "_tiny_tuna".
     */
    public static final String[] TinyFish_UnlocalizedName = fish("tiny");
    public static final String[] SmallFish_UnlocalizedName = fish("small");
    public static final String[] MediumFish_UnlocalizedName = fish("medium");
    public static final String[] BigFish_UnlocalizedName = fish("big");
    public static final String[] LargeFish_UnlocalizedName = fish("large");
    public static final String[] LegendaryFish_UnlocalizedName = fish("legendary");

    // Clam textures 0-3; the shell a clam drops and the netted clam carry the same meta.
    public static final String[] ClamShell_UnlocalizedName = {"clam_shell_0", "clam_shell_1", "clam_shell_2", "clam_shell_3"};
    /**
     * Index i here pairs with index i of ClamShell_UnlocalizedName, so the two arrays must keep
     * the same length and order.
     */
    public static final String[] Clam_UnlocalizedName = {"clam_0", "clam_1", "clam_2", "clam_3"};
    // Lobster textures 0-2.
    public static final String[] Lobster_UnlocalizedName = {"lobster_0", "lobster_1", "lobster_2"};
    // Starfish variants 0-5, and 6 for Patrick.
    public static final String[] Starfish_UnlocalizedName = {"starfish_0", "starfish_1", "starfish_2", "starfish_3", "starfish_4", "starfish_5", "patrick"};
    /**
     * A one-entry table: only meta 0 has a name.
     */
    public static final String[] SmallCrab_UnlocalizedName = {"small_crab"};
    public static final String[] CreeperFish_UnlocalizedName = {"creeper_fish"};
    // The manta ray is netted as meta 4.
    public static final String[] RandomFish_UnlocalizedName = {"random_fish_0", "random_fish_1", "random_fish_2", "random_fish_3", "manta_ray"};
    public static final String[] Harpoon_UnlocalizedName = {"harpoon"};
    public static final String[] Wooden_Rod_UnlocalizedName = {"wooden_rod"};

    // "_" + size + "_" + species, e.g. "_tiny_tuna" (model fantastic:tiny_tuna).
    private static String[] fish(String size) {
        // The length follows SPECIES, so adding a species lengthens all six fish tables at once
        // and shifts nothing before it.
        String[] names = new String[SPECIES.length];
        for (int i = 0; i < names.length; i++) {
            // For example, size "big" with i = 13 gives "_big_fungus".
            names[i] = "_" + size + "_" + SPECIES[i];
        }
        return names;
    }
}
