/*
 * Ticks a blooper in water and on land. Distance travelled is summed as the square root of
 * func_70092_e against its previous position each tick, and the test records whether tentacleAngle
 * ever goes above zero.
 */
package fantastic.entities;

import static org.junit.Assert.*;

import fantastic.Sea;

import net.minecraft.world.World;

import org.junit.Test;

/** J28: the blooper swims in squid-like strokes and keeps below the surface. */
public class J28BlooperTest
{
	@Test
	public void aBlooperStrokesAboutBelowTheSurface()
	{
		World world = Sea.sea();
		EntityBlooper blooper = Sea.spawn(world, new EntityBlooper(world), 0.5D, 61.0D, 0.5D);
		double travelled = 0.0D;
		boolean stroked = false;
		for (int i = 0; i < 400; i++)
		{
			world.tick();
			travelled += Math.sqrt(blooper.func_70092_e(blooper.field_70142_S, blooper.field_70137_T, blooper.field_70136_U));
			stroked |= blooper.tentacleAngle > 0.0F;
			// The blooper starts exactly at y 61 and the check is a strict below, so the first 41
			// ticks are exempt while it sinks.
			if (i > 40)
			{
				assertTrue("at " + blooper.field_70163_u, blooper.field_70163_u < 61.0D);
			}
		}
		assertTrue(stroked);
		assertTrue("travelled " + travelled, travelled > 3.0D);
		assertTrue(blooper.func_70090_H());
	}

	@Test
	public void aBlooperOutOfWaterDropsStraightDown()
	{
		World world = Sea.land();
		EntityBlooper blooper = Sea.spawn(world, new EntityBlooper(world), 0.5D, 5.0D, 0.5D);
		Sea.tick(world, 60);
		assertEquals(1.0D, blooper.field_70163_u, 1.0E-6D);
		assertEquals(0.5D, blooper.field_70165_t, 1.0E-6D);
		assertEquals(0.5D, blooper.field_70161_v, 1.0E-6D);
		// The 30-degree tolerance accepts any squidPitch from -120 to -60 after the straight drop.
		assertEquals(-90.0F, blooper.squidPitch, 30.0F);
	}
}
