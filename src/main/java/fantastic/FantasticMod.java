/*
 * Entry point of the Forge mod, driven by Forge's lifecycle events. preInit reads the config,
 * opens the network channel with its three message types and builds the items, blocks, armor and
 * entities. RegistrationHandler hands each registry event to the class that owns those objects.
 * init adds recipes, world generation, the event listener, villagers, structure parts and the tile
 * entity, and postInit finishes with the GUI and entity spawns. Calls that depend on the side go
 * through proxy, so client-only setup stays out of a dedicated server.
 */
package fantastic;

import fantastic.armor.FantasticArmor;
import fantastic.blocks.FantasticBlocks;
import fantastic.entities.FantasticEntities;
import fantastic.events.FantasticEvents;
import fantastic.events.FantasticSounds;
import fantastic.gui.GuiHandler;
import fantastic.items.FantasticItems;
import fantastic.network.ACMessage;
import fantastic.network.DecideMessage;
import fantastic.network.MoveMessage;
import fantastic.proxies.CommonProxy;
import fantastic.tiles.TileAirCompressor;
import fantastic.world.ComponentFishermanHut;
import fantastic.world.CoralGenerator;
import fantastic.world.FantasticVillagers;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = FantasticMod.MODID, name = FantasticMod.NAME, version = FantasticMod.VERSION)
public class FantasticMod {
    public static final String MODID = "fantastic";
    public static final String NAME = "Fantastic Fish";
    public static final String VERSION = "1.4.0";

    /**
     * One generator instance, created at class load and passed to the world generator registry in
     * init.
     */
    private static CoralGenerator generator = new CoralGenerator();

    /**
     * Forge injects this field: ClientProxy on the client and CommonProxy on a dedicated server.
     * Every proxy call in this class therefore runs the version of the method for its side.
     */
    @SidedProxy(clientSide = "fantastic.proxies.ClientProxy", serverSide = "fantastic.proxies.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Forge injects the live mod object here, and preInit passes it when it registers the GUI
     * handler.
     */
    @Mod.Instance(MODID)
    public static FantasticMod instance;

    /**
     * This field is null until preInit creates the channel, so messages can only be sent after
     * preInit.
     */
    public static SimpleNetworkWrapper network;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ConfigHandler.init(event.getSuggestedConfigurationFile());
        network = NetworkRegistry.INSTANCE.newSimpleChannel("FantasticChannel");
        // The discriminators 0, 1 and 2 must be unique on this channel and match on both sides.
        // The Side argument names the side that handles each message: DecideMessage and ACMessage
        // run on the server, and MoveMessage runs on the client.
        network.registerMessage(DecideMessage.Handler.class, DecideMessage.class, 0, Side.SERVER);
        network.registerMessage(MoveMessage.Handler.class, MoveMessage.class, 1, Side.CLIENT);
        network.registerMessage(ACMessage.Handler.class, ACMessage.class, 2, Side.SERVER);
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
        // These calls build the objects that the RegistrationHandler methods later pass to Forge's
        // registries.
        FantasticItems.initItems();
        FantasticBlocks.initBlocks();

        FantasticArmor.initArmor();
        FantasticEntities.prepareEntities();
        proxy.initRenderers();
    }

    /**
     * Forge finds this class through the annotation and calls its static methods when each
     * registry fires.
     */
    @Mod.EventBusSubscriber
    public static class RegistrationHandler {
        @SubscribeEvent
        public static void registerBlocks(RegistryEvent.Register<Block> event) {
            FantasticBlocks.registerBlocks(event);
        }

        @SubscribeEvent
        public static void registerItems(RegistryEvent.Register<Item> event) {
            FantasticItems.registerItems(event);
            // Item blocks are Items, so they are registered in the Item event and not the Block
            // event.
            FantasticBlocks.registerItemBlocks(event);

            FantasticArmor.registerItems(event);
        }

        @SubscribeEvent
        public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
            FantasticEntities.registerEntities(event);
        }

        @SubscribeEvent
        public static void registerVillagerProfessions(RegistryEvent.Register<VillagerRegistry.VillagerProfession> e) {
            // The profession object is built first, because the next line registers it.
            FantasticVillagers.registerProfession();
            e.getRegistry().register(FantasticVillagers.fishermanProfession);
        }

        @SubscribeEvent
        public static void registerSounds(RegistryEvent.Register<SoundEvent> e){
            FantasticSounds.registerSounds(e);
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        Recipes.init();
        proxy.loadKeys();
        // The 0 is the generation weight that Forge uses to order world generators.
        GameRegistry.registerWorldGenerator(generator, 0);

        MinecraftForge.EVENT_BUS.register(new FantasticEvents());
        proxy.registerVillagers();

        MapGenStructureIO.func_143031_a(ComponentFishermanHut.class, "Fisherman");
        // The id fantastic:air_compressor is saved with tile entity data in worlds, so changing it
        // separates existing saved compressors from this class.
        GameRegistry.registerTileEntity(TileAirCompressor.class, new ResourceLocation(MODID, "air_compressor"));

        proxy.initTileRenders();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.loadGUI();
        // Spawns are registered in postInit, after every earlier lifecycle step has run.
        FantasticEntities.registerSpawns();
    }

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent e) {
    }
}
