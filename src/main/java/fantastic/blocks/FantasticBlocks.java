/*
 * Creates every block in initBlocks and collects them in one array, which is then used twice.
 * registerBlocks hands the array to the block registry, and registerItemBlocks wraps each entry in
 * an ItemBlock for the item registry. Both methods read that array, so initBlocks must run before
 * either. Naming is split into two helpers. named sets both the unlocalized and the registry name.
 * registryNamed sets only the registry name, for classes that set their own unlocalized name.
 */
package fantastic.blocks;

import fantastic.FantasticMod;
import fantastic.blocks.bushcoral.BlockAnemoneSmall;
import fantastic.blocks.bushcoral.BlockAnemoneTall;
import fantastic.blocks.bushcoral.BlockLeafyCoralCreeper;
import fantastic.blocks.seaplant.BlockPlantKelp;
import fantastic.blocks.seaplant.BlockPlantSeaweed;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;

/**
 * Every block of the mod. The plants and bush corals stand in water and are made of water
 * material, so water neither flows into them nor stops a swimmer in them; the creative tab is the
 * one each class sets.
 */
public class FantasticBlocks {
    /**
     * Null until initBlocks runs; other classes read these fields after that.
     */
    public static BlockCoral coralWholeBlock;
    public static BlockAnemoneSmall anemoneSmall;
    public static BlockAnemoneTall anemoneTall;
    public static BlockLeafyCoralCreeper leafyCoralCreeper;

    public static BlockBushCoral brainCoralNormal;
    public static BlockBushCoral brainCoralPurple;
    public static BlockBushCoral brainCoralRed;
    public static BlockBushCoral brainCoralYellow;
    public static BlockBushCoral bushCoralBlue;
    public static BlockBushCoral bushCoralPurple;
    public static BlockBushCoral bushCoralRed;
    public static BlockBushCoral bushCoralYellow;
    public static BlockBushCoral leafyCoralBlue;
    public static BlockBushCoral leafyCoralCyan;
    public static BlockBushCoral leafyCoralRed;
    public static BlockBushCoral snakeCoralBlue;
    public static BlockBushCoral snakeCoralPink;
    public static BlockBushCoral spongeCoralLightgreen;
    public static BlockBushCoral spongeCoralOrange;
    public static BlockBushCoral spongeCoralPink;
    public static BlockBushCoral coralBushBlock;

    public static BlockSmoke smokeBlock;
    public static BlockTallSeaPlant coralTallSeaPlant;
    public static BlockPlantKelp plantKelp;
    public static BlockPlantSeaweed plantSeaweed;
    public static BlockAirCompressor airComp;
    public static BlockAquariumGlass aquaGlass;

    /**
     * Shared by both registration methods. A block left out of it gets neither a block
     * registration nor an item form.
     */
    private static Block[] blocks;

    /**
     * Runs in preInit after FantasticItems.initItems, so the tabs the constructors read exist.
     */
    public static void initBlocks() {
        // The whole coral block is not given the water material the plants use, so it behaves as
        // an ordinary solid block.
        coralWholeBlock = named(new BlockCoral(Material.field_151576_e), "coral_block");
        // These three classes set their own unlocalized names.
        anemoneSmall = registryNamed(new BlockAnemoneSmall(Material.field_151586_h), "anemone_small");
        anemoneTall = registryNamed(new BlockAnemoneTall(Material.field_151586_h), "anemone_tall");
        leafyCoralCreeper = registryNamed(new BlockLeafyCoralCreeper(Material.field_151586_h), "leafycoral_creeper");

        // All seventeen bush corals share a class and a material and differ only in name, and the
        // name also gives each one its own unlocalized name.
        brainCoralNormal = coral("braincoral_normal");
        brainCoralPurple = coral("braincoral_purple");
        brainCoralRed = coral("braincoral_red");
        brainCoralYellow = coral("braincoral_yellow");
        bushCoralBlue = coral("bushcoral_blue");
        bushCoralPurple = coral("bushcoral_purple");
        bushCoralRed = coral("bushcoral_red");
        bushCoralYellow = coral("bushcoral_yellow");
        leafyCoralBlue = coral("leafycoral_blue");
        leafyCoralCyan = coral("leafycoral_cyan");
        leafyCoralRed = coral("leafycoral_red");
        snakeCoralBlue = coral("snakecoral_blue");
        snakeCoralPink = coral("snakecoral_pink");
        spongeCoralLightgreen = coral("spongecoral_lightgreen");
        spongeCoralOrange = coral("spongecoral_orange");
        spongeCoralPink = coral("spongecoral_pink");
        coralBushBlock = coral("coral_bush");

        // The smoke block uses the same material as the whole coral block.
        smokeBlock = registryNamed(new BlockSmoke(Material.field_151576_e), "smoke_block");
        coralTallSeaPlant = named(new BlockTallSeaPlant(Material.field_151586_h), "tall_sea_plant");
        plantKelp = registryNamed(new BlockPlantKelp(Material.field_151586_h), "plant_kelp");
        plantSeaweed = registryNamed(new BlockPlantSeaweed(Material.field_151586_h), "plant_seaweed");
        // Names itself "fantastic:air_compressor".
        airComp = new BlockAirCompressor();
        // The glass takes only a registry name here, so its unlocalized name is whatever
        // BlockAquariumGlass sets.
        aquaGlass = registryNamed(new BlockAquariumGlass(Material.field_151592_s), "aqua_glass");

        // This order is the registration order for the blocks and also for their item forms.
        blocks = new Block[] {coralWholeBlock, anemoneSmall, anemoneTall, leafyCoralCreeper,
                brainCoralNormal, brainCoralPurple, brainCoralRed, brainCoralYellow,
                bushCoralBlue, bushCoralPurple, bushCoralRed, bushCoralYellow,
                leafyCoralBlue, leafyCoralCyan, leafyCoralRed, snakeCoralBlue, snakeCoralPink,
                spongeCoralLightgreen, spongeCoralOrange, spongeCoralPink, coralBushBlock,
                smokeBlock, coralTallSeaPlant, plantKelp, plantSeaweed, airComp, aquaGlass};
    }

    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(blocks);
    }

    /**
     * Each block's item form carries the block's registry name.
     */
    public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
        // Runs during the item registry event. Each ItemBlock copies its block's registry name,
        // for example fantastic:plant_kelp, so a block and its item share one id. Every entry has
        // that name, either from registryNamed or, for the air compressor, from its own
        // constructor.
        for (Block block : blocks) {
            event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }

    private static BlockBushCoral coral(String name) {
        // Every bush coral is made of water material and named through named.
        return named(new BlockBushCoral(Material.field_151586_h), name);
    }

    // Registry name "fantastic:<name>" and the same unlocalized name, for classes that set none.
    private static <T extends Block> T named(T block, String name) {
        // Unlike the armor pieces, the unlocalized name here carries the mod prefix.
        block.func_149663_c(FantasticMod.MODID + ":" + name);
        return registryNamed(block, name);
    }

    private static <T extends Block> T registryNamed(T block, String name) {
        // Returns its argument with the type it was passed, so the fields keep their subclass
        // type.
        block.setRegistryName(FantasticMod.MODID, name);
        return block;
    }
}
