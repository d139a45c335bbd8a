/*
 * Makes the cave fish a basic fish fixed to texture 6. Both constructors forward to
 * EntityBasicFish with that texture and a size index.
 */
package fantastic.entities;

import java.util.Random;

import net.minecraft.world.World;

/**
 * The fish items spawn it for meta 6, and a netted fish becomes the item whose meta is its
 * texture, so it is a basic fish with texture 6.
 */
public class EntityCaveFish extends EntityBasicFish
{
	/**
	 * One generator shared by every cave fish.
	 */
	private static Random rand = new Random();

	public EntityCaveFish(World worldIn)
	{
		// The size index is drawn from 0 to 4, as for the basic fish.
		this(worldIn, rand.nextInt(5));
	}

	public EntityCaveFish(World worldIn, int sizeIndex)
	{
		super(worldIn, 6, sizeIndex);
	}
}
