/*
 * Coral feature. corals() lists the 21 coral and anemone blocks, func_180709_b makes 24 random
 * placements around a floor spot, and isBlock lets other code test whether a block is on the list.
 * Each try pairs a random offset with a random block. The try is kept only if the water tests and
 * that block's own func_176196_c pass. The return value tells whether anything was placed.
 */
package fantastic.world;

import fantastic.blocks.FantasticBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Scatters a small patch of coral around a spot on the sea floor. A coral goes only on the lowest
 * water block of its column and only where the block's own func_176196_c accepts the spot.
 */
public class WorldGenCoral extends WorldGenerator {

	/**
	 * Built on each call, not kept in a static array: FantasticBlocks fills these fields in
	 * preInit, after this class may have been loaded.
	 */
	private static Block[] corals() {
		return new Block[] { FantasticBlocks.coralWholeBlock, FantasticBlocks.coralBushBlock, FantasticBlocks.anemoneSmall, FantasticBlocks.anemoneTall,
				FantasticBlocks.brainCoralNormal, FantasticBlocks.brainCoralPurple, FantasticBlocks.brainCoralRed, FantasticBlocks.brainCoralYellow,
				FantasticBlocks.bushCoralBlue, FantasticBlocks.bushCoralPurple, FantasticBlocks.bushCoralRed, FantasticBlocks.bushCoralYellow,
				FantasticBlocks.leafyCoralBlue, FantasticBlocks.leafyCoralCreeper, FantasticBlocks.leafyCoralCyan, FantasticBlocks.leafyCoralRed,
				FantasticBlocks.snakeCoralBlue, FantasticBlocks.snakeCoralPink,
				FantasticBlocks.spongeCoralLightgreen, FantasticBlocks.spongeCoralOrange, FantasticBlocks.spongeCoralPink };
	}

	/**
	 * True for the mod's coral blocks; BlockBushCoral accepts them as floor, so coral stands on coral.
	 */
	public static boolean isBlock(Block block) {
		// A null block is reported as not coral without building the list.
		if (block == null)
			return false;
		for (Block coral : corals())
			if (coral == block)
				return true;
		return false;
	}

	private boolean isWater(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
	}

	/**
	 * pos is the lowest water block above the floor. 24 tries within 3 blocks sideways and 2 up or
	 * down; a spot needs water in it and above it and no water below. A later try on the same
	 * column lands on the coral an earlier one placed.
	 */
	@Override
	public boolean func_180709_b(World world, Random random, BlockPos pos) {
		Block[] corals = corals();
		boolean placed = false;
		for (int i = 0; i < 24; i++) {
			// nextInt(7) - 3 gives -3..3 and nextInt(5) - 2 gives -2..2. For example, draws 0, 4
			// and 6 move the spot by (-3, +2, +3).
			BlockPos spot = pos.func_177982_a(random.nextInt(7) - 3, random.nextInt(5) - 2, random.nextInt(7) - 3);
			// The block is drawn before the spot is tested, so a failed try still uses up a random
			// number. Each of the 21 blocks is equally likely.
			Block coral = corals[random.nextInt(corals.length)];
			// The tests run left to right and stop at the first failure, so func_176196_c is only
			// asked about spots that already have water at the spot and above it, and no water
			// below.
			if (isWater(world, spot) && isWater(world, spot.func_177984_a()) && !isWater(world, spot.func_177977_b()) && coral.func_176196_c(world, spot)) {
				world.func_175656_a(spot, coral.func_176223_P());
				placed = true;
			}
		}
		// True when at least one of the 24 tries placed a block; false when every try failed.
		return placed;
	}
}
