/*
 * Checks the scuba and single tanks' armor tick. The tick helper puts the given stack in the chest
 * slot of a player with 10 air in a fresh world, runs one onArmorTick and returns the air
 * afterwards. A stack's damage counts the air used. One tick under water uses one point and tops
 * the air up to 300. A tank already at its limit, 6000 for scuba or 2400 for single, gives
 * nothing.
 */
package fantastic.armor;

import static org.junit.Assert.*;

import fantastic.Sea;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J16: the scuba and single tanks keep the wearer's air full under water while they hold air. */
public class J16TanksTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    /** One armor tick of the tank at the given damage on a player with 10 air; returns the player's air. */
    private static int tick(Item tank, ItemStack stack, boolean underWater) {
        World world = Sea.world();
        // The water column at x 0, z 0 from y 60 to 70 surrounds the player standing at y 64.
        if (underWater) Sea.fill(world, Blocks.field_150355_j, 0, 60, 0, 0, 70, 0);
        EntityPlayer player = Sea.player(world, ItemStack.field_190927_a, 0.5, 64, 0.5);
        // The caller's own stack goes into the slot, so damage changes made by the tick show up on
        // the stack the test later reads.
        player.func_184201_a(EntityEquipmentSlot.CHEST, stack);
        player.func_70050_g(10);
        tank.onArmorTick(world, player, stack);
        return player.func_70086_ai();
    }

    @Test
    public void j16TanksRefillAirUnderWaterAndCountOneTickOfAirUsed() {
        ItemStack scuba = new ItemStack(FantasticArmor.scubaTank);
        assertEquals(300, tick(FantasticArmor.scubaTank, scuba, true));
        assertEquals(1, scuba.func_77960_j());
        ItemStack single = new ItemStack(FantasticArmor.singleTank);
        assertEquals(300, tick(FantasticArmor.singleTank, single, true));
        assertEquals(1, single.func_77960_j());
    }

    @Test
    public void theLastTickOfAirIsGivenWithoutBreakingTheTank() {
        // At 5999 the scuba tank is one short of its 6000 limit. The tick raises it to exactly
        // 6000 and the stack stays non-empty, so the last unit is given without the tank being
        // removed.
        ItemStack scuba = new ItemStack(FantasticArmor.scubaTank, 1, 5999);
        assertEquals(300, tick(FantasticArmor.scubaTank, scuba, true));
        assertEquals(6000, scuba.func_77960_j());
        assertFalse(scuba.func_190926_b());
        ItemStack single = new ItemStack(FantasticArmor.singleTank, 1, 2399);
        assertEquals(300, tick(FantasticArmor.singleTank, single, true));
        assertEquals(2400, single.func_77960_j());
        assertFalse(single.func_190926_b());
    }

    @Test
    public void emptyTanksGiveNoAirAndTanksRestOutOfWater() {
        ItemStack scuba = new ItemStack(FantasticArmor.scubaTank, 1, 6000);
        // Air stays at 10, so the full tank gave nothing, and its damage is not raised past 6000.
        assertEquals(10, tick(FantasticArmor.scubaTank, scuba, true));
        assertEquals(6000, scuba.func_77960_j());
        // the single tank's air ends at the 2400 its tooltip counts down from
        ItemStack single = new ItemStack(FantasticArmor.singleTank, 1, 2400);
        assertEquals(10, tick(FantasticArmor.singleTank, single, true));
        assertEquals(2400, single.func_77960_j());

        ItemStack dry = new ItemStack(FantasticArmor.scubaTank);
        // Out of water the player keeps 10 air and the tank's damage stays at 0.
        assertEquals(10, tick(FantasticArmor.scubaTank, dry, false));
        assertEquals(0, dry.func_77960_j());
    }
}
