/*
 * Changes only the lobster's size and drops. The drop method ignores looting and the recently-hit
 * flag. It never calls super, so none of the lobster's own drops fall.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Beach walker built on the lobster, placed ON_GROUND: it walks on land and in water as the lobster
 * does, at a smaller size, and drops crab parts instead of the lobster's.
 */
public class EntitySmallCrab extends EntityLobster
{
	/**
	 * One generator shared by all small crabs.
	 */
	private static Random rand = new Random();

	public EntitySmallCrab(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 0.4F);
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		// One crab leg always drops; small claws on 1 kill in 3, and then 1 or 2 of them.
		this.func_70099_a(new ItemStack(FantasticItems.crableg, 1), 0.0F);
		if (rand.nextInt(3) == 0)
		{
			this.func_70099_a(new ItemStack(FantasticItems.smallclaw, 1 + rand.nextInt(2)), 0.0F);
		}
	}
}
