/*
 * Tests what creatures drop on death. kill() spawns one creature in a fresh sea world, deals 1000
 * damage of one source, ticks once and returns the world with whatever was dropped. range()
 * repeats that for a given number of deaths and keeps the least and most of one item seen. Drops
 * are random, so the asserted pairs are the extremes seen over that many deaths, and a pair like
 * {1, 1} says the count never varied.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.function.Function;

import fantastic.entities.sharks.EntityGreatWhite;
import fantastic.items.FantasticItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** J24: death drops. */
public class J24DropsTest
{
	@BeforeClass
	public static void load()
	{
		Sea.load();
	}

	/** Kills a fresh creature in water and gives the world with its drops. */
	private static World kill(Function<World, EntityLivingBase> make)
	{
		World world = Sea.sea();
		EntityLivingBase creature = Sea.spawn(world, make.apply(world), 0.5D, 50.0D, 0.5D);
		// The damage must be accepted, and the tick after it is needed before the creature reads
		// as dead.
		assertTrue(creature.func_70097_a(DamageSource.field_76380_i, 1000.0F));
		world.tick();
		assertTrue(creature.field_70128_L);
		return world;
	}

	/** The least and most of an item dropped over a number of deaths. */
	private static int[] range(Function<World, EntityLivingBase> make, Item item, int deaths)
	{
		// The least starts at Integer.MAX_VALUE so the first death sets it; the most starts at 0,
		// as a count is never below it.
		int[] minMax = {Integer.MAX_VALUE, 0};
		for (int i = 0; i < deaths; i++)
		{
			// Each death has its own world, so counts never mix across deaths.
			int n = Sea.dropped(kill(make), item);
			minMax[0] = Math.min(minMax[0], n);
			minMax[1] = Math.max(minMax[1], n);
		}
		return minMax;
	}

	@Test
	public void aLargeFishDropsOneToFiveRawFillets()
	{
		// A fish of size index 4 must show both 1 and 5 fillets, and nothing outside that, over 60
		// deaths.
		assertArrayEquals(new int[] {1, 5}, range(w -> new EntityBasicFish(w, 0, 4), FantasticItems.filletRaw, 60));
	}

	@Test
	public void aLegendaryFishDropsUpToTen()
	{
		// A size-0 fish given render size 1.8; the most seen in 60 deaths must be above 5 and at
		// most 10.
		int[] legendary = range(w -> {EntityBasicFish f = new EntityBasicFish(w, 0, 0); f.setRenderSize(1.8F); return f;}, FantasticItems.filletRaw, 60);
		assertTrue(legendary[1] > 5 && legendary[1] <= 10);
	}

	@Test
	public void aLobsterDropsATailAndSometimesClaws()
	{
		assertArrayEquals(new int[] {1, 1}, range(w -> new EntityLobster(w, 0), FantasticItems.tailRaw, 20));
		// Claws vary from 0 to 2 over 60 deaths, while the tail is always exactly one.
		assertArrayEquals(new int[] {0, 2}, range(w -> new EntityLobster(w, 0), FantasticItems.clawRaw, 60));
	}

	@Test
	public void aSmallCrabDropsACrabLegAndSometimesSmallClawsButNoLobsterParts()
	{
		assertArrayEquals(new int[] {1, 1}, range(EntitySmallCrab::new, FantasticItems.crableg, 20));
		assertArrayEquals(new int[] {0, 2}, range(EntitySmallCrab::new, FantasticItems.smallclaw, 60));
		// No lobster tail in any of 20 crab deaths.
		assertArrayEquals(new int[] {0, 0}, range(EntitySmallCrab::new, FantasticItems.tailRaw, 20));
	}

	@Test
	public void aBlooperDropsOneToThreeInkSacs()
	{
		assertArrayEquals(new int[] {1, 3}, range(EntityBlooper::new, Items.field_151100_aR, 40));
		// Every item from one blooper death has damage value 0.
		for (EntityItem ink : Sea.all(kill(EntityBlooper::new), EntityItem.class))
		{
			assertEquals(0, ink.func_92059_d().func_77952_i());
		}
	}

	@Test
	public void aClamDropsTheShellOfItsKind()
	{
		World world = kill(w -> new EntityClam(w, 3, 1));
		assertEquals(1, Sea.dropped(world, FantasticItems.clamShell));
		// The clam built with 3 as its first argument drops a shell whose damage value is 3.
		assertEquals(3, Sea.all(world, EntityItem.class).get(0).func_92059_d().func_77952_i());
	}

	@Test
	public void aFungusDropsFilletsAndMushrooms()
	{
		assertArrayEquals(new int[] {1, 1}, range(w -> new EntityFungus(w, 0), FantasticItems.filletRaw, 10));
		// Each of the two mushroom blocks drops 0 or 1 times, seen both ways over 40 deaths.
		assertArrayEquals(new int[] {0, 1}, range(w -> new EntityFungus(w, 0), Item.func_150898_a(Blocks.field_150420_aW), 40));
		assertArrayEquals(new int[] {0, 1}, range(w -> new EntityFungus(w, 0), Item.func_150898_a(Blocks.field_150419_aX), 40));
	}

	@Test
	public void aSharkDropsAFinAndOneOrTwoTeeth()
	{
		assertArrayEquals(new int[] {1, 1}, range(EntityGreatWhite::new, FantasticItems.sharkFin, 5));
		// Teeth show both 1 and 2 over 30 deaths; the fin is always one.
		assertArrayEquals(new int[] {1, 2}, range(EntityGreatWhite::new, FantasticItems.sharkTooth, 30));
	}
}
