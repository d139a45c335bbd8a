package fantastic.items;

import static org.junit.Assert.*;

import net.minecraft.item.ItemStack;

import org.junit.Test;

/** J11 (issue 8 slip 1): a used rod's name is still its one name. */
public class J11WoodenRodNameTest {
    @Test
    public void j11AWornRodKeepsItsName() {
        ItemWoodenRod rod = new ItemWoodenRod();
        assertEquals("item.wooden_rod", rod.func_77667_c(new ItemStack(rod, 1, 3)));
    }
}
