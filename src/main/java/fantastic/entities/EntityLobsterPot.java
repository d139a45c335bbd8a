/*
 * Gives the pot a hitbox one block wide and tall. The synced-data setup and the save and load
 * hooks are left empty, so only the base entity's own state persists.
 */
package fantastic.entities;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A placed lobster pot: a plain entity with nothing of its own to sync or save.
 */
public class EntityLobsterPot extends Entity
{
	public EntityLobsterPot(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.0F, 1.0F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
	}
}
