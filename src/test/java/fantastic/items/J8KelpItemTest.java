/*
 * Plants kelp by using the kelp item on the top face of a sand block at y 60 and checks the
 * outcome against how much water stands over that block. plant puts the player one block above the
 * sand and calls the item's block-use method directly, so the returned result, the block above the
 * sand and the stack count are the whole outcome.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.blocks.FantasticBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Test;

/** J8: the kelp item plants kelp under water. */
public class J8KelpItemTest {
    static final BlockPos SAND = new BlockPos(0, 60, 0);

    private static EnumActionResult plant(World world, ItemStack stack) {
        EntityPlayer player = Sea.player(world, stack, 0.5, 61, 2.5);
        return FantasticItems.kelp.func_180614_a(player, world, SAND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    @Test
    public void j8KelpOnTheSeaFloorPlantsKelpInTheWaterAboveIt() {
        World world = Sea.world();
        world.func_175656_a(SAND, Blocks.field_150354_m.func_176223_P());
        // Water fills y 61 to 65, so there is water both at the planting spot and above it; the
        // kelp replaces the water at y 61.
        Sea.fill(world, Blocks.field_150355_j, 0, 61, 0, 0, 65, 0);
        ItemStack stack = new ItemStack(FantasticItems.kelp, 2);
        assertEquals(EnumActionResult.SUCCESS, plant(world, stack));
        assertSame(FantasticBlocks.plantKelp, world.func_180495_p(SAND.func_177984_a()).func_177230_c());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    public void kelpNeedsWaterAboveTheSpot() {
        World world = Sea.world();
        world.func_175656_a(SAND, Blocks.field_150354_m.func_176223_P());
        // Only y 61 holds water: the item answers FAIL, the water block stays in place and both
        // items are kept.
        Sea.fill(world, Blocks.field_150355_j, 0, 61, 0, 0, 61, 0);
        ItemStack stack = new ItemStack(FantasticItems.kelp, 2);
        assertEquals(EnumActionResult.FAIL, plant(world, stack));
        assertSame(Blocks.field_150355_j, world.func_180495_p(SAND.func_177984_a()).func_177230_c());
        assertEquals(2, stack.func_190916_E());
    }
}
