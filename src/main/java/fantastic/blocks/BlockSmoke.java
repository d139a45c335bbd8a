/*
 * Decorative block that scatters seven large smoke particles above its centre each time
 * func_180655_c runs, and reports a drop count of zero.
 */
package fantastic.blocks;

import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSmoke extends Block {
	public BlockSmoke(Material material) {
		super(material);
		this.func_149663_c("fantastic:smoke_block");
		this.func_149647_a(FantasticItems.tabFantastic);
	}
	//Spawns large smoke particles rising above the block.
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
		// With i from 1 to 7, each height is a random fraction plus rand.nextInt(i), so the first
		// particle stays within one block while the seventh can rise almost seven.
		for (int i = 1; i < 8; i++) {
			float x = pos.func_177958_n() + 0.5F;
			float y = pos.func_177956_o() + rand.nextFloat() + rand.nextInt(i);
			float z = pos.func_177952_p() + 0.5F;
			world.func_175688_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}
	//Make sure it doesn't drop anything....
	@Override
	public int func_149745_a(Random random) {
		return 0;
	}
}
