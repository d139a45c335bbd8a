/*
 * Adds no behavior of its own; everything comes unchanged from EntityLobster.
 */
package fantastic.entities;

import net.minecraft.world.World;

/**
 * Beach creature built on the lobster, whose walking, swimming and shore spawning it keeps.
 */
public class EntitySandStriker extends EntityLobster
{
	public EntitySandStriker(World worldIn)
	{
		super(worldIn);
	}
}
