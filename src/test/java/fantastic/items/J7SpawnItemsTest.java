/*
 * Checks that the mod's spawn items, used against a fresh world with a sand floor, place the right
 * creature and take the right toll from the stack. sandFloor rebuilds the world before every test,
 * use and holding build the acting player, and each test then looks the new entity up through Sea.
 * Lobster, starfish and squid items are used on the floor's top face. The creeper fish is used
 * either on a block or by right-click while looking down at water, and its creepedo's type and yaw
 * come from the stack's metadata and the player's yaw.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.EntityCreepedo;
import fantastic.entities.EntityLobster;
import fantastic.entities.EntityStarfish;

import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/** J7: the lobster, starfish and squid items spawn their creatures and the creeper fish a creepedo of type meta + 1, at a quarter turn. */
public class J7SpawnItemsTest {
    /**
     * Replaced before every test by sandFloor, so no test sees entities left by another.
     */
    World world;

    @Before
    public void sandFloor() {
        world = Sea.world();
        world.func_175656_a(J6FishItemsTest.FLOOR, Blocks.field_150354_m.func_176223_P());
    }

    private ItemStack use(ItemStack stack) {
        EntityPlayer player = Sea.player(world, stack, 0.5, 64, 2.5);
        // SUCCESS is asserted here so callers only have to check the stack; the same stack object
        // is returned so its emptiness after the use can be read.
        assertEquals(EnumActionResult.SUCCESS, J6FishItemsTest.useOn(player, world, J6FishItemsTest.FLOOR));
        return stack;
    }

    @Test
    public void j7LobsterStarfishAndSquidItemsSpawnTheirCreaturesOfTheirMeta() {
        // Meta 1 and the stack's display name must both carry over: the lobster's texture equals
        // the meta, its custom name is copied from the stack, and the single item is used up.
        assertTrue(use(new ItemStack(FantasticItems.lobster, 1, 1).func_151001_c("Larry")).func_190926_b());
        EntityLobster lobster = Sea.only(world, EntityLobster.class);
        assertEquals(1, lobster.getTexture());
        assertEquals("Larry", lobster.func_95999_t());
        assertEquals(64.0, lobster.field_70163_u, 1e-9);

        assertTrue(use(new ItemStack(FantasticItems.starfish, 1, 6)).func_190926_b());
        assertEquals(6, Sea.only(world, EntityStarfish.class).getTexture());

        assertTrue(use(new ItemStack(FantasticItems.squid)).func_190926_b());
        Sea.only(world, EntitySquid.class);
    }

    @Test
    public void lobsterKeptInCreativeAndNothingSpawnedOnTheClient() {
        ItemStack stack = new ItemStack(FantasticItems.lobster, 1, 2);
        EntityPlayer player = Sea.player(world, stack, 0.5, 64, 2.5);
        // In creative mode the lobster still spawns with meta 2 as its texture, but the stack
        // keeps its one item.
        player.field_71075_bZ.field_75098_d = true;
        J6FishItemsTest.useOn(player, world, J6FishItemsTest.FLOOR);
        assertEquals(2, Sea.only(world, EntityLobster.class).getTexture());
        assertEquals(1, stack.func_190916_E());

        // A World built with true is the client side here: the use still answers SUCCESS, yet no
        // starfish is added.
        World client = new World(true);
        ItemStack starfish = new ItemStack(FantasticItems.starfish, 1, 0);
        assertEquals(EnumActionResult.SUCCESS, J6FishItemsTest.useOn(Sea.player(client, starfish, 0.5, 64, 2.5), client, J6FishItemsTest.FLOOR));
        assertTrue(Sea.all(client, EntityStarfish.class).isEmpty());
    }

    private static EntityPlayer holding(World world, ItemStack stack, float yaw) {
        // Stands at (0.5, 7, 0.5) with pitch 90, looking straight down, so a right-click looks at
        // the column below the player.
        EntityPlayer player = Sea.spawn(world, new EntityPlayer(world, "diver"), 0.5D, 7.0D, 0.5D);
        player.field_70177_z = yaw;
        player.field_70125_A = 90.0F;
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        return player;
    }

    @Test
    public void creeperFishOnABlockPlacesACreepedoOfTypeMetaPlusOne() {
        World world = Sea.land();
        ItemStack stack = new ItemStack(FantasticItems.creeperFish, 2, 2);
        EntityPlayer player = holding(world, stack, 100.0F);
        // Clicks the centre of the top face of block (3, 0, 3): meta 2 gives type 3, and the
        // creepedo lands at x 3.5, y 1.0 just above the clicked block, with the player recorded as
        // its placer.
        assertEquals(EnumActionResult.SUCCESS, stack.func_77973_b().func_180614_a(player, world, new BlockPos(3, 0, 3), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        EntityCreepedo creepedo = Sea.all(world, EntityCreepedo.class).get(0);
        assertEquals(3, creepedo.getType());
        assertSame(player, creepedo.getPlacer());
        // Yaw 100 snaps to the nearest quarter turn, 90, and one quarter turn less gives 0.
        assertEquals(0.0F, creepedo.field_70177_z, 0.0F);
        assertEquals(3.5D, creepedo.field_70165_t, 1.0E-9D);
        assertEquals(1.0D, creepedo.field_70163_u, 1.0E-9D);
        assertFalse(creepedo.getHasNotSpawned());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    public void theYawSnapsToTheNearestQuarterTurnLessOne() {
        // Pairs of {player yaw, expected creepedo yaw}: the yaw is rounded to the nearest multiple
        // of 90 and 90 is taken off, so 44 gives -90 and 46 gives 0, while -90 gives -180, which
        // is expected as 180.
        float[][] yaws = {{0F, -90F}, {44F, -90F}, {46F, 0F}, {180F, 90F}, {270F, 180F}, {-90F, 180F}};
        for (float[] yaw : yaws) {
            // A fresh world for each pair, so get(0) is the creepedo placed on this pass.
            World world = Sea.land();
            ItemStack stack = new ItemStack(FantasticItems.creeperFish, 1, 0);
            EntityPlayer player = holding(world, stack, yaw[0]);
            stack.func_77973_b().func_180614_a(player, world, new BlockPos(0, 0, 0), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
            assertEquals("yaw " + yaw[0], yaw[1], Sea.all(world, EntityCreepedo.class).get(0).field_70177_z, 0.0F);
        }
    }

    /** Creeper fish on water: the stack shrinks (not in creative) and the use answers SUCCESS. */
    @Test
    public void creeperFishOnWaterPlacesACreepedoAndShrinksTheStackUnlessCreative() {
        for (boolean creative : new boolean[] {false, true}) {
            World world = Sea.world();
            // The only water block is at y 5, under the player at y 7 who looks down; the
            // creepedo's y of 5.0 is that block's own y, and its type is 1 for meta 0.
            world.func_175656_a(new BlockPos(0, 5, 0), Blocks.field_150355_j.func_176223_P());
            ItemStack stack = new ItemStack(FantasticItems.creeperFish, 2, 0);
            EntityPlayer player = holding(world, stack, 0.0F);
            player.field_71075_bZ.field_75098_d = creative;
            ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
            assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
            EntityCreepedo creepedo = Sea.all(world, EntityCreepedo.class).get(0);
            assertEquals(1, creepedo.getType());
            assertEquals(5.0D, creepedo.field_70163_u, 1.0E-9D);
            // Starting from two items, the survival pass ends with one and the creative pass keeps
            // both.
            assertEquals(creative ? 2 : 1, stack.func_190916_E());
        }
    }

    @Test
    public void creeperFishAimedAtAirPlacesNothing() {
        World world = Sea.world();
        ItemStack stack = new ItemStack(FantasticItems.creeperFish, 2, 0);
        EntityPlayer player = holding(world, stack, 0.0F);
        // With nothing but air below, the right-click answers PASS, leaves both items and spawns
        // no creepedo.
        assertEquals(EnumActionResult.PASS, stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
        assertTrue(Sea.all(world, EntityCreepedo.class).isEmpty());
        assertEquals(2, stack.func_190916_E());
    }
}
