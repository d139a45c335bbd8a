/*
 * Tests how biting fish deal with a fishing hook. hooked() builds a sea world with an angler on a
 * stone pad at a corner, spawns the fish and a hook just above it, stores the hook in the angler's
 * field_71104_cf and ticks once so the fish can bite. The hold is read from the hook's
 * field_146043_c and from the fish's getBobberID by reflection, which gives the hook's id while
 * held and -1 once let go. Each hooked() call overwrites world, angler and hook, so every loop
 * pass works on the latest world.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import org.junit.Test;

/** J23: fish bite a fishing hook, are pulled toward the angler and let go when the line is gone. */
public class J23HookTest
{
	/** Every swimmer that bites; the mossy has no bite of its own (it only keeps a hook it has). */
	private static final List<Function<World, EntityWaterMob>> BITERS = Arrays.asList(
		w -> new EntityBasicFish(w, 3, 2), w -> new EntityCaveFish(w, 2), w -> new EntityFeeder(w, 2),
		w -> new EntityCatfish(w, 2), w -> new EntitySalmon(w, 2, 0), w -> new EntityTuna(w, 2),
		w -> new EntitySailfish(w), w -> new EntityFungus(w, 2), w -> new EntityMantaRay(w, 2));

	private World world;
	private EntityPlayer angler;
	private EntityFishHook hook;

	/** An angler on a stone corner above the water, the hook cast onto the fish. */
	private EntityWaterMob hooked(Function<World, EntityWaterMob> make)
	{
		world = Sea.sea();
		// A 3 by 3 stone pad at y 62, from -8 to -6 on x and z, for the angler to stand on above
		// the water.
		Sea.fill(world, Blocks.field_150348_b, -8, 62, -8, -6, 62, -6);
		angler = Sea.spawn(world, new EntityPlayer(world, "angler"), -6.5D, 63.0D, -6.5D);
		EntityWaterMob fish = Sea.spawn(world, make.apply(world), 4.5D, 55.5D, 4.5D);
		// The hook starts 0.3 above the fish at the same x and z, close enough to be bitten on the
		// first tick.
		hook = Sea.spawn(world, new EntityFishHook(world, angler), 4.5D, 55.8D, 4.5D);
		angler.field_71104_cf = hook;
		world.tick();
		return fish;
	}

	private static int bobberId(EntityWaterMob fish) throws Exception
	{
		// Called by reflection since EntityWaterMob has no such getter; -1 means no hook.
		return (Integer)fish.getClass().getMethod("getBobberID").invoke(fish);
	}

	/** A fish struggles against the pull, so it is the mean that comes well nearer. */
	@Test
	public void aFishBitesTheHookAndIsPulledTowardTheAngler() throws Exception
	{
		double pulledIn = 0.0D;
		for (Function<World, EntityWaterMob> make : BITERS)
		{
			EntityWaterMob fish = hooked(make);
			String name = fish.getClass().getSimpleName();
			assertSame(name, fish, hook.field_146043_c);
			// After the single tick in hooked(), the fish reports the id of this very hook.
			assertEquals(name, hook.func_145782_y(), bobberId(fish));
			// nearest keeps the least distance over 300 ticks, so a fish that struggles back out
			// still counts its best pull.
			double start = Math.sqrt(fish.func_70068_e(angler)), nearest = start;
			for (int i = 0; i < 300; i++)
			{
				world.tick();
				nearest = Math.min(nearest, Math.sqrt(fish.func_70068_e(angler)));
			}
			assertSame(name, fish, hook.field_146043_c);
			// Still hooked after 300 ticks, and the hook stays within 1 block of the fish along x.
			assertEquals(name, fish.field_70165_t, hook.field_70165_t, 1.0D);
			pulledIn += start - nearest;
		}
		// The mean pull over all nine kinds must exceed 3 blocks, so a weak kind can be offset by
		// the others.
		assertTrue("pulled in " + pulledIn, pulledIn / BITERS.size() > 3.0D);
	}

	/** Basic fish, catfish, salmon and tuna kinds struggle: a hooked fish flees its angler at double speed. */
	@Test
	public void aHookedFishStrugglesAgainstItsAngler() throws Exception
	{
		// The first seven factories; fungus and manta ray are left out.
		for (Function<World, EntityWaterMob> make : BITERS.subList(0, 7))
		{
			EntityWaterMob fish = hooked(make);
			boolean struggled = false;
			// Stops at the first tick at speed 2, looking at most 40 ticks.
			for (int i = 0; i < 40 && !struggled; i++)
			{
				world.tick();
				struggled = fish.getClass().getField("extraSpeed").getInt(fish) == 2;
			}
			assertTrue(fish.getClass().getSimpleName(), struggled);
		}
	}

	@Test
	public void aFishLetsGoOnceTheAnglerHasNoLineOut() throws Exception
	{
		for (Function<World, EntityWaterMob> make : BITERS)
		{
			EntityWaterMob fish = hooked(make);
			// With the angler's line field cleared, the fish lets go on the next tick.
			angler.field_71104_cf = null;
			world.tick();
			assertEquals(fish.getClass().getSimpleName(), -1, bobberId(fish));
		}
	}

	@Test
	public void aFishLetsGoOfADeadHook() throws Exception
	{
		for (Function<World, EntityWaterMob> make : BITERS)
		{
			EntityWaterMob fish = hooked(make);
			hook.func_70106_y();
			// Two ticks after the hook dies, the fish reports -1.
			Sea.tick(world, 2);
			assertEquals(fish.getClass().getSimpleName(), -1, bobberId(fish));
		}
	}

	/** Hooking is the server's: a client's fish leave the hook free and the line out. */
	@Test
	public void onAClientWorldTheFishLeavesTheHookToTheServer()
	{
		for (Function<World, EntityWaterMob> make : BITERS)
		{
			// Sea.load is called on every pass, before a new world is built directly rather than
			// through Sea.
			Sea.load();
			World world = new World(true);
			Sea.fill(world, Blocks.field_150355_j, -8, -4, -8, 8, 4, 8);
			angler = Sea.spawn(world, new EntityPlayer(world, "angler"), 0.5D, 6.0D, 0.5D);
			EntityWaterMob fish = Sea.spawn(world, make.apply(world), 0.5D, 0.5D, 0.5D);
			hook = Sea.spawn(world, new EntityFishHook(world, angler), 0.5D, 0.8D, 0.5D);
			angler.field_71104_cf = hook;
			Sea.tick(world, 2);
			// After two ticks the hook still holds nothing and the angler keeps the same hook.
			assertNull(fish.getClass().getSimpleName(), hook.field_146043_c);
			assertSame(hook, angler.field_71104_cf);
		}
	}
}
