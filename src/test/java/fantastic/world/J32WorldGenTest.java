/*
 * Builds flat test seas, runs the mod's registered coral world generator and WorldGenCoral over
 * them, and counts what they place. Launcher.load must run first, because generator finds the
 * CoralGenerator among GameRegistry's world generators. sea lays the floor and the water, the
 * generator fills chunk 0,0, and count tallies coral and plant blocks between y 41 and 60 over the
 * whole laid area.
 */
package fantastic.world;

import static org.junit.Assert.*;

import fantastic.blocks.FantasticBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class J32WorldGenTest {
	@BeforeClass
	public static void load() {
		Launcher.load(Side.SERVER);
	}

	/** A floor block at y 40 with water from 41 up to top, over x and z -16..31 (chunk 0,0 and the kelp's reach). */
	private static World sea(Biome biome, Block floor, int top) {
		World world = new World(false);
		world.biome = biome;
		for (int x = -16; x < 32; x++)
			for (int z = -16; z < 32; z++) {
				world.func_175656_a(new BlockPos(x, 40, z), floor.func_176223_P());
				for (int y = 41; y <= top; y++)
					world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150355_j.func_176223_P());
			}
		return world;
	}

	/** {coral, kelp-like plants} over the sea's water. */
	private static int[] count(World world) {
		// n[0] counts coral blocks and n[1] the three plant kinds; only y 41 to 60 is scanned,
		// which holds all the water these tests lay, since top is never above 60.
		int[] n = new int[2];
		for (int x = -16; x < 32; x++)
			for (int z = -16; z < 32; z++)
				for (int y = 41; y <= 60; y++) {
					Block b = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
					if (WorldGenCoral.isBlock(b)) n[0]++;
					if (b == FantasticBlocks.plantKelp || b == FantasticBlocks.plantSeaweed || b == FantasticBlocks.coralTallSeaPlant) n[1]++;
				}
		return n;
	}

	private static IWorldGenerator generator() {
		for (IWorldGenerator g : GameRegistry.getWorldGenerators())
			if (g instanceof CoralGenerator) return g;
		throw new AssertionError("no CoralGenerator registered");
	}

	@Test
	public void oceanChunkGetsCoralAndKelp() {
		World world = sea(Biome.OCEAN, Blocks.field_150354_m, 60);
		// Chunk 0,0 with seed 3; the last two arguments are null, so generation must go through
		// without them.
		generator().generate(new Random(3), 0, 0, world, null, null);
		int[] n = count(world);
		assertTrue("coral placed", n[0] > 0);
		assertTrue("kelp placed", n[1] > 0);
	}

	@Test
	public void onlyOverworldOceanChunksWithWater() {
		World plains = sea(Biome.PLAINS, Blocks.field_150354_m, 60);
		generator().generate(new Random(3), 0, 0, plains, null, null);
		assertArrayEquals(new int[2], count(plains));

		World nether = sea(Biome.OCEAN, Blocks.field_150354_m, 60);
		// Dimension -1 on an ocean world must stop generation just as the plains biome does.
		nether.field_73011_w.setDimension(-1);
		generator().generate(new Random(3), 0, 0, nether, null, null);
		assertArrayEquals(new int[2], count(nether));

		// With top 40 the water loop in sea lays nothing, so this ocean has no water above its
		// floor.
		World dry = sea(Biome.OCEAN, Blocks.field_150354_m, 40);
		generator().generate(new Random(3), 0, 0, dry, null, null);
		assertArrayEquals(new int[2], count(dry));
	}

	@Test
	public void coralNeedsWaterAboveAndAStandingFloor() {
		World shallow = sea(Biome.OCEAN, Blocks.field_150354_m, 41);
		// Top 41 leaves a single layer of water: the coral generator answers false and places no
		// coral.
		assertFalse(new WorldGenCoral().func_180709_b(shallow, new Random(1), new BlockPos(0, 41, 0)));
		assertEquals(0, count(shallow)[0]);

		// Bush corals refuse stone: only the coral block goes on it, and bush corals then stand on that.
		World rock = sea(Biome.OCEAN, Blocks.field_150348_b, 60);
		Random random = new Random(2);
		// Forty runs share one Random, so many different placements pile up around the origin.
		for (int i = 0; i < 40; i++)
			new WorldGenCoral().func_180709_b(rock, random, new BlockPos(0, 41, 0));
		int onCoral = 0;
		// Scans the 7 by 7 columns round the origin: each block on layer 41 is water or a coral
		// block, and any coral on layer 42 must stand on a coral block.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) {
				Block first = rock.func_180495_p(new BlockPos(x, 41, z)).func_177230_c();
				Block second = rock.func_180495_p(new BlockPos(x, 42, z)).func_177230_c();
				assertTrue(first == Blocks.field_150355_j || first == FantasticBlocks.coralWholeBlock);
				if (WorldGenCoral.isBlock(second)) {
					assertSame(FantasticBlocks.coralWholeBlock, first);
					onCoral++;
				}
			}
		assertTrue(onCoral > 0);
		assertFalse(WorldGenCoral.isBlock(Blocks.field_150354_m));
		assertFalse(WorldGenCoral.isBlock(FantasticBlocks.plantKelp));
	}
}
