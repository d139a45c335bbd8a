/*
 * Checks what the fishing net turns each creature into and what the catch costs the net. net()
 * puts a player holding the net one block from the creature along z, adds the creature to the
 * world, requires SUCCESS, and returns the stack of the single EntityItem that results. Each call
 * therefore needs a fresh world with no other dropped items. assertCaughtAs runs it in creative
 * and also expects the net's meta to stay 0.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.junit.Test;

/** J12, item side: what the net turns each creature into, and what it costs the net (fish: J6FishItemsTest). */
public class J12FishingNetTest {
    private static ItemStack net(World world, Entity creature, ItemStack net, boolean creative) {
        EntityPlayer player = Sea.player(world, net, creature.field_70165_t, creature.field_70163_u, creature.field_70161_v + 1);
        // Creative mode decides the wear: in creative the net keeps meta 0, while the medium fish
        // outside creative leaves 3.
        player.field_71075_bZ.field_75098_d = creative;
        world.func_72838_d(creature);
        assertEquals(EnumActionResult.SUCCESS, creature.func_184199_a(player, new Vec3d(0, 0, 0), EnumHand.MAIN_HAND));
        return Sea.only(world, EntityItem.class).func_92059_d();
    }

    private static void assertCaughtAs(Item item, int meta, Entity creature) {
        ItemStack net = new ItemStack(FantasticItems.fishingNet);
        ItemStack caught = net(creature.field_70170_p, creature, net, true);
        String at = creature.getClass().getSimpleName();
        assertSame(at, item, caught.func_77973_b());
        assertEquals(at, meta, caught.func_77960_j());
        assertEquals(at, 0, net.func_77960_j());
    }

    @Test
    public void j12NetCatchesClamLobsterPatrickBlooperAndMantaAsTheirItems() {
        assertCaughtAs(FantasticItems.clam, 2, new EntityClam(Sea.world(), 2, 0));
        assertCaughtAs(FantasticItems.lobster, 1, new EntityLobster(Sea.world(), 1));
        // Patrick is caught as starfish meta 6, the same texture the starfish it turns into
        // carries.
        assertCaughtAs(FantasticItems.starfish, 6, new EntityPatrick(Sea.world()));
        assertCaughtAs(FantasticItems.squid, 0, new EntityBlooper(Sea.world()));
        assertCaughtAs(FantasticItems.randomFish, 4, new EntityMantaRay(Sea.world()));
    }

    @Test
    public void theNetWearsByTheCatchOutsideCreativeAndABlooperBreaksIt() {
        World world = Sea.world();
        ItemStack net = new ItemStack(FantasticItems.fishingNet);
        assertSame(FantasticItems.mediumFish, net(world, new EntityBasicFish(world, 0, 2), net, false).func_77973_b());
        assertEquals(3, net.func_77960_j());

        World sea = Sea.world();
        ItemStack worn = new ItemStack(FantasticItems.fishingNet);
        net(sea, new EntityBlooper(sea), worn, false);
        // Outside creative a blooper catch empties the net stack entirely rather than adding wear.
        assertTrue(worn.func_190926_b());
    }

    @Test
    public void rightClickingWithTheNetStartsItsEatingUse() {
        World world = Sea.world();
        ItemStack net = new ItemStack(FantasticItems.fishingNet);
        EntityPlayer player = Sea.player(world, net, 0.5, 64, 0.5);
        net.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
        // func_184605_cv reads 32 right after the right-click, the length of the net's use.
        assertEquals(32, player.func_184605_cv());
    }
}
