/*
 * Per-chunk world-generation hook. It leaves every chunk alone unless it is in dimension 0 and its
 * centre biome is tagged OCEAN. It then picks COLUMNS random columns and finds each one's water
 * floor with findFloor. At each floor it runs the coral generator and then the kelp generator,
 * from the same spot. Columns with no water are skipped.
 */
package fantastic.world;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Decorates overworld ocean chunks: at a few random columns it finds the sea floor and grows a
 * coral patch and the kelp around it.
 */
public class CoralGenerator implements IWorldGenerator {
	private static final int COLUMNS = 4;

	// Made on first use: FantasticMod builds this generator before preInit fills FantasticBlocks,
	// and WorldGenKelp copies those fields into a static array when it loads.
	private WorldGenCoral coral;
	private WorldGenKelp kelp;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
		if (world.field_73011_w.getDimension() != 0)
			return;
		// The biome is read at only one column, the chunk's middle (+8, +8), so a chunk that
		// crosses a coastline is judged by that single point.
		if (!BiomeDictionary.hasType(world.func_180494_b(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8)), BiomeDictionary.Type.OCEAN))
			return;
		if (coral == null) {
			coral = new WorldGenCoral();
			kelp = new WorldGenKelp();
		}
		// Each of the four tries draws two random numbers, each in 0..15. For example, draws 3 and
		// 12 in chunk (2, -1) pick column x 35, z -4.
		for (int i = 0; i < COLUMNS; i++) {
			BlockPos floor = findFloor(world, chunkX * 16 + random.nextInt(16), chunkZ * 16 + random.nextInt(16));
			if (floor != null) {
				coral.func_180709_b(world, random, floor);
				kelp.func_180709_b(world, random, floor);
			}
		}
	}

	/**
	 * The lowest water block of the column's top body of water, or null when the column holds no
	 * water.
	 */
	private static BlockPos findFloor(World world, int x, int z) {
		// findFloor scans down from y 255 to the first water block, which is the surface. It then
		// walks down while the block below is still water. For example, a column with water from
		// 40 to 62 over stone gives y 40.
		BlockPos pos = new BlockPos(x, 255, z);
		while (pos.func_177956_o() > 0 && world.func_180495_p(pos).func_185904_a() != Material.field_151586_h)
			pos = pos.func_177977_b();
		// The first loop also stops at y 0, so this second check is what tells "reached the
		// bottom" apart from "found water".
		if (world.func_180495_p(pos).func_185904_a() != Material.field_151586_h)
			return null;
		while (pos.func_177956_o() > 0 && world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151586_h)
			pos = pos.func_177977_b();
		return pos;
	}
}
