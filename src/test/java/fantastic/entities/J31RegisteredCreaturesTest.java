/*
 * Builds each named creature through the Forge entity registry under the "fantastic" domain. Each
 * one is spawned in a fresh water world at height 45 and ticked 200 times. The two arrays are
 * parallel, so a name and its expected class must share an index.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;
import fantastic.entities.sharks.EntityHammerHead;
import fantastic.entities.sharks.EntityTigerShark;

import net.minecraft.entity.Entity;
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
		// Each call makes a new entity from the registered entry for the given world.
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
			// Still being present after 200 ticks shows the creature was neither flagged by
			// field_70128_L nor dropped from the world's entity list.
			assertFalse(names[i], made.field_70128_L);
			assertTrue(names[i], Sea.all(world, Entity.class).contains(made));
		}
	}
}
