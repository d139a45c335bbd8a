/*
 * Runs lobsters for many ticks in a water world and on land. Each tick's horizontal step is the
 * hypotenuse of the x and z change between field_70165_t/field_70161_v and
 * field_70142_S/field_70136_U. The sea test holds every lobster's field_70163_u at 40 within 0.01
 * on every tick, swims included. The sound test samples func_184639_G and func_184601_bQ 200 times
 * to collect every distinct result.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.HashSet;
import java.util.Set;

import fantastic.events.FantasticSounds;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.junit.Test;

/** J27: the lobster walks and swims, with idle and hurt sounds. */
public class J27LobsterTest
{
	/** Walks settle near 0.04 blocks a tick under water, swims near 0.1 (a fifth of the starts). */
	@Test
	public void lobstersWalkTheSeaFloorAndSometimesSwim()
	{
		World world = Sea.sea();
		EntityLobster[] lobsters = new EntityLobster[4];
		// The four lobsters sit at x -6, -2, 2 and 6, four blocks apart, which gives four chances
		// per run for a swim to start.
		for (int k = 0; k < 4; k++) lobsters[k] = Sea.spawn(world, new EntityLobster(world, 1), 4.0D * k - 6.0D, 40.0D, 0.5D);
		double walked = 0.0D, fastest = 0.0D;
		for (int i = 0; i < 1500; i++)
		{
			world.tick();
			for (EntityLobster lobster : lobsters)
			{
				double step = Math.hypot(lobster.field_70165_t - lobster.field_70142_S, lobster.field_70161_v - lobster.field_70136_U);
				walked += step;
				fastest = Math.max(fastest, step);
				assertEquals(40.0D, lobster.field_70163_u, 0.01D);
			}
		}
		assertTrue("walked " + walked, walked > 10.0D);
		// 0.07 lies between the two paces in the method comment, so passing it means at least one
		// tick was a swim.
		assertTrue("never swam: " + fastest, fastest > 0.07D);
		assertFalse(lobsters[0].getIsOutOfWater());
	}

	@Test
	public void aLobsterWalksOnLand()
	{
		World world = Sea.land();
		EntityLobster lobster = Sea.spawn(world, new EntityLobster(world, 1), 0.5D, 1.0D, 0.5D);
		double walked = 0.0D;
		for (int i = 0; i < 400; i++)
		{
			world.tick();
			walked += Math.hypot(lobster.field_70165_t - lobster.field_70142_S, lobster.field_70161_v - lobster.field_70136_U);
		}
		assertTrue(lobster.getIsOutOfWater());
		assertEquals(1.0D, lobster.field_70163_u, 1.0E-6D);
		assertTrue("walked " + walked, walked > 0.5D);
		// func_110143_aJ stays at exactly 15 across 400 ticks on land, so being out of water costs
		// the lobster nothing here.
		assertEquals(15.0F, lobster.func_110143_aJ(), 0.0F);
	}

	@Test
	public void aLobsterClicksWithEitherIdleSoundAndMostlyCriesWhenHurt()
	{
		World world = Sea.sea();
		EntityLobster lobster = new EntityLobster(world, 0);
		Set<SoundEvent> idle = new HashSet<>(), hurt = new HashSet<>();
		for (int i = 0; i < 200; i++)
		{
			idle.add(lobster.func_184639_G());
			hurt.add(lobster.func_184601_bQ(DamageSource.field_76367_g));
		}
		assertEquals(new HashSet<>(java.util.Arrays.asList(FantasticSounds.LOBSTER_IDLE1, FantasticSounds.LOBSTER_IDLE2)), idle);
		// null is an expected hurt result, so some hurt calls give no sound. Over 200 draws, both
		// the sound and the null must appear.
		assertEquals(new HashSet<>(java.util.Arrays.asList(FantasticSounds.LOBSTER_HURT, null)), hurt);
		assertNotNull(FantasticSounds.LOBSTER_IDLE1);
	}
}
