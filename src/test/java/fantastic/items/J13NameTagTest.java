/*
 * Uses a name tag on a spawned fish through func_184199_a. A tag named by func_151001_c renames
 * the fish and is used up. A blank tag does not return SUCCESS and leaves both the fish's name and
 * the tag's count of 1 unchanged.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.EntityBasicFish;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.junit.Test;

/** J13: a named name tag renames a creature; a blank one does nothing. */
public class J13NameTagTest {
    private static EnumActionResult tag(EntityBasicFish fish, ItemStack tag) {
        EntityPlayer player = Sea.player(fish.field_70170_p, tag, 0.5, 64, 1.5);
        return fish.func_184199_a(player, new Vec3d(0, 0, 0), EnumHand.MAIN_HAND);
    }

    @Test
    public void j13ANamedTagRenamesTheCreatureAndIsUsedUp() {
        World world = Sea.world();
        EntityBasicFish fish = new EntityBasicFish(world, 3, 1);
        world.func_72838_d(fish);
        ItemStack tag = new ItemStack(Items.field_151057_cb).func_151001_c("Nemo");
        assertEquals(EnumActionResult.SUCCESS, tag(fish, tag));
        assertEquals("Nemo", fish.func_95999_t());
        assertTrue(tag.func_190926_b());

        ItemStack blank = new ItemStack(Items.field_151057_cb);
        // The blank tag is tried on the already renamed fish, so an unchanged "Nemo" shows it did
        // not clear the name.
        assertNotEquals(EnumActionResult.SUCCESS, tag(fish, blank));
        assertEquals("Nemo", fish.func_95999_t());
        assertEquals(1, blank.func_190916_E());
    }
}
