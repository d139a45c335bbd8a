/*
 * Eats fin soup with the world's random seeded so that the water-breathing roll comes out a known
 * way, then checks the food gained, the bowl handed back and the effect. seedWithPotionDraw finds
 * such a seed, and eat applies it to the world's random just before finishing the use.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Test;

/** J9: fin soup feeds, may give water breathing (four times in five) and gives back a bowl. */
public class J9FinSoupTest {
    // eating draws one float for the sound pitch, then one for the potion
    private static long seedWithPotionDraw(boolean below) {
        // Tries seeds from 0 upward and returns the first whose second float lands on the wanted
        // side of 0.8.
        for (long seed = 0; ; seed++) {
            Random random = new Random(seed);
            random.nextFloat();
            // The comparison binds first, so this reads (draw < 0.8) == below; a draw of 0.5
            // matches below = true.
            if (random.nextFloat() < 0.8F == below) return seed;
        }
    }

    private static EntityPlayer eat(boolean potionDrawBelow) {
        World world = Sea.world();
        ItemStack soup = new ItemStack(FantasticItems.finSoup);
        EntityPlayer player = Sea.player(world, soup, 0.5, 64, 0.5);
        // Food starts at 10 and must end at 18, so one soup restores 8.
        player.func_71024_bL().func_75114_a(10);
        world.field_73012_v.setSeed(seedWithPotionDraw(potionDrawBelow));
        ItemStack left = FantasticItems.finSoup.func_77654_b(soup, world, player);
        assertSame(Items.field_151054_z, left.func_77973_b());
        assertEquals(1, left.func_190916_E());
        assertEquals(18, player.func_71024_bL().func_75116_a());
        return player;
    }

    @Test
    public void j9EatingFinSoupFeedsGivesWaterBreathingAndABowl() {
        assertTrue(eat(true).func_70644_a(MobEffects.field_76427_o));
    }

    @Test
    public void theOtherFifthOfTheTimeItOnlyFeeds() {
        assertFalse(eat(false).func_70644_a(MobEffects.field_76427_o));
    }
}
