/*
 * Tests the swimming shared by ten fish kinds, each built by a factory in FISH, in sea, pond, land
 * and one-chunk tank worlds from Sea. Values that EntityWaterMob does not declare are read by
 * reflection, so every listed class needs a public getIsOutOfWater method and a public extraSpeed
 * field. Each test starts a fresh world per kind, so one fish's movement cannot disturb another's
 * check. Some tests take sublists by position: 0 to 9 leaves out the manta ray and 7 to 10 picks
 * the fungus, mossy and manta ray, so the list order matters.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import org.junit.Test;

/** J22: the fish swim toward targets in water, turn at walls, flee a near player and flop on land. */
public class J22FishSwimTest
{
	/** The ten swimmers at size index 2. */
	private static final List<Function<World, EntityWaterMob>> FISH = Arrays.asList(
		w -> new EntityBasicFish(w, 3, 2), w -> new EntityCaveFish(w, 2), w -> new EntityFeeder(w, 2),
		w -> new EntityCatfish(w, 2), w -> new EntitySalmon(w, 2, 0), w -> new EntityTuna(w, 2),
		w -> new EntitySailfish(w), w -> new EntityFungus(w, 2), w -> new EntityMossy(w, 2), w -> new EntityMantaRay(w, 2));

	/**
	 * Invoked by name because the getter is not on EntityWaterMob; in these tests it reads 1 in
	 * water and 0 on land.
	 */
	private static int outOfWaterFlag(EntityWaterMob fish) throws Exception
	{
		return (Integer)fish.getClass().getMethod("getIsOutOfWater").invoke(fish);
	}

	private static int extraSpeed(EntityWaterMob fish) throws Exception
	{
		// getField finds only a public field; it reads 1 at normal pace and 2 while fleeing or
		// struggling.
		return fish.getClass().getField("extraSpeed").getInt(fish);
	}

	/** Three of each kind, as a fish may idle for a while. */
	@Test
	public void everyFishSwimsAboutInTheWater() throws Exception
	{
		for (Function<World, EntityWaterMob> make : FISH)
		{
			World world = Sea.sea();
			EntityWaterMob[] fish = new EntityWaterMob[3];
			// Three fish at x -4.5, 0 and 4.5, far enough apart to swim on their own.
			for (int k = 0; k < 3; k++) fish[k] = Sea.spawn(world, make.apply(world), 4.5D * (k - 1), 50.5D, 0.5D);
			String name = fish[0].getClass().getSimpleName();
			double travelled = 0.0D;
			for (int i = 0; i < 300; i++)
			{
				world.tick();
				for (EntityWaterMob f : fish)
				{
					// Adds each fish's step this tick, the distance to the position held in the
					// three fields passed, summed over 300 ticks and all three fish.
					travelled += Math.sqrt(f.func_70092_e(f.field_70142_S, f.field_70137_T, f.field_70136_U));
					assertTrue(name + " left the water", f.func_70090_H());
				}
			}
			// The total must pass 3 blocks, so one fish idling the whole time does not fail its
			// kind.
			assertTrue(name + " travelled " + travelled, travelled > 3.0D);
			assertEquals(1, outOfWaterFlag(fish[0]));
		}
	}

	@Test
	public void everyFishTurnsAsideBeforeAWallAhead()
	{
		for (Function<World, EntityWaterMob> make : FISH)
		{
			World world = Sea.pond();
			// A stone wall at x 8 across the pond; the fish starts 2.5 blocks short of it, given
			// 0.3 in the motion field asserted below, and must be under 0.1 either way after one
			// tick.
			Sea.fill(world, Blocks.field_150348_b, 8, -4, -8, 8, 4, 8);
			EntityWaterMob fish = Sea.spawn(world, make.apply(world), 5.5D, 0.5D, 0.5D);
			fish.field_70159_w = 0.3D;
			world.tick();
			assertTrue(fish.getClass().getSimpleName() + " kept on at " + fish.field_70159_w, Math.abs(fish.field_70159_w) < 0.1D);
		}
	}

	/**
	 * The manta ray alone does not flee. A fleeing fish may pick a new target at once, which sets
	 * its speed back, so of five fish at least one is seen fleeing. On average the five end farther
	 * from the player, but for the basic fish, cave fish and feeder, which scatter to a random spot.
	 */
	@Test
	public void everyFishButTheMantaRayFleesANearPlayerAtDoubleSpeed() throws Exception
	{
		for (Function<World, EntityWaterMob> make : FISH.subList(0, 9))
		{
			World world = Sea.sea();
			EntityWaterMob[] fish = new EntityWaterMob[5];
			// Five fish stacked at y 46.5, 48.5 up to 54.5 on one column.
			for (int k = 0; k < 5; k++) fish[k] = Sea.spawn(world, make.apply(world), 0.5D, 46.5D + 2.0D * k, 0.5D);
			world.tick();
			// One tick with no player, so every fish is at speed 1 before the player appears.
			for (EntityWaterMob f : fish) assertEquals(1, extraSpeed(f));
			EntityPlayer player = Sea.spawn(world, new EntityPlayer(world, "diver"), 3.5D, 50.5D, 0.5D);
			player.func_189654_d(true);
			// For each fish, its start and the unit vector from the player to it; the fish at y
			// 50.5 is 3 blocks from the player at x 3.5, so its vector is (-1, 0, 0).
			double[][] line = new double[5][];
			for (int k = 0; k < 5; k++)
			{
				EntityWaterMob f = fish[k];
				double dx = f.field_70165_t - player.field_70165_t, dy = f.field_70163_u - player.field_70163_u, dz = f.field_70161_v - player.field_70161_v, d = Math.sqrt(dx * dx + dy * dy + dz * dz);
				line[k] = new double[] {f.field_70165_t, f.field_70163_u, f.field_70161_v, dx / d, dy / d, dz / d};
			}
			boolean fled = false;
			for (int i = 0; i < 60; i++)
			{
				world.tick();
				// OR over every tick and fish: one sighting at speed 2 is enough, as a fish may
				// drop back at once.
				for (EntityWaterMob f : fish) fled |= extraSpeed(f) == 2;
			}
			String name = fish[0].getClass().getSimpleName();
			assertTrue(name, fled);
			// The mean move along the line from the player through where each fish stood; the first three kinds scatter.
			double away = 0.0D;
			for (int k = 0; k < 5; k++)
			{
				double[] l = line[k];
				// Each term is a fish's displacement projected on its unit vector, already divided
				// by five, so the sum is the mean.
				away += ((fish[k].field_70165_t - l[0]) * l[3] + (fish[k].field_70163_u - l[1]) * l[4] + (fish[k].field_70161_v - l[2]) * l[5]) / 5.0D;
			}
			// The first three kinds in FISH pass whatever their mean; the rest must end farther
			// from the player.
			assertTrue(name + " moved away " + away, FISH.indexOf(make) < 3 || away > 0.0D);
		}
	}

	/** In water kept inside one chunk, salmon and tuna still draw each new wait afresh. */
	@Test
	public void salmonAndTunaDrawEachWaitAfreshWithinOneChunk()
	{
		World world = Sea.world();
		// The stone box spans x and z 0 to 15, one chunk, with water inside from 1 to 14, so the
		// fish never leave that chunk.
		Sea.fill(world, Blocks.field_150348_b, 0, 47, 0, 15, 63, 15);
		Sea.fill(world, Blocks.field_150355_j, 1, 48, 1, 14, 63, 14);
		EntitySalmon salmon = Sea.spawn(world, new EntitySalmon(world, 2, 0), 4.5D, 55.5D, 7.5D);
		EntityTuna tuna = Sea.spawn(world, new EntityTuna(world, 2), 10.5D, 55.5D, 7.5D);
		Set<Integer> salmonWaits = new HashSet<>(), tunaWaits = new HashSet<>();
		for (int i = 0; i < 300; i++)
		{
			// A rise in movementskip over a tick means a new wait was drawn, and its value is kept
			// in the set.
			int s = salmon.movementskip, t = tuna.movementskip;
			world.tick();
			if (salmon.movementskip > s) salmonWaits.add(salmon.movementskip);
			if (tuna.movementskip > t) tunaWaits.add(tuna.movementskip);
		}
		// More than one distinct wait for each fish shows the waits are not all the same value.
		assertTrue("salmon " + salmonWaits + ", tuna " + tunaWaits, salmonWaits.size() > 1 && tunaWaits.size() > 1);
	}

	@Test
	public void everyFishFlopsAboutOnLand() throws Exception
	{
		for (Function<World, EntityWaterMob> make : FISH)
		{
			World world = Sea.land();
			EntityWaterMob fish = Sea.spawn(world, make.apply(world), 0.5D, 1.0D, 0.5D);
			// Five ticks to settle before recording x and z, then forty more to move.
			Sea.tick(world, 5);
			double x = fish.field_70165_t, z = fish.field_70161_v;
			Sea.tick(world, 40);
			assertEquals(0, outOfWaterFlag(fish));
			// The fish's own current y is passed, so only horizontal movement counts.
			assertTrue(fish.getClass().getSimpleName() + " lay still", fish.func_70092_e(x, fish.field_70163_u, z) > 0.0D);
			// The height stays within 0.5 of 1.0: flopping does not carry the fish off the ground.
			assertEquals(1.0D, fish.field_70163_u, 0.5D);
		}
	}

	@Test
	public void aBasicFishOnLandSuffocatesAfterAHundredTicks()
	{
		World world = Sea.land();
		EntityBasicFish fish = Sea.spawn(world, new EntityBasicFish(world, 0, 2), 0.5D, 1.0D, 0.5D);
		// After 119 ticks on land health is still 15; the 120th tick takes 2, the first loss.
		Sea.tick(world, 119);
		assertEquals(15.0F, fish.func_110143_aJ(), 0.0F);
		Sea.tick(world, 1);
		assertEquals(13.0F, fish.func_110143_aJ(), 0.0F);
	}

	/**
	 * The fungus, mossy and manta ray ease their motion toward the target along x
	 * too (their first position, 0 0 0, is their target: along -x here).
	 */
	@Test
	public void fungusMossyAndMantaRayCloseInOnTheirTargetAlongX()
	{
		for (Function<World, EntityWaterMob> make : FISH.subList(7, 10))
		{
			World world = Sea.pond();
			EntityWaterMob fish = Sea.spawn(world, make.apply(world), 6.5D, 0.5D, 0.5D);
			world.tick();
			// From x 6.5 the target at the origin lies along -x, so one tick must give x motion
			// below -0.001.
			assertTrue(fish.getClass().getSimpleName() + " motion x " + fish.field_70159_w, fish.field_70159_w < -0.001D);
		}
	}
}
