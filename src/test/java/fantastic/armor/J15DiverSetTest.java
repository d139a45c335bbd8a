/*
 * Checks the diver helmet's armor tick. breathes dresses a player in a fresh world in the helmet,
 * a chosen chest piece, the pants and the boots. It runs one onArmorTick of the helmet and reports
 * whether the player then has the MobEffects.field_76427_o effect. When water is asked for, it is
 * a one-block column from y 60 to 70 around the player's spot at y 64.
 */
package fantastic.armor;

import static org.junit.Assert.*;

import fantastic.Sea;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J15: the full diver set breathes under water (ItemDiverHelmet.onArmorTick). */
public class J15DiverSetTest {
    @BeforeClass
    public static void load() {
        Sea.load();
    }

    private static boolean breathes(boolean inWater, Item chest) {
        World world = Sea.world();
        if (inWater) Sea.fill(world, Blocks.field_150355_j, 0, 60, 0, 0, 70, 0);
        EntityPlayer player = Sea.player(world, ItemStack.field_190927_a, 0.5, 64, 0.5);
        ItemStack helm = new ItemStack(FantasticArmor.diverHelm);
        player.func_184201_a(EntityEquipmentSlot.HEAD, helm);
        player.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(chest));
        player.func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(FantasticArmor.diverPants));
        player.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(FantasticArmor.diverBoots));
        // onArmorTick is called directly on the helmet once, so no world tick runs and no other
        // armor piece ticks.
        FantasticArmor.diverHelm.onArmorTick(world, player, helm);
        return player.func_70644_a(MobEffects.field_76427_o);
    }

    @Test
    public void j15FullDiverSetBreathesInWater() {
        assertTrue(breathes(true, FantasticArmor.diverChest));
    }

    @Test
    public void noBreathingOutOfWaterOrWithAnotherChestPiece() {
        assertFalse(breathes(false, FantasticArmor.diverChest));
        // Swapping only the chest piece for the wetsuit must stop the effect, so the helmet needs
        // the diver chest piece.
        assertFalse(breathes(true, FantasticArmor.wetsuit));
    }
}
