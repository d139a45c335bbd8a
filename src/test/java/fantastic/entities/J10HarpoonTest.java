/*
 * Tests the harpoon item and its thrown entity in a sea world. A diver holds a harpoon, starts
 * using it and releases after a chosen charge; the spawned EntityHarpoon is then ticked until it
 * hooks a creature. Using the item again while hooked reels the creature in, kills the harpoon and
 * adds damage to the stack. diver() sets world, player and harpoon afresh at the start of each
 * test and the helpers read those fields, so it has to run first.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.items.FantasticItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.Test;

/** J10: a charged harpoon hooks the creature it hits; using it again pulls it in and wears it. */
public class J10HarpoonTest
{
	/**
	 * The release call gets FULL minus the ticks held, so a 20-tick charge releases with 71980
	 * left.
	 */
	private static final int FULL = 72000;

	private World world;
	private EntityPlayer player;
	private ItemStack harpoon;

	/** A diver at the water's edge looking along +z, holding a harpoon. */
	private void diver()
	{
		world = Sea.sea();
		player = Sea.spawn(world, new EntityPlayer(world, "diver"), 0.5D, 48.4D, -6.5D);
		harpoon = new ItemStack(FantasticItems.harpoon);
		player.func_184201_a(EntityEquipmentSlot.MAINHAND, harpoon);
	}

	/** Right-click, hold for the given ticks, release. */
	private void throwHarpoon(int chargeTicks)
	{
		harpoon.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Starting use and then releasing in one go stands for holding the button for chargeTicks
		// ticks.
		harpoon.func_77973_b().func_77615_a(harpoon, world, player, FULL - chargeTicks);
	}

	private EntityHarpoon flyUntilHooked()
	{
		EntityHarpoon thrown = Sea.all(world, EntityHarpoon.class).get(0);
		// At most 20 ticks; the harpoon is returned whether or not it hooked, so callers assert
		// the hook themselves, and get(0) needs a harpoon to have been spawned.
		for (int i = 0; i < 20 && thrown.getHookedEntity() == null; i++) world.tick();
		return thrown;
	}

	@Test
	public void aChargedHarpoonHooksTheCreatureAndReelingPullsItInAndCostsDurability()
	{
		diver();
		// The clam sits 7 blocks ahead of the diver at z -6.5, in line with the throw.
		EntityClam clam = Sea.spawn(world, new EntityClam(world, 0, 1), 0.5D, 49.5D, 0.5D);
		throwHarpoon(20);
		// The throw alone costs one damage point.
		assertEquals(1, harpoon.func_77952_i());
		EntityHarpoon thrown = flyUntilHooked();
		assertSame(clam, thrown.getHookedEntity());
		assertSame(player, thrown.angler);

		// Squared distance before reeling, compared after one tick to show the clam came nearer.
		double before = clam.func_70068_e(player);
		harpoon.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// The second use kills the harpoon, frees the clam and costs a second damage point.
		assertTrue(thrown.field_70128_L);
		assertNull(thrown.getHookedEntity());
		assertEquals(2, harpoon.func_77952_i());
		// The clam's motion component below -1 points back toward the diver, who stands at lower
		// z.
		assertTrue(clam.field_70179_y < -1.0D);
		world.tick();
		assertTrue(clam.func_70068_e(player) < before);
	}

	@Test
	public void aHarpoonFliesAlongTheThrowersLookAndStaysWithWhatItHooks()
	{
		diver();
		throwHarpoon(20);
		EntityHarpoon thrown = Sea.all(world, EntityHarpoon.class).get(0);
		// The harpoon starts at the diver's z, -6.5, and one tick later is near -5.0, about 1.5
		// blocks ahead, with x still 0.5.
		assertEquals(-6.5D, thrown.field_70161_v, 1.0E-6D);
		world.tick();
		assertEquals(-5.0D, thrown.field_70161_v, 0.05D);
		assertEquals(0.5D, thrown.field_70165_t, 1.0E-6D);
		assertNull(thrown.getHookedEntity());

		// The lobster is placed 2 blocks ahead on the harpoon's path, so flyUntilHooked can reach
		// it.
		EntityLobster lobster = Sea.spawn(world, new EntityLobster(world, 0), 0.5D, 49.5D, -2.0D);
		assertSame(lobster, flyUntilHooked().getHookedEntity());
		// Moving the hooked lobster and ticking once puts the harpoon at its new x and z: it
		// follows what it holds.
		lobster.func_70107_b(4.5D, 47.0D, 4.5D);
		world.tick();
		assertEquals(4.5D, thrown.field_70165_t, 1.0E-6D);
		assertEquals(4.5D, thrown.field_70161_v, 1.0E-6D);
	}

	@Test
	public void aShortChargeThrowsNothing()
	{
		diver();
		// Two ticks of charge is too short: nothing is spawned and the stack stays at 0 damage.
		throwHarpoon(2);
		assertTrue(Sea.all(world, EntityHarpoon.class).isEmpty());
		assertEquals(0, harpoon.func_77952_i());
	}

	@Test
	public void aHarpoonLetsGoOfADeadCreatureAndDiesWithoutItsThrower()
	{
		diver();
		EntityClam clam = Sea.spawn(world, new EntityClam(world, 0, 1), 0.5D, 49.5D, -3.5D);
		throwHarpoon(20);
		EntityHarpoon thrown = flyUntilHooked();
		// With the clam dead, one tick frees the hook, but the harpoon lives on while it has an
		// angler.
		clam.func_70106_y();
		world.tick();
		assertNull(thrown.getHookedEntity());
		assertFalse(thrown.field_70128_L);

		// Clearing the angler makes the next tick kill the harpoon.
		thrown.angler = null;
		world.tick();
		assertTrue(thrown.field_70128_L);
	}
}
