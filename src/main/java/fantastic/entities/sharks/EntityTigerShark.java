/*
 * Tiger shark: an EntityBasicShark set to Type.TIGER, with func_70105_a given 2.6F and 1.1F.
 */
package fantastic.entities.sharks;

import net.minecraft.world.World;

public class EntityTigerShark extends EntityBasicShark
{
	public EntityTigerShark(World worldIn)
	{
		super(worldIn);
		this.sharkType = Type.TIGER;
		this.func_70105_a(2.6F, 1.1F);
	}
}
