package fantastic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.relauncher.Side;

import static org.junit.Assert.assertEquals;

/** Shared set-up of the item, armor and block job tests: a loaded mod, a world, a player. */
public final class RegKit {
    private RegKit() {}

    public static void load() {
        Launcher.load(Side.SERVER);
    }

    public static World world() {
        load();
        return new World(false);
    }

    /** A player holding the stack in the main hand, standing at x, y, z. */
    public static EntityPlayer player(World world, ItemStack held, double x, double y, double z) {
        EntityPlayer player = new EntityPlayer(world, "diver");
        player.func_70107_b(x, y, z);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        world.func_72838_d(player);
        return player;
    }

    public static void column(World world, Block block, int x, int fromY, int toY, int z) {
        for (int y = fromY; y <= toY; y++) world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
    }

    public static <T> List<T> all(World world, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity e : world.field_72996_f) if (type.isInstance(e)) found.add(type.cast(e));
        return found;
    }

    public static <T> T only(World world, Class<T> type) {
        List<T> found = all(world, type);
        assertEquals(type.getSimpleName() + " in the world", 1, found.size());
        return found.get(0);
    }
}
