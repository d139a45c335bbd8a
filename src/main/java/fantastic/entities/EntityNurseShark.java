/*
 * A shark of type NURSE whose hitbox is narrower and lower than the base shark's 2 by 1.
 */
package fantastic.entities;

import fantastic.entities.sharks.EntityBasicShark;

import net.minecraft.world.World;

public class EntityNurseShark extends EntityBasicShark
{
	public EntityNurseShark(World worldIn)
	{
		super(worldIn);
		this.sharkType = Type.NURSE;
		this.func_70105_a(1.8F, 0.8F);
	}
}
