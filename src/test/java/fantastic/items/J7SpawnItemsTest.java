package fantastic.items;

import static org.junit.Assert.*;

import fantastic.RegKit;
import fantastic.entities.EntityCreepedo;
import fantastic.entities.EntityLobster;
import fantastic.entities.EntityStarfish;

import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/** J7: the lobster, starfish, squid and creeper-fish items spawn their creatures. */
public class J7SpawnItemsTest {
    World world;

    @Before
    public void sandFloor() {
        world = RegKit.world();
        world.func_175656_a(J6FishItemsTest.FLOOR, Blocks.field_150354_m.func_176223_P());
    }

    private ItemStack use(ItemStack stack) {
        EntityPlayer player = RegKit.player(world, stack, 0.5, 64, 2.5);
        assertEquals(EnumActionResult.SUCCESS, J6FishItemsTest.useOn(player, world, J6FishItemsTest.FLOOR));
        return stack;
    }

    @Test
    public void j7LobsterStarfishAndSquidItemsSpawnTheirCreaturesOfTheirMeta() {
        assertTrue(use(new ItemStack(FantasticItems.lobster, 1, 1).func_151001_c("Larry")).func_190926_b());
        EntityLobster lobster = RegKit.only(world, EntityLobster.class);
        assertEquals(1, lobster.getTexture());
        assertEquals("Larry", lobster.func_95999_t());
        assertEquals(64.0, lobster.field_70163_u, 1e-9);

        assertTrue(use(new ItemStack(FantasticItems.starfish, 1, 6)).func_190926_b());
        assertEquals(6, RegKit.only(world, EntityStarfish.class).getTexture());

        assertTrue(use(new ItemStack(FantasticItems.squid)).func_190926_b());
        RegKit.only(world, EntitySquid.class);
    }

    @Test
    public void creeperFishOnWaterSpawnsACreepedoUsesTheStackAndSucceeds() {
        RegKit.column(world, Blocks.field_150355_j, 0, 64, 66, 0);
        ItemStack stack = new ItemStack(FantasticItems.creeperFish, 2, 0);
        EntityPlayer player = RegKit.player(world, stack, 0.5, 67, 0.5);
        player.field_70125_A = 90F;
        ActionResult<ItemStack> result = FantasticItems.creeperFish.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
        RegKit.only(world, EntityCreepedo.class);
        assertEquals(1, stack.func_190916_E());

        player.field_71075_bZ.field_75098_d = true;
        FantasticItems.creeperFish.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertEquals(2, RegKit.all(world, EntityCreepedo.class).size());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    public void lobsterKeptInCreativeAndNothingSpawnedOnTheClient() {
        ItemStack stack = new ItemStack(FantasticItems.lobster, 1, 2);
        EntityPlayer player = RegKit.player(world, stack, 0.5, 64, 2.5);
        player.field_71075_bZ.field_75098_d = true;
        J6FishItemsTest.useOn(player, world, J6FishItemsTest.FLOOR);
        assertEquals(2, RegKit.only(world, EntityLobster.class).getTexture());
        assertEquals(1, stack.func_190916_E());

        World client = new World(true);
        ItemStack starfish = new ItemStack(FantasticItems.starfish, 1, 0);
        assertEquals(EnumActionResult.SUCCESS, J6FishItemsTest.useOn(RegKit.player(client, starfish, 0.5, 64, 2.5), client, J6FishItemsTest.FLOOR));
        assertTrue(RegKit.all(client, EntityStarfish.class).isEmpty());
    }
}
