/*
 * Each tick takes one of three branches, in order. It removes itself when the thrower is missing
 * or dead. It follows a hooked creature. Otherwise it searches its path for a creature and, if
 * none is found, flies on. Hooking zeroes the motion, so from then on the harpoon is only placed
 * onto its target and never moves by itself. ItemHarpoon reads the hook through getHookedEntity
 * and clears it with resetHook. Nothing is written to or read from saves.
 */
package fantastic.entities;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The projectile ItemHarpoon throws: it flies from the thrower's eyes along their look, hooks the
 * first living creature it hits and then stays with it until the harpoon item reels it in.
 */
public class EntityHarpoon extends Entity
{
	/** The thrower; ItemHarpoon clears it when the harpoon is reeled in. */
	public EntityPlayer angler;
	/**
	 * Null while the harpoon flies or is stuck. It is set by the search in the tick and cleared
	 * when the creature dies or resetHook runs.
	 */
	private EntityLivingBase hookedEntity;

	public EntityHarpoon(World worldIn)
	{
		super(worldIn);
		// The hitbox is 0.25 on each side; the hooking search starts from this small box.
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityHarpoon(World worldIn, EntityPlayer thrower, float speed)
	{
		this(worldIn);
		this.angler = thrower;
		// Starts at the thrower's eye height, facing the thrower's yaw and pitch.
		this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		Vec3d look = thrower.func_70040_Z();
		// The look vector has length 1, so speed is the starting distance in blocks per tick; at
		// speed 2 looking level along x, the harpoon moves 2 blocks a tick along x.
		this.field_70159_w = look.field_72450_a * speed;
		this.field_70181_x = look.field_72448_b * speed;
		this.field_70179_y = look.field_72449_c * speed;
	}

	public EntityLivingBase getHookedEntity()
	{
		return hookedEntity;
	}

	public void resetHook()
	{
		hookedEntity = null;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// A harpoon whose thrower is gone (or one loaded from a save) is removed.
		if (this.angler == null || this.angler.field_70128_L)
		{
			this.func_70106_y();
			return;
		}
		if (this.hookedEntity != null && this.hookedEntity.field_70128_L)
		{
			// Once cleared, the same tick falls through to the search below, so a harpoon whose
			// creature has died can hook another one nearby.
			this.resetHook();
		}
		if (this.hookedEntity != null)
		{
			// Stays in the middle of the hooked creature.
			this.func_70107_b(this.hookedEntity.field_70165_t, this.hookedEntity.field_70163_u + this.hookedEntity.field_70131_O / 2.0F, this.hookedEntity.field_70161_v);
			return;
		}

		// The first living creature other than the thrower within this tick's path is hooked; the
		// nearest one counts as first.
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		double nearest = Double.MAX_VALUE;
		for (Entity entity : list)
		{
			// Distances are compared squared. Any creature touching the swept box grown by 1 block
			// counts, so a hit can land up to a block to the side of the path.
			if (entity instanceof EntityLivingBase && entity != this.angler && !entity.field_70128_L && this.func_70068_e(entity) < nearest)
			{
				nearest = this.func_70068_e(entity);
				this.hookedEntity = (EntityLivingBase)entity;
			}
		}
		if (this.hookedEntity != null)
		{
			// Zeroed so that no move happens this tick and the sticking branch below is skipped.
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
			return;
		}

		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// It sticks where it strikes a block; otherwise it slows and drops a little each tick.
		if (this.field_70123_F || this.field_70122_E)
		{
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}
		else
		{
			this.field_70159_w *= 0.99D;
			// From rest, vertical motion runs 0, -0.03, -0.0597 over the first ticks, since each
			// tick keeps 99% and adds -0.03.
			this.field_70181_x = this.field_70181_x * 0.99D - 0.03D;
			this.field_70179_y *= 0.99D;
		}
	}

	/**
	 * Registers no synced data, so the client gets no hook or angler information from this entity.
	 */
	@Override
	protected void func_70088_a()
	{
	}

	/**
	 * No fields are read back, so the angler and the hook are both null after loading.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
	}
}
