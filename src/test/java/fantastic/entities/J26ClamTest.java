/*
 * Checks the clam's pearl and closing rules. Clams are spawned in a water world or on land, the
 * world is ticked, and func_184199_a is called as a player's use. A second use after reopening
 * must leave the Sea.dropped pearl count at one.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.items.FantasticItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.junit.Test;

/** J26: an open clam gives its pearl once; it closes when hurt or out of water. */
public class J26ClamTest
{
	/**
	 * Interacts from the player's main hand with a zero hit vector, which none of these tests
	 * vary.
	 */
	private static EnumActionResult open(EntityClam clam, EntityPlayer player)
	{
		return clam.func_184199_a(player, new Vec3d(0.0D, 0.0D, 0.0D), EnumHand.MAIN_HAND);
	}

	@Test
	public void anOpenClamGivesItsPearlOnceAndCloses()
	{
		World world = Sea.sea();
		EntityClam clam = Sea.spawn(world, new EntityClam(world, 1, 0), 0.5D, 40.0D, 0.5D);
		EntityPlayer player = Sea.spawn(world, new EntityPlayer(world, "diver"), 1.5D, 40.0D, 0.5D);
		world.tick();
		assertFalse(clam.getIsClosed());
		open(clam, player);
		assertEquals(1, Sea.dropped(world, FantasticItems.pearl));
		assertTrue(clam.getIsClosed());
		assertEquals(1, clam.getHasPearl());

		// getHasPearl still reads 1 after the pearl dropped, yet reopening and using again must
		// not raise the dropped count, so the pearl is given once.
		clam.setIsClosed(false);
		open(clam, player);
		assertEquals(1, Sea.dropped(world, FantasticItems.pearl));
	}

	@Test
	public void aClamWithoutAPearlOrClosedGivesNone()
	{
		World world = Sea.sea();
		EntityPlayer player = new EntityPlayer(world, "diver");
		EntityClam empty = Sea.spawn(world, new EntityClam(world, 0, 3), 0.5D, 40.0D, 0.5D);
		EntityClam closed = Sea.spawn(world, new EntityClam(world, 0, 0), 2.5D, 40.0D, 0.5D);
		closed.setIsClosed(true);
		// The (0, 3) clam answers PASS. The closed clam's result is not checked, only that neither
		// clam adds a pearl.
		assertEquals(EnumActionResult.PASS, open(empty, player));
		open(closed, player);
		assertEquals(0, Sea.dropped(world, FantasticItems.pearl));
	}

	@Test
	public void aClamClosesWhenHurtInWater()
	{
		World world = Sea.sea();
		EntityClam clam = Sea.spawn(world, new EntityClam(world, 0, 0), 0.5D, 40.0D, 0.5D);
		world.tick();
		assertFalse(clam.getIsClosed());
		// The clam is hurt by field_76367_g first and checked after the following tick, so
		// hurt-then-tick is the order being tested.
		clam.func_70097_a(DamageSource.field_76367_g, 1.0F);
		world.tick();
		assertTrue(clam.getIsClosed());
	}

	@Test
	public void aClamClosesOutOfWater()
	{
		World world = Sea.land();
		// At y 1 in the land world the clam is out of water from its first tick, so both flags
		// read true.
		EntityClam clam = Sea.spawn(world, new EntityClam(world, 0, 0), 0.5D, 1.0D, 0.5D);
		world.tick();
		assertTrue(clam.getIsClosed());
		assertTrue(clam.getIsOutOfWater());
	}
}
