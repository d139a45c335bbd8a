/*
 * Spawns fish by using the size items on a sand block at FLOOR in a fresh world. Each fish is
 * checked for species, render size, texture, name and position, then caught with the net to see
 * the same item and meta come back. Meta picks the species through SPECIES and the item picks the
 * size through RENDER_SIZES, so both arrays must match those meanings in order. Further tests
 * cover creative keeping the stack, an unknown meta passing, a client world spawning nothing, and
 * spawning into water that is looked at.
 */
package fantastic.items;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/** J6 fish items, and (J12) the net giving back the very item a fish came from. */
public class J6FishItemsTest {
    /**
     * With sand at y 63, a fish used on its top face appears at y 64.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0);
    /**
     * Indexed by meta 0 to 13. The first six are EntityBasicFish whose texture equals the meta,
     * and metas 11 and 12 are salmon with texture meta − 11, so 0 and 1.
     */
    static final Class<?>[] SPECIES = {EntityBasicFish.class, EntityBasicFish.class, EntityBasicFish.class, EntityBasicFish.class,
            EntityBasicFish.class, EntityBasicFish.class, EntityCaveFish.class, EntityFeeder.class, EntityMossy.class, EntityTuna.class,
            EntityCatfish.class, EntitySalmon.class, EntitySalmon.class, EntityFungus.class};
    /**
     * Indexed in the order of the sizes array below, tiny to legendary, so the medium fish expects
     * 0.8.
     */
    static final float[] RENDER_SIZES = {0.25F, 0.5F, 0.8F, 1.0F, 1.3F, 1.8F};

    World world;

    @Before
    public void sandFloor() {
        world = Sea.world();
        world.func_175656_a(FLOOR, Blocks.field_150354_m.func_176223_P());
    }

    static EnumActionResult useOn(EntityPlayer player, World world, BlockPos pos) {
        Item item = player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b();
        // Uses the held item on the top face with hit point (0.5, 1.0, 0.5), the centre of that
        // face.
        return item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    static float renderSize(Entity fish) throws Exception {
        // Called by reflection because the loop holds fish of several classes as plain Entity.
        return (Float) fish.getClass().getMethod("getRenderSize").invoke(fish);
    }

    @Test
    public void j6MediumFishOnABlockSpawnsItsSpeciesAtItsSizeNamedFromTheStack() throws Exception {
        // Meta 9 is EntityTuna in SPECIES, and the stack's name Bubbles must reach the spawned
        // fish.
        ItemStack stack = new ItemStack(FantasticItems.mediumFish, 1, 9).func_151001_c("Bubbles");
        EntityPlayer player = Sea.player(world, stack, 0.5, 64, 2.5);
        assertEquals(EnumActionResult.SUCCESS, useOn(player, world, FLOOR));
        EntityTuna tuna = Sea.only(world, EntityTuna.class);
        assertEquals(0.8F, tuna.getRenderSize(), 0);
        assertEquals("Bubbles", tuna.func_95999_t());
        assertArrayEquals(new double[] {0.5, 64, 0.5}, new double[] {tuna.field_70165_t, tuna.field_70163_u, tuna.field_70161_v}, 1e-9);
        assertTrue(stack.func_190926_b());
    }

    @Test
    public void everySizeAndSpeciesSpawnsAtItsSizeAndTheNetGivesBackTheSameItemAndMeta() throws Exception {
        Item[] sizes = {FantasticItems.tinyFish, FantasticItems.smallFish, FantasticItems.mediumFish, FantasticItems.bigFish,
                FantasticItems.largeFish, FantasticItems.legendaryFish};
        for (int size = 0; size < sizes.length; size++) {
            for (int meta = 0; meta < 14; meta++) {
                String at = sizes[size].getRegistryName() + " meta " + meta;
                world = Sea.world();
                world.func_175656_a(FLOOR, Blocks.field_150354_m.func_176223_P());
                EntityPlayer player = Sea.player(world, new ItemStack(sizes[size], 1, meta), 0.5, 64, 2.5);
                player.field_71075_bZ.field_75098_d = true;
                assertEquals(at, EnumActionResult.SUCCESS, useOn(player, world, FLOOR));
                // The fish is read as the last entry of field_72996_f, the entity added by the use
                // just above.
                Entity fish = world.field_72996_f.get(world.field_72996_f.size() - 1);
                assertSame(at, SPECIES[meta], fish.getClass());
                assertEquals(at, RENDER_SIZES[size], renderSize(fish), 0);
                if (fish instanceof EntitySalmon) assertEquals(at, meta - 11, ((EntitySalmon) fish).getTexture());
                if (fish.getClass() == EntityBasicFish.class) assertEquals(at, meta, ((EntityBasicFish) fish).getTexture());

                player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(FantasticItems.fishingNet));
                assertEquals(at, EnumActionResult.SUCCESS, fish.func_184199_a(player, new Vec3d(0, 0, 0), EnumHand.MAIN_HAND));
                // Each iteration starts from a new world, so the dropped item found here comes
                // from this catch.
                ItemStack caught = Sea.only(world, EntityItem.class).func_92059_d();
                assertSame(at, sizes[size], caught.func_77973_b());
                assertEquals(at, meta, caught.func_77960_j());
            }
        }
    }

    @Test
    public void creativeKeepsTheStackAndAnUnknownMetaOrTheClientSpawnsNothing() {
        ItemStack creative = new ItemStack(FantasticItems.bigFish, 1, 0);
        EntityPlayer creator = Sea.player(world, creative, 0.5, 64, 2.5);
        creator.field_71075_bZ.field_75098_d = true;
        assertEquals(EnumActionResult.SUCCESS, useOn(creator, world, FLOOR));
        assertEquals(1, creative.func_190916_E());

        ItemStack unknown = new ItemStack(FantasticItems.bigFish, 1, 14);
        EntityPlayer player = Sea.player(world, unknown, 0.5, 64, 2.5);
        // Meta 14 is one past the end of SPECIES, so the use passes and the stack keeps its count
        // of 1.
        assertEquals(EnumActionResult.PASS, useOn(player, world, FLOOR));
        assertEquals(1, unknown.func_190916_E());
        // Just the creative spawn above added an EntityBasicFish, since big fish meta 0 maps to
        // that class.
        assertEquals(1, Sea.all(world, EntityBasicFish.class).size());

        World client = new World(true);
        ItemStack stack = new ItemStack(FantasticItems.bigFish, 1, 0);
        // On a client world the use still answers SUCCESS, but no fish appears and the stack keeps
        // its count.
        assertEquals(EnumActionResult.SUCCESS, useOn(Sea.player(client, stack, 0.5, 64, 2.5), client, FLOOR));
        assertTrue(Sea.all(client, EntityBasicFish.class).isEmpty());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    public void rightClickSpawnsIntoTheWaterLookedAtAndPassesOnAnythingElse() {
        // Water fills x 0, z 0 from y 64 to 66, so a player at y 67 looking straight down with
        // pitch 90 sees the top water block.
        Sea.fill(world, Blocks.field_150355_j, 0, 64, 0, 0, 66, 0);
        ItemStack stack = new ItemStack(FantasticItems.mediumFish, 1, 6);
        EntityPlayer player = Sea.player(world, stack, 0.5, 67, 0.5);
        player.field_70125_A = 90F;
        ActionResult<ItemStack> result = FantasticItems.mediumFish.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
        EntityCaveFish fish = Sea.only(world, EntityCaveFish.class);
        // The fish appears at y 66, the water block looked at; meta 6 is EntityCaveFish in
        // SPECIES.
        assertEquals(66.0, fish.field_70163_u, 1e-9);
        assertTrue(stack.func_190926_b());

        // looking at the sand floor through air: nothing
        World dry = Sea.world();
        dry.func_175656_a(FLOOR, Blocks.field_150354_m.func_176223_P());
        ItemStack kept = new ItemStack(FantasticItems.bigFish, 1, 6);
        EntityPlayer onLand = Sea.player(dry, kept, 0.5, 64, 0.5);
        onLand.field_70125_A = 90F;
        // Here the player stands at y 64 on the sand's top with pitch 90, and PASS with a count of
        // 1 shows the stack is kept.
        assertEquals(EnumActionResult.PASS, FantasticItems.bigFish.func_77659_a(dry, onLand, EnumHand.MAIN_HAND).func_188397_a());
        assertEquals(1, kept.func_190916_E());
    }
}
