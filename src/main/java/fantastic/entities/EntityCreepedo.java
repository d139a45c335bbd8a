/*
 * Keeps a type number, saved to and loaded from NBT under "Type", and a reference to the player
 * who placed it, which lives only in memory.
 */
package fantastic.entities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Placed by the creeper-fish item, which passes its meta + 1 as the type. It keeps that type and
 * the player who placed it, and otherwise behaves as the basic fish it is built on.
 */
public class EntityCreepedo extends EntityBasicFish
{
	/**
	 * The value is 1 for an entity built from the world alone. A save without a "Type" tag loads
	 * as 0, because a missing int tag reads as 0.
	 */
	private int type = 1;
	/**
	 * The placer is not saved, so it is null after a reload and for any creepedo built from the
	 * world alone.
	 */
	private EntityPlayer placer;

	public EntityCreepedo(World worldIn)
	{
		super(worldIn);
	}

	public EntityCreepedo(World worldIn, EntityPlayer player, int type)
	{
		super(worldIn);
		this.placer = player;
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	public EntityPlayer getPlacer()
	{
		return placer;
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74768_a("Type", this.type);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		this.type = nbt.func_74762_e("Type");
	}
}
