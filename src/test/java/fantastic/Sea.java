/*
 * Test helpers shared by the job tests. Each world builder loads the mod on the server, makes a
 * new World(false) and fills boxes of blocks with fill. spawn, player and tick place entities and
 * advance time. all, only and dropped read back the world's entity list, leaving out entities
 * whose field_70128_L flag is set.
 */
package fantastic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.relauncher.Side;

import static org.junit.Assert.assertEquals;

/** Shared set-up of the job tests: the mod loaded on the server, test worlds, a player. */
public final class Sea {
    private Sea() {}

    public static void load() {
        Launcher.load(Side.SERVER);
    }

    /** A plain world, the mod loaded. */
    public static World world() {
        // Loading here as well lets a test call a world builder without its own @BeforeClass load.
        load();
        return new World(false);
    }

    /** A stone tank of water from y 40 to 62 over x and z -8..8, air above. */
    public static World sea() {
        World world = world();
        // The stone box is one block wider on every side and starts one layer lower. The water
        // then overwrites its inside, leaving stone walls at x and z ±9 and a stone floor at y 39.
        fill(world, Blocks.field_150348_b, -9, 39, -9, 9, 62, 9);
        fill(world, Blocks.field_150355_j, -8, 40, -8, 8, 62, 8);
        return world;
    }

    /**
     * Water from -4 to 4 on every axis around the origin, where every creature starts its first
     * swim target (the host's constructor places it at 0, 0, 0).
     */
    public static World pond() {
        World world = world();
        fill(world, Blocks.field_150355_j, -8, -4, -8, 8, 4, 8);
        return world;
    }

    /** A dry stone floor at y 0, nothing else. */
    public static World land() {
        World world = world();
        fill(world, Blocks.field_150348_b, -10, 0, -10, 10, 0, 10);
        return world;
    }

    public static void fill(World world, Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        // Both corners are inclusive and the loops count up, so a first corner above the second
        // places nothing. For example, 0,60,0 to 0,70,0 sets 11 blocks.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
    }

    public static <T extends Entity> T spawn(World world, T entity, double x, double y, double z) {
        // The position is set before the entity is added, so it joins the world already at x, y,
        // z.
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        return entity;
    }

    /** A player holding the stack in the main hand, standing at x, y, z. */
    public static EntityPlayer player(World world, ItemStack held, double x, double y, double z) {
        EntityPlayer player = spawn(world, new EntityPlayer(world, "diver"), x, y, z);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    public static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** The living entities of a class. */
    public static <T> List<T> all(World world, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only entities already in field_72996_f are seen, so an entity that has not joined the
        // world is never counted.
        for (Entity e : world.field_72996_f) if (type.isInstance(e) && !e.field_70128_L) found.add(type.cast(e));
        return found;
    }

    public static <T> T only(World world, Class<T> type) {
        List<T> found = all(world, type);
        // Fails unless exactly one live entity of the type is present, with the type's name in the
        // message.
        assertEquals(type.getSimpleName() + " in the world", 1, found.size());
        return found.get(0);
    }

    /** Count of the dropped stacks of an item (any meta). */
    public static int dropped(World world, Item item) {
        int n = 0;
        for (EntityItem e : all(world, EntityItem.class)) {
            ItemStack s = e.func_92059_d();
            // Stack sizes are summed, so one dropped stack of 3 counts as 3, not 1.
            if (s.func_77973_b() == item) n += s.func_190916_E();
        }
        return n;
    }
}
