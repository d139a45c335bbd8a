/*
 * Loads the mod on the server once per class and checks what start-up left behind. This covers the
 * proxy type, the network channel and its per-side message handlers, the GUI handler, the config
 * file, sounds, the tile entity, fisherman trades, spawn entries, placement types and smelting
 * recipes. The helpers spawns, entry and assertSpawn find a vanilla biome by registry name and
 * read its WATER_CREATURE list. That one list is the one every spawn check reads, including the
 * crab and feeder entries.
 */
package fantastic;

import static org.junit.Assert.*;

import fantastic.armor.FantasticArmor;
import fantastic.entities.EntityBasicFish;
import fantastic.entities.EntityCatfish;
import fantastic.entities.EntityFeeder;
import fantastic.entities.EntitySmallCrab;
import fantastic.events.FantasticSounds;
import fantastic.gui.GuiHandler;
import fantastic.items.FantasticItems;
import fantastic.network.DecideMessage;
import fantastic.network.MoveMessage;
import fantastic.proxies.CommonProxy;
import fantastic.tiles.TileAirCompressor;
import fantastic.world.FantasticVillagers;

import java.io.File;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** J1 server start, J4 spawns, J5 smelting: the mod as the launcher loads it on the server. */
public class J1ServerStartTest {
    @BeforeClass
    public static void load() {
        Launcher.load(Side.SERVER);
    }

    @Test
    public void j1ServerStartSetsUpChannelGuiConfigAndRegistries() {
        // assertSame on the class, not instanceof, so a ClientProxy or any other subclass fails
        // here.
        assertSame(CommonProxy.class, FantasticMod.proxy.getClass());
        // The channel object the mod keeps must be the very one registered under the name
        // FantasticChannel.
        assertSame(FantasticMod.network, NetworkRegistry.INSTANCE.getChannels().get("FantasticChannel"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(FantasticMod.instance) instanceof GuiHandler);
        // The config file must exist under the launcher's run directory once loading is done.
        assertTrue(new File(Launcher.runDir(), "config/fantastic.cfg").isFile());
        assertSame(FantasticSounds.LOBSTER_HURT, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fantastic:lobster_hurt")));
        // Exactly four sound events carry the fantastic namespace, so adding or removing a sound
        // means changing this count.
        assertEquals(4, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.func_110624_b().equals("fantastic")).count());
        assertSame(TileAirCompressor.class, GameRegistry.getTileEntityClass(new ResourceLocation("fantastic", "air_compressor")));
        // the proxy registered the fisherman's trades in init
        assertFalse(FantasticVillagers.fishermanCareer.getTrades(1).isEmpty());
    }

    @Test
    public void j1MessagesAreOnTheirSides() {
        // DecideMessage and ACMessage must have server handlers and MoveMessage a client one. The
        // last check shows MoveMessage has no server handler.
        assertNotNull(FantasticMod.network.getHandler(DecideMessage.class, Side.SERVER));
        assertNotNull(FantasticMod.network.getHandler(MoveMessage.class, Side.CLIENT));
        assertNotNull(FantasticMod.network.getHandler(fantastic.network.ACMessage.class, Side.SERVER));
        assertNull(FantasticMod.network.getHandler(MoveMessage.class, Side.SERVER));
    }

    @Test
    public void j1ServerProxyGivesNoArmorModel() {
        EntityPlayer player = new EntityPlayer(new World(false), "diver");
        // On this side the proxy gives null for any id, and the armor item's own getArmorModel
        // gives null as well.
        assertNull(FantasticMod.proxy.getArmorModel(2));
        assertNull(FantasticArmor.scubaTank.getArmorModel(player, new ItemStack(FantasticArmor.scubaTank), EntityEquipmentSlot.CHEST, null));
    }

    @Test
    public void j4WaterCreatureCapIsRaised() {
        // Reads back the WATER_CREATURE cap, which must be 100 after the mod has loaded.
        assertEquals(100, EnumCreatureType.WATER_CREATURE.func_75601_b());
    }

    @Test
    public void j4SpawnEntriesPerBiomeKind() {
        // Each call checks one entry's weight, min and max, in that order. For example, ocean fish
        // have weight 30 and come in groups of 4 to 12.
        assertSpawn("ocean", EntityBasicFish.class, 30, 4, 12);
        assertSpawn("deep_ocean", EntityBasicFish.class, 30, 4, 12);
        assertSpawn("river", EntityCatfish.class, 15, 2, 6);
        assertSpawn("swampland", EntityCatfish.class, 8, 1, 3);
        assertSpawn("beaches", EntitySmallCrab.class, 18, 3, 6);
        assertSpawn("plains", EntityFeeder.class, 8, 1, 3);
        // the generic fallback leaves out ocean, nether and end; only beaches get crabs
        assertNull(entry("ocean", EntitySmallCrab.class));
        assertNull(entry("plains", EntityCatfish.class));
        // getName is the full class name, so no class in the fantastic package may appear in the
        // hell or sky lists.
        assertTrue(spawns("hell").stream().noneMatch(e -> e.field_76300_b.getName().startsWith("fantastic.")));
        assertTrue(spawns("sky").stream().noneMatch(e -> e.field_76300_b.getName().startsWith("fantastic.")));
    }

    @Test
    public void j4PlacementTypes() {
        // Fish must use the in-water placement and crabs the on-ground one.
        assertEquals(EntityLiving.SpawnPlacementType.IN_WATER, EntitySpawnPlacementRegistry.func_180109_a(EntityBasicFish.class));
        assertEquals(EntityLiving.SpawnPlacementType.ON_GROUND, EntitySpawnPlacementRegistry.func_180109_a(EntitySmallCrab.class));
    }

    @Test
    public void j5EachRawFoodSmeltsToItsCookedForm() {
        // Each pair is raw then cooked. The cooked item must exist and be the exact smelting
        // output of the raw one.
        Item[][] pairs = {
            {FantasticItems.filletRaw, FantasticItems.filletCooked}, {FantasticItems.clawRaw, FantasticItems.clawCooked},
            {FantasticItems.tailRaw, FantasticItems.tailCooked}, {FantasticItems.crableg, FantasticItems.cookedcrableg},
            {FantasticItems.smallclaw, FantasticItems.smallcookedclaw}};
        for (Item[] p : pairs) {
            assertNotNull(p[1]);
            assertSame(p[1], GameRegistry.getSmeltingResult(new ItemStack(p[0])).func_77973_b());
        }
        // Cooked fillet has no recipe of its own, so smelting does not chain.
        assertNull(GameRegistry.getSmeltingResult(new ItemStack(FantasticItems.filletCooked)));
    }

    private static List<Biome.SpawnListEntry> spawns(String biome) {
        // The biome array is scanned in order, skipping null slots. A name with no biome fails the
        // test at once instead of returning null.
        for (Biome b : Biome.field_185377_q)
            if (b != null && b.getRegistryName().equals(new ResourceLocation("minecraft", biome))) return b.func_76747_a(EnumCreatureType.WATER_CREATURE);
        throw new AssertionError("no biome " + biome);
    }

    private static Biome.SpawnListEntry entry(String biome, Class<?> cls) {
        // Matching is by exact class, so subclasses are not found. A missing entry gives null,
        // which the negative checks rely on.
        return spawns(biome).stream().filter(e -> e.field_76300_b == cls).findFirst().orElse(null);
    }

    private static void assertSpawn(String biome, Class<?> cls, int weight, int min, int max) {
        Biome.SpawnListEntry e = entry(biome, cls);
        assertNotNull(biome + " " + cls.getSimpleName(), e);
        // The three numbers are compared as one array so that a failure message shows all of them
        // together.
        assertArrayEquals(new int[] {weight, min, max}, new int[] {e.field_76292_a, e.field_76301_c, e.field_76299_d});
    }
}
