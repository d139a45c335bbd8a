/*
 * Checks the coral and anemone blocks in small worlds made by sea(floor). Each world is a chosen
 * floor block at y 60 under a one-block water column from 61 to 65, with SPOT at 0, 61, 0 as the
 * lowest water. The tests cover func_176196_c on several floors and water depths, the anemone's
 * damage on contact, water coming back after a coral is removed, and the creeper coral's random
 * choice between a blast and experience.
 */
package fantastic.blocks;

import static org.junit.Assert.*;

import fantastic.Sea;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J18: corals and anemones under water; anemones sting; the creeper coral; water comes back. */
public class J18CoralsTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    static final BlockPos SPOT = new BlockPos(0, 61, 0);

    /** Water from y 61 to 65 over a floor block at y 60. */
    static World sea(Block floor) {
        World world = Sea.world();
        world.func_175656_a(SPOT.func_177977_b(), floor.func_176223_P());
        Sea.fill(world, Blocks.field_150355_j, 0, 61, 0, 0, 65, 0);
        return world;
    }

    @Test
    public void j18CoralGoesUnderWaterOnSandAnemoneStingsAndBreakingLeavesWater() {
        World world = sea(Blocks.field_150354_m);
        assertTrue(FantasticBlocks.bushCoralBlue.func_176196_c(world, SPOT));
        world.func_175656_a(SPOT, FantasticBlocks.anemoneSmall.func_176223_P());
        EntityPlayer player = Sea.player(world, ItemStack.field_190927_a, 0.5, 61, 0.5);
        float health = player.func_110143_aJ();
        // Calling func_180634_a directly stands in for the player touching the anemone. One call
        // must take exactly 1 health.
        FantasticBlocks.anemoneSmall.func_180634_a(world, SPOT, world.func_180495_p(SPOT), player);
        assertEquals(health - 1.0F, player.func_110143_aJ(), 1e-6);
        world.func_175698_g(SPOT);
        // A single world tick after the removal must be enough for water to be back at SPOT.
        world.tick();
        assertSame(Blocks.field_150355_j, world.func_180495_p(SPOT).func_177230_c());
    }

    @Test
    public void coralNeedsWaterAtAndAboveTheSpotAndAnAcceptedFloor() {
        // Each of these four floors, one of them a coral, must accept the coral, while the floor
        // in the next check must refuse it.
        for (Block floor : new Block[] {Blocks.field_150351_n, Blocks.field_150346_d, Blocks.field_150435_aG, FantasticBlocks.brainCoralRed})
            assertTrue(floor.toString(), FantasticBlocks.spongeCoralPink.func_176196_c(sea(floor), SPOT));
        assertFalse(FantasticBlocks.spongeCoralPink.func_176196_c(sea(Blocks.field_150348_b), SPOT));
        World shallow = sea(Blocks.field_150354_m);
        // Removing the water above SPOT leaves only one block of water, which the tall anemone
        // must refuse.
        shallow.func_175698_g(SPOT.func_177984_a());
        assertFalse(FantasticBlocks.anemoneTall.func_176196_c(shallow, SPOT));
        World dry = sea(Blocks.field_150354_m);
        // With SPOT itself emptied there is no water at the spot, so the coral bush block is
        // refused.
        dry.func_175698_g(SPOT);
        assertFalse(FantasticBlocks.coralBushBlock.func_176196_c(dry, SPOT));
    }

    @Test
    public void creeperCoralExplodesAboutFourTimesInTenElseDropsXpAndDropsSticks() {
        int explosions = 0;
        // 200 trials. The accepted window of 41 to 119 explosions brackets the 80 expected at four
        // in ten, with room for chance.
        for (int i = 0; i < 200; i++) {
            World world = sea(Blocks.field_150354_m);
            world.func_175656_a(SPOT, FantasticBlocks.leafyCoralCreeper.func_176223_P());
            EntityPlayer player = Sea.player(world, ItemStack.field_190927_a, 0.5, 62, 0.5);
            float health = player.func_110143_aJ();
            world.func_175698_g(SPOT);
            boolean exploded = player.func_110143_aJ() < health;
            boolean xp = !Sea.all(world, EntityXPOrb.class).isEmpty();
            // Each removal must give exactly one outcome, a hurt player or an experience orb,
            // never both and never neither.
            assertTrue(exploded != xp);
            if (exploded) explosions++;
        }
        assertTrue("explosions " + explosions, explosions > 40 && explosions < 120);
        // The drop is read with null arguments, so the result must not depend on state, random
        // source or fortune.
        assertSame(Items.field_151055_y, FantasticBlocks.leafyCoralCreeper.func_180660_a(null, null, 0));
    }

    @Test
    public void creeperCoralBlastHurtsOnlyOnce() {
        float health, after;
        // Retries with a fresh world until a removal hurts the player, since only some removals
        // explode.
        do {
            World world = sea(Blocks.field_150354_m);
            world.func_175656_a(SPOT, FantasticBlocks.leafyCoralCreeper.func_176223_P());
            EntityPlayer player = Sea.player(world, ItemStack.field_190927_a, 0.5, 64, 0.5);
            health = player.func_110143_aJ();
            world.func_175698_g(SPOT);
            after = player.func_110143_aJ();
        } while (after == health);
        // three blocks above the corner, one strength-2 blast hurts for 4
        assertEquals(health - 4.0F, after, 1e-6);
    }
}
