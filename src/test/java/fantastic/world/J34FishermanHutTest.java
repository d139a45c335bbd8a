/*
 * Builds the fisherman hut village piece through the registered FishermanHandler and generates it
 * chunk by chunk over a stone ground, checking where it settles and what it places. build asks the
 * handler for a piece at (x, y, 8) facing south, generate repeats the per-chunk calls a world
 * makes, and count tallies chests and villagers while asserting each chest's loot table and each
 * villager's profession. Launcher.load must run first, because handler finds the handler in
 * VillagerRegistry. The piece keeps state between chunk calls: its chest flag, saved in NBT as
 * Chest, turns true only once the chest has been placed.
 */
package fantastic.world;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class J34FishermanHutTest {
	@BeforeClass
	public static void load() {
		Launcher.load(Side.SERVER);
	}

	private static VillagerRegistry.IVillageCreationHandler handler() {
		for (VillagerRegistry.IVillageCreationHandler h : VillagerRegistry.instance().getVillageCreationHandlers())
			if (h instanceof FishermanHandler) return h;
		throw new AssertionError("no FishermanHandler registered");
	}

	/** Facing south from (x, y, 8): the piece's box spans x..x+8, z 8..18. */
	private static StructureVillagePieces.Village build(List<StructureComponent> pieces, int x, int y) {
		VillagerRegistry.IVillageCreationHandler h = handler();
		// The weight comes from the handler with Random(1) and size 0, and the start piece is a
		// fresh one; a null result is how the tests read a refused placement.
		return h.buildComponent(h.getVillagePieceWeight(new Random(1), 0), new StructureVillagePieces.Start(), pieces, new Random(1), x, y, 8, EnumFacing.SOUTH, 1);
	}

	/** Generates the piece as a world does: once for each chunk (16 x 16 columns) it overlaps, in the order given. */
	private static void generate(StructureVillagePieces.Village hut, World world, int... chunkXZ) {
		for (int i = 0; i < chunkXZ.length; i += 2) {
			// Chunk coordinates come as x, z pairs; each chunk box spans 16 by 16 columns from y 1
			// to 255, and every call must answer true.
			int x = chunkXZ[i] * 16, z = chunkXZ[i + 1] * 16;
			assertTrue(hut.func_74875_a(world, new Random(i), new StructureBoundingBox(x, 1, z, x + 15, 255, z + 15)));
		}
	}

	/** Stone ground with its top at y 63. */
	private static World ground() {
		World world = new World(false);
		for (int x = -20; x <= 20; x++)
			for (int z = -20; z <= 20; z++)
				world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
		return world;
	}

	/** {chests, villagers}; each chest must carry the blacksmith loot table, each villager the fisherman profession. */
	private static int[] count(World world) {
		int[] n = new int[2];
		for (int x = -20; x <= 20; x++)
			for (int z = -20; z <= 20; z++)
				for (int y = 40; y <= 90; y++)
					if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150486_ae) {
						n[0]++;
						assertEquals("minecraft:chests/village_blacksmith", ((TileEntityChest) world.func_175625_s(new BlockPos(x, y, z))).func_184276_b().toString());
					}
		// Villagers are counted from the world's loaded entity list, so they must have been
		// spawned into the world, not only created.
		for (Entity e : world.field_72996_f)
			if (e instanceof EntityVillager) {
				n[1]++;
				assertSame(FantasticVillagers.fishermanProfession, ((EntityVillager) e).getProfessionForge());
			}
		return n;
	}

	@Test
	public void handlerBuildsTheHutAndGeneratingItPlacesHutChestAndVillagers() {
		VillagerRegistry.IVillageCreationHandler h = handler();
		assertSame(ComponentFishermanHut.class, h.getComponentClass());
		StructureVillagePieces.PieceWeight weight = h.getVillagePieceWeight(new Random(1), 0);
		assertSame(ComponentFishermanHut.class, weight.field_75090_b);
		// Both numeric fields of the weight must be above zero, and the piece class must be
		// registered under the structure id Fisherman.
		assertTrue(weight.field_75087_d > 0 && weight.field_75088_e > 0);
		assertSame(ComponentFishermanHut.class, MapGenStructureIO.componentClass("Fisherman"));

		StructureVillagePieces.Village hut = build(new ArrayList<>(), 8, 64);
		assertTrue(hut instanceof ComponentFishermanHut);
		World world = ground();
		// Four chunk boxes in turn, starting with chunk 0,0, which holds the piece's columns x 8
		// to 15, z 8 to 15.
		generate(hut, world, 0, 0, 0, 1, -1, 0, -1, 1);
		StructureBoundingBox box = hut.func_74874_b();
		// The hut sinks so its floor (local y 0) lies two below the first air over the ground.
		assertEquals(62, box.field_78895_b);
		// Blocks are checked from the box's minimum corner at local (0, 0, 0), (3, 0, 3), (4, 1,
		// 0) and (1, 1, 3), the last being the chest.
		int x = box.field_78897_a, y = box.field_78895_b, z = box.field_78896_c;
		assertSame(Blocks.field_150347_e, world.func_180495_p(new BlockPos(x, y, z)).func_177230_c());
		assertSame(Blocks.field_150344_f, world.func_180495_p(new BlockPos(x + 3, y, z + 3)).func_177230_c());
		assertSame(Blocks.field_180413_ao, world.func_180495_p(new BlockPos(x + 4, y + 1, z)).func_177230_c());
		assertSame(Blocks.field_150486_ae, world.func_180495_p(new BlockPos(x + 1, y + 1, z + 3)).func_177230_c());
		// Exactly one chest and two fisherman villagers after all four chunks.
		assertArrayEquals(new int[] { 1, 2 }, count(world));
	}

	@Test
	public void noPieceTooLowOrOverlapping() {
		// A piece at y 10 is refused.
		assertNull(build(new ArrayList<>(), 8, 10));
		List<StructureComponent> pieces = new ArrayList<>();
		// The first hut spans x 8 to 16, so one built from x 10 (x 10 to 18) overlaps it and is
		// refused.
		pieces.add(build(pieces, 8, 64));
		assertNull(build(pieces, 10, 64));
	}

	@Test
	public void noHutOnTheWallsOfAnother() {
		// The first hut's walls stand at x 8 and 14: a hut from x 13 would be built over them.
		List<StructureComponent> pieces = new ArrayList<>();
		pieces.add(build(pieces, 8, 64));
		assertNull(build(pieces, 13, 64));
	}

	@Test
	public void chestAndVillagersWaitForABoxThatHoldsThem() {
		World world = ground();
		StructureVillagePieces.Village hut = build(new ArrayList<>(), 8, 64);
		// Chunk 0,1 holds the piece's z 16-18 columns: the ground is found, no chest and no villager yet.
		generate(hut, world, 0, 1);
		assertArrayEquals(new int[2], count(world));
		NBTTagCompound before = new NBTTagCompound();
		((ComponentFishermanHut) hut).func_143012_a(before);
		// Saving before the chest is placed writes Chest as false.
		assertFalse(before.func_74767_n("Chest"));

		// Chunk 0,0 then places the single chest and both villagers: they wait for the call whose
		// box holds them instead of being skipped.
		generate(hut, world, 0, 0);
		assertArrayEquals(new int[] { 1, 2 }, count(world));
		NBTTagCompound after = new NBTTagCompound();
		((ComponentFishermanHut) hut).func_143012_a(after);
		// The Chest flag must survive a load and a second save; the second argument to the load is
		// null here.
		ComponentFishermanHut loaded = new ComponentFishermanHut();
		loaded.func_143011_b(after, null);
		NBTTagCompound again = new NBTTagCompound();
		loaded.func_143012_a(again);
		assertTrue(again.func_74767_n("Chest"));
	}

	@Test
	public void chestSurvivesAChunkEdgeBetweenItAndTheSpotThatMarksIt() {
		// From x 12 the chest (local x 1) lies in chunk 0 and the spot the chest flag tests (local x 5) in chunk 1.
		World world = ground();
		// Four chunks cover the piece's x 12 to 20 span; exactly one chest means the chunk edge
		// neither loses it nor places it twice.
		generate(build(new ArrayList<>(), 12, 64), world, 0, 0, 0, 1, 1, 0, 1, 1);
		assertEquals(1, count(world)[0]);
	}

	@Test
	public void noGroundNoBlocks() {
		World world = new World(false);
		StructureVillagePieces.Village hut = build(new ArrayList<>(), 8, 64);
		// A box over y 100 to 200 with no ground below: the call still answers true, the piece
		// stays at y 64 and (0, 64, 0) is still air.
		assertTrue(hut.func_74875_a(world, new Random(1), new StructureBoundingBox(-30, 100, -30, 30, 200, 30)));
		assertEquals(64, hut.func_74874_b().field_78895_b);
		assertTrue(world.func_175623_d(new BlockPos(0, 64, 0)));
	}
}
