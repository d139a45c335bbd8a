/*
 * Tests that creatures keep their state through a save and load. reload() writes an entity into a
 * new compound, builds a new instance of the same class through its EntityRegistry entry in the
 * same world, and reads the compound into it, so each asserted value has come through NBT. Classes
 * with no common getter are driven by reflection through get() and getMethod, so each listed class
 * needs the named public methods.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import java.util.Arrays;
import java.util.function.Function;

import fantastic.entities.sharks.EntityBullShark;
import fantastic.entities.sharks.EntityGreatWhite;
import fantastic.entities.sharks.EntityTigerShark;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.junit.Test;

/** J25: creatures keep size, texture and flags through NBT. */
public class J25SaveLoadTest
{
	/** Saves the creature and loads it back as the registry makes it on a world load. */
	@SuppressWarnings("unchecked")
	private static <T extends Entity> T reload(T entity)
	{
		NBTTagCompound tag = entity.func_189511_e(new NBTTagCompound());
		// An unregistered class fails here; the cast back to T is unchecked, hence the
		// suppression.
		T loaded = (T)EntityRegistry.getEntry(entity.getClass()).newInstance(entity.field_70170_p);
		loaded.func_70020_e(tag);
		return loaded;
	}

	private static Object get(Object o, String getter) throws Exception
	{
		return o.getClass().getMethod(getter).invoke(o);
	}

	@Test
	public void aFishKeepsItsTextureSizeNameAndFlags()
	{
		World world = Sea.sea();
		// Texture 4 and size index 4; the spawn flag and a custom name are then set so all of them
		// cross the save.
		EntityBasicFish fish = Sea.spawn(world, new EntityBasicFish(world, 4, 4), 0.5D, 50.5D, 0.5D);
		fish.setHasNotSpawned(false);
		fish.func_96094_a("Nemo");
		// One tick in water before saving, so the out-of-water flag saved reads 1.
		world.tick();
		EntityBasicFish loaded = reload(fish);
		assertEquals(4, loaded.getTexture());
		// Size index 4 comes back as render size 1.3.
		assertEquals(1.3F, loaded.getRenderSize(), 0.0F);
		assertFalse(loaded.getHasNotSpawned());
		assertEquals(1, loaded.getIsOutOfWater());
		assertEquals("Nemo", loaded.func_95999_t());
	}

	@Test
	public void everySwimmerKeepsItsSizeAndFlags() throws Exception
	{
		World world = Sea.sea();
		// Ten swimmers, the creepedo among them with null as its second argument.
		for (Function<World, Entity> make : Arrays.<Function<World, Entity>>asList(w -> new EntityCaveFish(w, 4), w -> new EntityFeeder(w, 4),
			w -> new EntityCatfish(w, 4), w -> new EntitySalmon(w, 4, 1), w -> new EntityTuna(w, 4), EntitySailfish::new, w -> new EntityFungus(w, 4),
			w -> new EntityMossy(w, 4), w -> new EntityMantaRay(w, 4), w -> new EntityCreepedo(w, null, 3)))
		{
			Entity fish = make.apply(world);
			// getMethod matches the declared parameter types exactly, so float and boolean must be
			// the primitive types here.
			fish.getClass().getMethod("setRenderSize", float.class).invoke(fish, 1.8F);
			fish.getClass().getMethod("setHasNotSpawned", boolean.class).invoke(fish, false);
			Entity loaded = reload(fish);
			String name = fish.getClass().getSimpleName();
			// The boxed Float returned by reflection is unboxed for the float comparison with 1.8.
			assertEquals(name, 1.8F, (Float)get(loaded, "getRenderSize"), 0.0F);
			assertEquals(name, false, get(loaded, "getHasNotSpawned"));
		}
	}

	@Test
	public void aCreepedoKeepsItsType()
	{
		// The type 3 given to the constructor must come back after the load.
		assertEquals(3, reload(new EntityCreepedo(Sea.sea(), null, 3)).getType());
	}

	@Test
	public void floorCreaturesKeepTheirKind()
	{
		World world = Sea.sea();
		EntityClam clam = new EntityClam(world, 2, 0);
		clam.setIsClosed(true);
		EntityClam clamLoaded = reload(clam);
		assertEquals(2, clamLoaded.getTexture());
		assertTrue(clamLoaded.getIsClosed());
		// The clam was built with 0 as its second argument and reads 0 for getHasPearl after the
		// load.
		assertEquals(0, clamLoaded.getHasPearl());

		EntityLobster lobster = new EntityLobster(world, 2);
		lobster.setHasNotSpawned(false);
		assertEquals(2, reload(lobster).getTexture());
		// Each reload is a separate write and read, so both assertions use a fresh copy.
		assertFalse(reload(lobster).getHasNotSpawned());

		EntityPatrick patrick = new EntityPatrick(world);
		patrick.setRenderSize(1.5F);
		// Render size 1.5 set directly must come back unchanged.
		assertEquals(1.5F, reload(patrick).getRenderSize(), 0.0F);

		EntityStarfish starfish = new EntityStarfish(world, 5);
		starfish.setHasNotSpawned(false);
		assertEquals(5, reload(starfish).getTexture());
		assertFalse(reload(starfish).getHasNotSpawned());
	}

	@Test
	public void everySharkKeepsItsSpawnFlag() throws Exception
	{
		World world = Sea.sea();
		for (Function<World, Entity> make : Arrays.<Function<World, Entity>>asList(EntityGreatWhite::new, EntityBullShark::new, EntityTigerShark::new))
		{
			Entity shark = make.apply(world);
			shark.getClass().getMethod("setHasNotSpawned", boolean.class).invoke(shark, false);
			// Each shark's spawn flag, set to false through reflection, must read false after the
			// load.
			assertEquals(shark.getClass().getSimpleName(), false, get(reload(shark), "getHasNotSpawned"));
		}
	}
}
