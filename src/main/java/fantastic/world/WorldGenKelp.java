package fantastic.world;

import fantastic.blocks.FantasticBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Scatters kelp, seaweed and tall sea plant columns on acceptable ground around a submerged
 * origin. Every draw comes from the random argument, so a seed gives the same plants.
 */
public class WorldGenKelp extends WorldGenerator {
	/**
	 * Ground a plant column may start on; compared against the block directly below.
	 */
	public static Block[] acceptable = { Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150346_d, Blocks.field_150435_aG, Blocks.field_150348_b };

	public static Block[] blocks = { FantasticBlocks.plantKelp, FantasticBlocks.plantSeaweed, FantasticBlocks.coralTallSeaPlant };
		
	public static boolean acceptable(Block block) {
		for (int i = 0; i < acceptable.length; i++)
			if (acceptable[i] == block) {
				return true;
			}
		return false;
	}

	private boolean isWater(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// The origin and the block 8 above must both be water, so only fairly deep spots grow
		// plants.
		if (isWater(world, new BlockPos(x, y, z)) && isWater(world, new BlockPos(x, y + 8, z)) && acceptable(world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c())) {
			// The upper bound calls rand on every check, so the loop ends the first time dx passes
			// a fresh draw from 8 to 11; the start is -6 to -3. dz works the same with -7 to -4
			// and 11 to 14.
			for (int dx = -6 + rand.nextInt(4); dx <= 8 + rand.nextInt(4); dx++) {
				for (int dz = -7 + rand.nextInt(4); dz <= 11 + rand.nextInt(4); dz++) {
					// Each acceptable block in this 9-high range gets a 1-in-5 chance, so one
					// column can hold several stacks.
					for (int dy = -4; dy <= 4; dy++) {
						Block belowBlock = world.func_180495_p(new BlockPos(x + dx, y + dy - 1, z + dz)).func_177230_c();

						if (acceptable(belowBlock) && rand.nextInt(5) == 0)
							generateTower(world, x + dx, y + dy, z + dz, rand.nextInt(5), rand);
					}
				}
			}
		}
		// Always returns true, even when the origin check fails.
		return true;
	}

	/**
	 * height is 0 to 4. Seaweed tries 6 + height blocks, tall sea plant 4 + height, kelp 1 +
	 * height.
	 */
	private void generateTower(World world, int x, int y, int z, int height, Random rand) {
		Block planttype = blocks[rand.nextInt(blocks.length)];
		
		if (planttype == FantasticBlocks.plantSeaweed) {
			for (int k = 0; k <= 5 + height; ++k) {
				BlockPos pos = new BlockPos(x, y + k, z);
				BlockPos abovePos = new BlockPos(x, y + k + 1, z);
				// A block is set only when it and the one above are water, which keeps the top
				// below the surface. A failed spot is skipped and the loop goes on.
				if (isWater(world, abovePos) && isWater(world, pos))
					world.func_175656_a(pos, FantasticBlocks.plantSeaweed.func_176223_P());
			}
		}else if (planttype == FantasticBlocks.coralTallSeaPlant) {
				for (int k = 0; k <= 3 + height; ++k) {
					BlockPos pos = new BlockPos(x, y + k, z);
					BlockPos abovePos = new BlockPos(x, y + k + 1, z);
					if (isWater(world, abovePos) && isWater(world, pos))
						world.func_175656_a(pos, FantasticBlocks.coralTallSeaPlant.func_176223_P());
				}
		}
		
		else {
			for (int k = 0; k <= height; ++k) {
				BlockPos pos = new BlockPos(x, y + k, z);
				BlockPos abovePos = new BlockPos(x, y + k + 1, z);
				if (isWater(world, abovePos) && isWater(world, pos))
					world.func_175656_a(pos, FantasticBlocks.plantKelp.func_176223_P());
			}
		}
	}
}
