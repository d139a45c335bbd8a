package fantastic.entities;

import net.minecraft.world.World;

/**
 * Beach walker built on the lobster, placed ON_GROUND: it walks on land and in water as the lobster
 * does, at a smaller size.
 */
public class EntitySmallCrab extends EntityLobster
{
	public EntitySmallCrab(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 0.4F);
	}
}
