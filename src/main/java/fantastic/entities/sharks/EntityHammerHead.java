/*
 * Hammerhead shark: an EntityBasicShark set to Type.HAMMER, with func_70105_a given 2.2F and 1.0F.
 */
package fantastic.entities.sharks;

import net.minecraft.world.World;

public class EntityHammerHead extends EntityBasicShark
{
	public EntityHammerHead(World worldIn)
	{
		super(worldIn);
		this.sharkType = Type.HAMMER;
		this.func_70105_a(2.2F, 1.0F);
	}
}
