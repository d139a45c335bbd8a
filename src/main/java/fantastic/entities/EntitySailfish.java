/*
 * Adds no behavior of its own; every method comes from EntityTuna.
 */
package fantastic.entities;

import net.minecraft.world.World;

/**
 * Ocean fish built on the tuna: it swims, bites hooks, drops and nets as the tuna does.
 */
public class EntitySailfish extends EntityTuna
{
	public EntitySailfish(World worldIn)
	{
		super(worldIn);
	}
}
