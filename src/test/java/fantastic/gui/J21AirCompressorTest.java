/*
 * Drives the air compressor on a non-client test world. A right-click opens a container whose
 * first slot feeds the tile's tank handler, and the tile's saved tag restores the same stack. The
 * GUI's single button refills a tank from damage 4000 to 0. Refills travel as ACMessage through
 * FantasticMod.network, and further tests cover the GUI handler's id and position checks, the
 * update packet, and the container's reach limit.
 */
package fantastic.gui;

import static org.junit.Assert.*;

import fantastic.FantasticMod;
import fantastic.armor.FantasticArmor;
import fantastic.blocks.FantasticBlocks;
import fantastic.network.ACMessage;
import fantastic.tiles.TileAirCompressor;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** J21 air compressor and J35 tile sync. */
public class J21AirCompressorTest {
	private static final BlockPos POS = new BlockPos(2, 64, 2);
	private World world;
	private EntityPlayer player;
	private TileAirCompressor tile;
	private ItemStack tank;

	@BeforeClass
	public static void load() {
		Launcher.load(Side.SERVER);
	}

	@Before
	public void placeCompressorAndPlayer() {
		world = new World(false);
		player = at(new EntityPlayer(world, "diver"), 2.5, 64, 4.5);
		tile = placeCompressor(world);
		tank = new ItemStack(FantasticArmor.scubaTank);
		tank.func_77964_b(4000);
		// Messages sent later in each test use this player as their sender.
		SimpleNetworkWrapper.sender = player;
	}

	@Test
	public void j21RightClickOpensGuiButtonRefillsTankAndTileKeepsIt() throws Exception {
		FMLNetworkHandler.lastGui = null;
		assertTrue(FantasticBlocks.airComp.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		ContainerAirCompressor container = (ContainerAirCompressor) FMLNetworkHandler.lastGui;
		// One tank slot plus the player's 36 inventory slots.
		assertEquals(1 + 36, container.field_75151_b.size());
		container.field_75151_b.get(0).func_75215_d(tank);
		// assertSame shows the slot puts the very stack object into the tile's handler.
		assertSame(tank, tile.tank.getStackInSlot(0));

		NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
		TileAirCompressor loaded = new TileAirCompressor();
		loaded.func_145839_a(saved);
		assertSame(FantasticArmor.scubaTank, loaded.tank.getStackInSlot(0).func_77973_b());
		assertEquals(4000, loaded.tank.getStackInSlot(0).func_77952_i());

		GuiAirCompressor gui = (GuiAirCompressor) handler().getClientGuiElement(GuiHandler.AIR_COMPRESSOR, player, world, 2, 64, 2);
		gui.func_73866_w_();
		List<GuiButton> buttons = buttons(gui);
		assertEquals(1, buttons.size());
		// Pressing the one button refills the same tank stack that now sits in the tile, taking it
		// from 4000 to 0.
		gui.func_146284_a(buttons.get(0));
		assertEquals(0, tank.func_77952_i());
	}

	@Test
	public void j21RefillNeedsACompressor() {
		tile.tank.setStackInSlot(0, tank);
		// A message for the block above the compressor leaves the tank at 4000; the same message
		// for POS then refills it.
		FantasticMod.network.sendToServer(new ACMessage(new BlockPos(2, 65, 2)));
		assertEquals(4000, tank.func_77952_i());
		FantasticMod.network.sendToServer(new ACMessage(POS));
		assertEquals(0, tank.func_77952_i());
	}

	@Test
	public void j21GuiOnlyForTheCompressorIdAndTile() {
		IGuiHandler h = handler();
		assertNull(h.getServerGuiElement(GuiHandler.AIR_COMPRESSOR + 1, player, world, 2, 64, 2));
		assertNull(h.getServerGuiElement(GuiHandler.AIR_COMPRESSOR, player, world, 2, 65, 2));
		assertNull(h.getClientGuiElement(GuiHandler.AIR_COMPRESSOR, player, world, 2, 65, 2));
		// the client leaves opening to the server
		World client = new World(true);
		placeCompressor(client);
		FMLNetworkHandler.lastGui = null;
		assertTrue(FantasticBlocks.airComp.func_180639_a(client, POS, client.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		// lastGui stays null, so on the client the block answers true without opening a container.
		assertNull(FMLNetworkHandler.lastGui);
	}

	@Test
	public void j35UpdatePacketCarriesTheTankBack() {
		tile.tank.setStackInSlot(0, tank);
		TileAirCompressor client = new TileAirCompressor();
		client.onDataPacket(null, tile.func_189518_D_());
		assertEquals(4000, client.tank.getStackInSlot(0).func_77952_i());
		// The position is carried by the packet too, so the blank tile ends up reporting POS.
		assertEquals(POS, client.func_174877_v());
	}

	@Test
	public void j35UsableOnlyWithin8BlocksWhileInPlace() {
		ContainerAirCompressor container = new ContainerAirCompressor(player, tile);
		// Measured from the block centre (2.5, 64.5, 2.5), z 10.5 is exactly 8.0 blocks away and
		// passes, while 10.6 is 8.1 and fails.
		assertTrue(container.func_75145_c(at(player, 2.5, 64.5, 10.5)));
		assertFalse(container.func_75145_c(at(player, 2.5, 64.5, 10.6)));
		at(player, 2.5, 64, 3.5);
		// Swapping in a new tile at POS makes the container unusable even one block away, because
		// its tile is no longer the one in place.
		world.func_175690_a(POS, new TileAirCompressor());
		assertFalse(container.func_75145_c(player));
	}

	private static TileAirCompressor placeCompressor(World w) {
		w.func_175656_a(POS, FantasticBlocks.airComp.func_176223_P());
		// If placing the block did not already leave a TileAirCompressor at POS, one is set
		// explicitly, so server and client worlds both end with one.
		if (!(w.func_175625_s(POS) instanceof TileAirCompressor)) w.func_175690_a(POS, new TileAirCompressor());
		return (TileAirCompressor) w.func_175625_s(POS);
	}

	private static EntityPlayer at(EntityPlayer p, double x, double y, double z) {
		// Writes the coordinate fields directly, so the reach checks see exactly these values.
		p.field_70165_t = x;
		p.field_70163_u = y;
		p.field_70161_v = z;
		return p;
	}

	private static IGuiHandler handler() {
		return NetworkRegistry.INSTANCE.getGuiHandler(FantasticMod.instance);
	}

	@SuppressWarnings("unchecked")
	private static List<GuiButton> buttons(GuiScreen gui) throws Exception {
		Field f = GuiScreen.class.getDeclaredField("field_146292_n");
		f.setAccessible(true);
		return (List<GuiButton>) f.get(gui);
	}
}
