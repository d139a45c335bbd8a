/*
 * Casts and reels the registered wooden rod by calling func_77659_a twice. The first call spawns a
 * hook, and the second, after a fish is put in the hook's field_146043_c, reels it in. The stack's
 * damage rises by 3 for a catch and stays put for an empty cast and reel.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.EntityBasicFish;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

/** J11: the registered rod casts a hook and reels it in, 3 damage with a catch; a used rod keeps its one name, index 0 of its Names entry. */
public class J11WoodenRodTest {
    @Test
    public void j11RodCastsAHookAndReelsInACatchForThreeDamage() {
        World world = Sea.world();
        ItemWoodenRod rod = (ItemWoodenRod) ForgeRegistries.ITEMS.getValue(new ResourceLocation("fantastic", "wooden_rod"));
        ItemStack stack = new ItemStack(rod);
        EntityPlayer player = Sea.player(world, stack, 0.5, 64, 0.5);
        rod.func_77659_a(world, player, EnumHand.MAIN_HAND);
        EntityFishHook hook = Sea.only(world, EntityFishHook.class);
        assertSame(hook, player.field_71104_cf);
        // Attaching a fish to field_146043_c before the second use is what makes the reel count as
        // a catch.
        hook.field_146043_c = new EntityBasicFish(world, 0, 2);
        rod.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertTrue(hook.field_70128_L);
        assertNull(player.field_71104_cf);
        assertEquals(3, stack.func_77952_i());
        // The unlocalized name stays item.wooden_rod after the stack has taken damage.
        assertEquals("item.wooden_rod", rod.func_77667_c(stack));
        // nothing caught: no damage
        rod.func_77659_a(world, player, EnumHand.MAIN_HAND);
        rod.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertEquals(3, stack.func_77952_i());
    }
}
