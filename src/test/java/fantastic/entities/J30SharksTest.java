/*
 * Puts sharks and prey a few blocks apart in a water world and ticks until a watched creature is
 * hurt, then checks which one. hurt() counts a creature once field_70128_L is set or
 * func_110143_aJ falls below the base of its field_111267_a attribute, so both a kill and a
 * partial bite count. Stopping at the first hurt creature lets a test see the shark's first
 * choice.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.sharks.EntityBasicShark;
import fantastic.entities.sharks.EntityBullShark;
import fantastic.entities.sharks.EntityGreatWhite;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.Test;

/** J30: sharks wander, pick prey through getTargetPriority and bite it; only the great white goes for a player. */
public class J30SharksTest
{
	private static boolean hurt(EntityLivingBase creature)
	{
		return creature.field_70128_L || creature.func_110143_aJ() < creature.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/** Ticks until something is hurt (at most the given ticks). */
	private static void tickUntilHurt(World world, int ticks, EntityLivingBase... creatures)
	{
		for (int i = 0; i < ticks; i++)
		{
			world.tick();
			for (EntityLivingBase c : creatures) if (hurt(c)) return;
		}
	}

	@Test
	public void aGreatWhiteHuntsDownTheLargerFishFirst()
	{
		World world = Sea.sea();
		EntityGreatWhite shark = Sea.spawn(world, new EntityGreatWhite(world), -5.5D, 50.0D, 0.5D);
		EntityBasicFish small = Sea.spawn(world, new EntityBasicFish(world, 0, 0), 5.5D, 50.0D, 4.5D);
		// The large fish is the farther one, about 12.08 blocks from the shark against 11.70 for
		// the small one, so choosing it is not down to distance.
		EntityBasicFish large = Sea.spawn(world, new EntityBasicFish(world, 0, 4), 5.5D, 50.0D, -4.5D);
		tickUntilHurt(world, 400, small, large);
		assertTrue(hurt(large));
		assertFalse(hurt(small));
		assertTrue(shark.func_70068_e(large) < 16.0D);
	}

	@Test
	public void theGreatWhiteGoesForANearPlayerAndTheBullSharkDoesNot()
	{
		for (boolean great : new boolean[] {true, false})
		{
			World world = Sea.sea();
			EntityBasicShark shark = Sea.spawn(world, great ? new EntityGreatWhite(world) : new EntityBullShark(world), -4.5D, 50.0D, 0.5D);
			EntityPlayer diver = Sea.spawn(world, new EntityPlayer(world, "diver"), 4.5D, 50.0D, 0.5D);
			diver.func_189654_d(true);
			tickUntilHurt(world, 300, diver);
			// The two runs differ only in the shark class, so any difference in hurt(diver) comes
			// from the shark.
			assertEquals(great ? "great white" : "bull shark", great, hurt(diver));
		}
	}

	@Test
	public void noSharkGoesForACreativePlayer()
	{
		World world = Sea.sea();
		Sea.spawn(world, new EntityGreatWhite(world), -4.5D, 50.0D, 0.5D);
		EntityPlayer diver = Sea.spawn(world, new EntityPlayer(world, "diver"), 4.5D, 50.0D, 0.5D);
		// field_75098_d on the diver's field_71075_bZ is the one change from the great white run
		// above, and with it the diver must stay unhurt.
		diver.field_71075_bZ.field_75098_d = true;
		diver.func_189654_d(true);
		tickUntilHurt(world, 300, diver);
		assertFalse(hurt(diver));
	}

	/** Sharks weigh fish alone: no other shark, and a lobster spawned last does not spoil the hunt. */
	@Test
	public void aGreatWhiteLeavesASharkAloneAndBitesTheFishBesideALobster()
	{
		World world = Sea.sea();
		Sea.spawn(world, new EntityGreatWhite(world), -4.5D, 50.0D, 0.5D);
		EntityBullShark bull = Sea.spawn(world, new EntityBullShark(world), 4.5D, 50.0D, 0.5D);
		tickUntilHurt(world, 300, bull);
		assertFalse(hurt(bull));
		// The bull shark is removed with func_70106_y before the prey appears, leaving the great
		// white as the only shark.
		bull.func_70106_y();
		EntityBasicFish fish = Sea.spawn(world, new EntityBasicFish(world, 0, 2), 4.5D, 50.0D, 4.5D);
		EntityLobster lobster = Sea.spawn(world, new EntityLobster(world, 0), 4.5D, 40.0D, -4.5D);
		tickUntilHurt(world, 400, fish, lobster);
		assertTrue(hurt(fish));
		assertFalse(hurt(lobster));
	}

	@Test
	public void aLoneSharkWandersInTheWaterAndBitesEveryTwentyTicks()
	{
		World world = Sea.sea();
		EntityBullShark shark = Sea.spawn(world, new EntityBullShark(world), 0.5D, 50.0D, 0.5D);
		double travelled = 0.0D;
		for (int i = 0; i < 300; i++)
		{
			world.tick();
			travelled += Math.sqrt(shark.func_70092_e(shark.field_70142_S, shark.field_70137_T, shark.field_70136_U));
			assertTrue(shark.func_70090_H());
		}
		assertTrue("travelled " + travelled, travelled > 5.0D);

		// The fish is spawned on the shark's own position and reads 11 after one tick. Nineteen
		// more ticks leave it at 11, so no second bite lands within the 20 ticks.
		EntityBasicFish fish = Sea.spawn(world, new EntityBasicFish(world, 0, 4), shark.field_70165_t, shark.field_70163_u, shark.field_70161_v);
		world.tick();
		assertEquals(11.0F, fish.func_110143_aJ(), 0.0F);
		Sea.tick(world, 19);
		assertEquals(11.0F, fish.func_110143_aJ(), 0.0F);
	}
}
