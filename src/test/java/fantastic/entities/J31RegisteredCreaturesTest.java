package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.sharks.EntityHammerHead;
import fantastic.entities.sharks.EntityTigerShark;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

/** J31: the other registered creatures are made by the registry and tick. */
public class J31RegisteredCreaturesTest
{
	private static Entity make(World world, String name)
	{
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("fantastic", name));
		return entry.newInstance(world);
	}

	@Test
	public void theRegistryMakesTheOtherCreaturesAndTheyTick()
	{
		String[] names = {"starfish", "creepedo", "small_crab", "sand_striker", "nurse_shark", "hammerhead_shark", "tiger_shark", "lobster_pot"};
		Class<?>[] classes = {EntityStarfish.class, EntityCreepedo.class, EntitySmallCrab.class, EntitySandStriker.class, EntityNurseShark.class, EntityHammerHead.class, EntityTigerShark.class, EntityLobsterPot.class};
		for (int i = 0; i < names.length; i++)
		{
			World world = Sea.sea();
			Entity made = Sea.spawn(world, make(world, names[i]), 0.5D, 45.0D, 0.5D);
			assertSame(classes[i], made.getClass());
			Sea.tick(world, 200);
			assertFalse(names[i], made.field_70128_L);
			assertTrue(names[i], Sea.all(world, Entity.class).contains(made));
		}
	}

	@Test
	public void aStarfishSinksToTheFloorAndKeepsItsAirOnLand()
	{
		World world = Sea.sea();
		EntityStarfish star = Sea.spawn(world, new EntityStarfish(world, 2), 0.5D, 50.0D, 0.5D);
		Sea.tick(world, 200);
		assertEquals(40.0D, star.field_70163_u, 0.01D);
		assertEquals(0.5D, star.field_70165_t, 1.0E-6D);

		World land = Sea.land();
		EntityStarfish dry = Sea.spawn(land, new EntityStarfish(land, 2), 0.5D, 1.0D, 0.5D);
		int air = dry.func_70086_ai();
		Sea.tick(land, 400);
		assertEquals(air, dry.func_70086_ai());
		assertFalse(dry.field_70128_L);
	}

	@Test
	public void theLobsterKindWalkOnTheBeach()
	{
		World land = Sea.land();
		Entity crab = Sea.spawn(land, new EntitySmallCrab(land), 0.5D, 1.0D, 0.5D);
		Entity striker = Sea.spawn(land, new EntitySandStriker(land), 4.5D, 1.0D, 4.5D);
		double walked = 0.0D;
		for (int i = 0; i < 400; i++)
		{
			land.tick();
			for (Entity e : new Entity[] {crab, striker}) walked += Math.hypot(e.field_70165_t - e.field_70142_S, e.field_70161_v - e.field_70136_U);
		}
		assertTrue("walked " + walked, walked > 1.0D);
	}

	@Test
	public void aCreepedoFleesANearPlayerAsTheFishItIs()
	{
		World world = Sea.sea();
		EntityPlayer diver = Sea.spawn(world, new EntityPlayer(world, "diver"), 3.5D, 50.0D, 0.5D);
		diver.func_189654_d(true);
		EntityCreepedo creepedo = Sea.spawn(world, new EntityCreepedo(world, diver, 2), 0.5D, 50.0D, 0.5D);
		Sea.tick(world, 2);
		assertEquals(2, creepedo.extraSpeed);
		assertEquals(1, creepedo.getIsOutOfWater());
	}
}
