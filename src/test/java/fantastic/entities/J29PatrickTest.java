/*
 * Tests the Patrick entity's renaming rule. named() spawns one at (2.5, 40, 3.5), has a player use
 * a name tag carrying the given name on it, and ticks once before returning. The tests then find
 * the resulting starfish through Sea.all and check its name, texture 6 and its x and z, which
 * match Patrick's spawn point. Finally they catch it with the fishing net to see the variant and
 * name carried onto the item.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.items.FantasticItems;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.junit.Test;

/** J29: Patrick named anything but "Patrick" turns into a starfish named Patrick. */
public class J29PatrickTest
{
	private static EntityPatrick named(World world, String name)
	{
		EntityPatrick patrick = Sea.spawn(world, new EntityPatrick(world), 2.5D, 40.0D, 3.5D);
		EntityPlayer player = new EntityPlayer(world, "diver");
		ItemStack tag = new ItemStack(Items.field_151057_cb);
		// The tag gets its name before it goes into the main hand, so the interaction sees the
		// name passed in.
		tag.func_151001_c(name);
		player.func_184201_a(EntityEquipmentSlot.MAINHAND, tag);
		patrick.func_184199_a(player, new Vec3d(0.0D, 0.0D, 0.0D), EnumHand.MAIN_HAND);
		world.tick();
		return patrick;
	}

	@Test
	public void patrickNamedBobBecomesAStarfishNamedPatrick()
	{
		World world = Sea.sea();
		EntityPatrick patrick = named(world, "Bob");
		assertTrue(patrick.field_70128_L);
		EntityStarfish star = Sea.all(world, EntityStarfish.class).get(0);
		assertEquals("Patrick", star.func_95999_t());
		assertEquals(6, star.getTexture());
		assertEquals(2.5D, star.field_70165_t, 1.0E-9D);
		assertEquals(3.5D, star.field_70161_v, 1.0E-9D);
	}

	@Test
	public void patrickNamedPatrickStaysAndTheStarfishItBecameStaysToo()
	{
		World world = Sea.sea();
		EntityPatrick patrick = named(world, "Patrick");
		assertFalse(patrick.field_70128_L);
		assertTrue(Sea.all(world, EntityStarfish.class).isEmpty());

		World other = Sea.sea();
		// Lowercase "patrick" differs from "Patrick", so this one converts. Twenty more ticks show
		// the new starfish is still there, not turned back.
		named(other, "patrick");
		Sea.tick(other, 20);
		assertEquals(1, Sea.all(other, EntityStarfish.class).size());
	}

	@Test
	public void theNettedStarfishIsTheStarfishItemOfItsVariantAndName()
	{
		World world = Sea.sea();
		named(world, "Bob");
		EntityStarfish star = Sea.all(world, EntityStarfish.class).get(0);
		EntityPlayer player = new EntityPlayer(world, "diver");
		ItemStack net = new ItemStack(FantasticItems.fishingNet);
		player.func_184201_a(EntityEquipmentSlot.MAINHAND, net);
		star.func_184199_a(player, new Vec3d(0.0D, 0.0D, 0.0D), EnumHand.MAIN_HAND);
		assertTrue(star.field_70128_L);
		ItemStack caught = Sea.all(world, EntityItem.class).get(0).func_92059_d();
		assertSame(FantasticItems.starfish, caught.func_77973_b());
		assertEquals(6, caught.func_77952_i());
		assertEquals("Patrick", caught.func_82833_r());
		// The player is not set to creative, so the catch wears the net from 0 to 10.
		assertEquals(10, net.func_77952_i());
	}
}
