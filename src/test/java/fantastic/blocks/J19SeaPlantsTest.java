/*
 * Checks the kelp and seaweed blocks in a one-column world of sand, plant and water. Growth is
 * driven by calling each block's random-tick method directly on chosen positions, instead of
 * waiting for the world to pick them. height counts plant blocks upward from BASE, so each growth
 * assertion reads the column those ticks built. The drop test breaks the lone plant and reads the
 * single item entity it leaves. Sea.load runs once before any test through the BeforeClass hook.
 */
package fantastic.blocks;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.blocks.seaplant.BlockPlantKelp;
import fantastic.blocks.seaplant.BlockPlantSeaweed;
import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J19: kelp and seaweed grow on random ticks, at most three tall, and drop their items. */
public class J19SeaPlantsTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    /**
     * The plant's own position; the column sits at x 0, z 0, so up(n) can rebuild any position in
     * it from the height alone.
     */
    static final BlockPos BASE = new BlockPos(0, 61, 0);

    /** Sand at y 60, the plant at y 61, water from 62 to 70. */
    private static World planted(Block plant) {
        World world = Sea.world();
        world.func_175656_a(BASE.func_177977_b(), Blocks.field_150354_m.func_176223_P());
        world.func_175656_a(BASE, plant.func_176223_P());
        // The water column from y 62 to 70 is the space the plant grows into; up(1) and up(2) lie
        // inside it.
        Sea.fill(world, Blocks.field_150355_j, 0, 62, 0, 0, 70, 0);
        return world;
    }

    private static void randomTick(World world, BlockPos pos) {
        // The state is read twice: once to find the block whose tick runs and again as the state
        // argument, so the tick sees what is at pos right now; a fresh Random each call gives no
        // fixed seed to rely on.
        world.func_180495_p(pos).func_177230_c().func_180650_b(world, pos, world.func_180495_p(pos), new Random());
    }

    private static BlockPos up(int n) {
        // up(0) is BASE itself; up(2) is y 63, the third block of a full-height plant.
        return new BlockPos(0, 61 + n, 0);
    }

    private static int height(World world, Block plant) {
        // The loop stops at the first block that is not the plant, so with sand below BASE and
        // water above the top the count is the column's height.
        int h = 0;
        while (world.func_180495_p(up(h)).func_177230_c() == plant) h++;
        return h;
    }

    @Test
    public void j19KelpGrowsOnRandomTicksUpToThreeTall() {
        World world = planted(FantasticBlocks.plantKelp);
        // One tick on the base grows kelp from one block to two, and the base still reads LEVEL 0
        // afterwards.
        randomTick(world, BASE);
        assertEquals(2, height(world, FantasticBlocks.plantKelp));
        assertEquals(0, (int) world.func_180495_p(BASE).func_177229_b(BlockPlantKelp.LEVEL));
        // After one tick on the second block and two on the top, the column is exactly three tall:
        // the extra tick on the top does not push it to four.
        randomTick(world, BASE.func_177984_a());
        randomTick(world, up(2));
        randomTick(world, up(2));
        assertEquals(3, height(world, FantasticBlocks.plantKelp));
    }

    @Test
    public void seaweedTakesSixteenTicksBeforeGrowingAgainAndStopsAtThree() {
        World world = planted(FantasticBlocks.plantSeaweed);
        randomTick(world, BASE);
        BlockPos second = BASE.func_177984_a();
        // Sets the second block's LEVEL back to 0 so the count of ticks before it grows starts
        // from a known value.
        world.func_180501_a(second, world.func_180495_p(second).func_177226_a(BlockPlantSeaweed.LEVEL, 0), 4);
        // Fifteen ticks from LEVEL 0 leave the height at two; the sixteenth, at the next tick
        // call, adds the third block.
        for (int i = 0; i < 15; i++) randomTick(world, second);
        assertEquals(2, height(world, FantasticBlocks.plantSeaweed));
        randomTick(world, second);
        assertEquals(3, height(world, FantasticBlocks.plantSeaweed));
        // Twenty ticks on the top, more than the sixteen growth needed, still leave three blocks:
        // growth stops at that height.
        for (int i = 0; i < 20; i++) randomTick(world, up(2));
        assertEquals(3, height(world, FantasticBlocks.plantSeaweed));
    }

    @Test
    public void kelpAndSeaweedDropTheirItems() {
        for (Block plant : new Block[] {FantasticBlocks.plantKelp, FantasticBlocks.plantSeaweed}) {
            World world = planted(plant);
            // Each loop pass builds a fresh world, so the one item entity found after breaking
            // with drops on belongs to this plant alone.
            world.func_175655_b(BASE, true);
            Item expected = plant == FantasticBlocks.plantKelp ? FantasticItems.kelp : FantasticItems.seaweed;
            assertSame(expected, Sea.only(world, EntityItem.class).func_92059_d().func_77973_b());
        }
    }
}
