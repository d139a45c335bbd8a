/*
 * Builds each item's tooltip lines with func_77624_a for a stack of the given damage and compares
 * the exact list. The harpoon and creeper fish give three fixed lines each. The tanks give one
 * m:ss line of air left.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.armor.FantasticArmor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J14: harpoon and creeper-fish lines; the tanks show the air left as m:ss. */
public class J14TooltipsTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    static List<String> tooltip(Item item, int damage) {
        List<String> lines = new ArrayList<>();
        World world = Sea.world();
        item.func_77624_a(new ItemStack(item, 1, damage), world, lines, null);
        return lines;
    }

    @Test
    public void j14HarpoonAndCreeperFishLinesAndTankAir() {
        assertEquals(Arrays.asList("fantastic.harpoon.tooltip1", "fantastic.harpoon.tooltip2", "fantastic.harpoon.tooltip3"),
                tooltip(FantasticItems.harpoon, 0));
        assertEquals(Arrays.asList("fantastic.creepedo.tooltip1", "fantastic.creepedo.tooltip2", "fantastic.creepedo.tooltip3"),
                tooltip(FantasticItems.creeperFish, 0));
        assertEquals(Arrays.asList("5:00"), tooltip(FantasticArmor.scubaTank, 0));
        assertEquals(Arrays.asList("2:00"), tooltip(FantasticArmor.singleTank, 0));
    }

    @Test
    public void tankTimesPadSecondsAndEndAtZero() {
        // The expected times fit (full − damage) / 20 seconds, with full at 6000 for the scuba
        // tank and 2400 for the single tank. For example, 1100 leaves 4900 / 20 = 245 s, shown as
        // 4:05 with the seconds padded, and 600 leaves 1800 / 20 = 90 s, shown as 1:30.
        assertEquals(Arrays.asList("4:05"), tooltip(FantasticArmor.scubaTank, 1100));
        assertEquals(Arrays.asList("0:00"), tooltip(FantasticArmor.scubaTank, 6000));
        assertEquals(Arrays.asList("1:30"), tooltip(FantasticArmor.singleTank, 600));
        assertEquals(Arrays.asList("0:00"), tooltip(FantasticArmor.singleTank, 2400));
    }
}
