/*
 * Covers three blocks: the tall sea plant's floor check, the smoke block's particle burst and
 * empty drop, and the aquarium glass's box chosen by where it is clicked. SPOT and the sea helper
 * come from J18CoralsTest, so that class decides the position and the water around each floor. The
 * smoke check overrides the world's particle method in an anonymous subclass that counts large
 * smoke between heights 61 and 69 instead of showing anything.
 */
package fantastic.blocks;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J20: tall sea plant placement, smoke block particles and no drop, aquarium glass placement box. */
public class J20PlacementTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    /**
     * Shared with J18CoralsTest, so both test the same spot above their floor.
     */
    static final BlockPos SPOT = J18CoralsTest.SPOT;

    @Test
    public void j20TallSeaPlantOnSandSmokeRisesWithoutDropGlassBoxByMeta() {
        assertTrue(FantasticBlocks.coralTallSeaPlant.func_176196_c(J18CoralsTest.sea(Blocks.field_150354_m), SPOT));

        // A one-slot array, since the anonymous World below can only change an effectively final
        // local through its contents.
        int[] smoke = {0};
        World world = new World(false) {
            @Override
            public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double vx, double vy, double vz, int... params) {
                // Only large smoke with y in [61, 69) is counted; other types or heights are
                // ignored, so the 7 asserted below counts just these.
                if (type == EnumParticleTypes.SMOKE_LARGE && y >= 61 && y < 69) smoke[0]++;
            }
        };
        world.func_175656_a(SPOT, FantasticBlocks.smokeBlock.func_176223_P());
        FantasticBlocks.smokeBlock.func_180655_c(world.func_180495_p(SPOT), world, SPOT, new Random());
        assertEquals(7, smoke[0]);
        // Breaking with drops on must leave no item entity at all: the smoke block drops nothing.
        world.func_175655_b(SPOT, true);
        assertTrue(Sea.all(world, EntityItem.class).isEmpty());

        // A plain world with nothing at SPOT, where the glass can be placed.
        World air = Sea.world();
        BlockAquariumGlass glass = FantasticBlocks.aquaGlass;
        assertTrue(glass.func_176196_c(air, SPOT));
        // the state keeps the meta its placement picks: a hit near x = 0 gives 0 (bottom box), near x = 1 gives 11 (top box)
        for (float hitX : new float[] {0.1F, 0.9F}) {
            air.func_175656_a(SPOT, glass.getStateForPlacement(air, SPOT, EnumFacing.UP, hitX, 1F, 0.5F, 0, null, EnumHand.MAIN_HAND));
            AxisAlignedBB box = glass.func_185496_a(air.func_180495_p(SPOT), air, SPOT);
            // With hitX 0.1 the box runs from 0.0 to 0.1875, with hitX 0.9 from 0.8125 to 1.0: the
            // same 0.1875-thick slab, moved by the chosen meta.
            assertEquals(hitX > 0.5F ? 0.8125 : 0.0, box.field_72338_b, 1e-6);
            assertEquals(hitX > 0.5F ? 1.0 : 0.1875, box.field_72337_e, 1e-6);
        }
    }

    @Test
    public void tallSeaPlantStandsOnSandGravelDirtKelpOrSeaweedOnly() {
        // Each of these four floors must accept the plant; the floor's toString is the failure
        // message, so a failing case names itself.
        for (Block floor : new Block[] {Blocks.field_150351_n, Blocks.field_150346_d, FantasticBlocks.plantKelp, FantasticBlocks.plantSeaweed})
            assertTrue(floor.toString(), FantasticBlocks.coralTallSeaPlant.func_176196_c(J18CoralsTest.sea(floor), SPOT));
        // A stone-like floor and a brain coral floor are both refused.
        assertFalse(FantasticBlocks.coralTallSeaPlant.func_176196_c(J18CoralsTest.sea(Blocks.field_150348_b), SPOT));
        assertFalse(FantasticBlocks.coralTallSeaPlant.func_176196_c(J18CoralsTest.sea(FantasticBlocks.brainCoralNormal), SPOT));
    }
}
