/*
 * Drives the shark from func_70636_d on every tick it is in water. First it drops prey that has
 * died or moved beyond 16 blocks. Next, getTargetPriority folds each nearby basic fish into a
 * single prey. A near player then overrides the aim through handlePlayerInRange, and with no aim
 * the shark wanders to a random point. Finally it steers with approachTarget and bites on contact.
 * All movement goes through the motion fields: approachTarget eases motion toward the target, and
 * func_191986_a applies it with a drag of 0.9 each tick.
 */
package fantastic.entities.sharks;

import fantastic.entities.EntityBasicFish;
import fantastic.items.FantasticItems;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Base of the sharks. In water it keeps the prey getTargetPriority picks among the fish near
 * it, answers a near player through handlePlayerInRange, swims toward its target
 * like the fish do and bites the creature it goes for once it reaches it.
 */
public class EntityBasicShark extends EntityWaterMob
{
	public enum Type
	{
		BULL, GREAT, TIGER, HAMMER, NURSE
	}

	protected Type sharkType;
	private static Random rand = new Random();
	/**
	 * This class only saves, loads and exposes it.
	 */
	private boolean hasNotSpawned = true;
	/**
	 * The point steered toward this tick. It is recomputed every tick in water and cleared when an
	 * obstacle is met, so the next wander pick is new.
	 */
	private Vec3d currentSwimTarget;
	/**
	 * Kept across ticks while it lives and stays within 16 blocks.
	 */
	private EntityLivingBase prey;
	/**
	 * Calls left before the wander point is replaced, drawn from 40 to 99.
	 */
	private int wanderTimer = 0;
	/**
	 * Ticks during which obstacle checks are skipped after a turn aside, set to 15.
	 */
	private int collisionCooldown = 0;
	/**
	 * Set to 20 after each bite, which at 20 ticks a second allows at most one bite a second.
	 */
	private int biteCooldown = 0;

	public EntityBasicShark(World worldIn)
	{
		super(worldIn);
		this.func_189654_d(false);
		this.func_70105_a(2.0F, 1.0F);
	}

	public boolean getHasNotSpawned()
	{
		return hasNotSpawned;
	}

	public void setHasNotSpawned(boolean spawned)
	{
		hasNotSpawned = spawned;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Maximum health is 30.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
	}

	@Override
	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier)
	{
		super.func_70628_a(wasRecentlyHit, lootingModifier);
		// The shark items come from sharks only: one fin and one or two teeth.
		this.func_70099_a(new ItemStack(FantasticItems.sharkFin, 1), 0.0F);
		this.func_70099_a(new ItemStack(FantasticItems.sharkTooth, 1 + rand.nextInt(2)), 0.0F);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		this.setHasNotSpawned(nbt.func_74767_n("HasNotSpawned"));
	}

	/**
	 * Where the shark heads when a player is near: by default the player's position, so it goes
	 * for the player.
	 */
	public Vec3d handlePlayerInRange(EntityPlayer player)
	{
		return new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
	}

	/**
	 * Picks between the current target and a newly seen creature: by default the new one.
	 */
	public EntityLivingBase getTargetPriority(EntityLivingBase currentTarget, EntityLivingBase candidate)
	{
		// Because the default always takes the candidate, the loop in func_70636_d ends on the
		// last fish listed, not the nearest one.
		return candidate;
	}

	/**
	 * A wander target in water up to 8 blocks away sideways and 3 up or down. The current one is
	 * kept until its time is up unless force is set; null when no water is found.
	 */
	public Vec3d findRandomTarget(double X, double Y, double Z, boolean force)
	{
		// The timer counts down only on calls that reach this check. With a timer drawn as 40, the
		// point is kept for the next 39 calls without force.
		if (!force && this.currentSwimTarget != null && --this.wanderTimer > 0)
		{
			return this.currentSwimTarget;
		}
		// Reset even when all ten tries miss and null is returned; the caller then stores null, so
		// the next call picks again.
		this.wanderTimer = 40 + rand.nextInt(60);
		for (int i = 0; i < 10; i++)
		{
			// Offsets run from -8 to 8 sideways and from -3 to 3 vertically around the given
			// position.
			Vec3d pos = new Vec3d(X + rand.nextInt(17) - 8, Y + rand.nextInt(7) - 3, Z + rand.nextInt(17) - 8);
			// Any BlockLiquid at that exact point is accepted; the path to it is not checked.
			if (this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c))).func_177230_c() instanceof BlockLiquid)
			{
				return pos;
			}
		}
		return null;
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Out of water none of the hunting runs, so on land the shark moves only through the base
		// travel code.
		if (!this.func_70090_H())
		{
			return;
		}

		//Keep the prey getTargetPriority picks between it and each other fish near by (players are
		//handled below)
		if (this.prey != null && (this.prey.field_70128_L || this.func_70068_e(this.prey) > 256.0D))
		{
			this.prey = null;
		}
		// The search reaches 16 blocks sideways and 8 blocks vertically beyond the shark's box.
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(16.0D, 8.0D, 16.0D));
		for (Entity entity : list)
		{
			// The current prey is skipped so that it is never offered against itself.
			if (entity instanceof EntityBasicFish && entity != this.prey && !entity.field_70128_L)
			{
				this.prey = this.getTargetPriority(this.prey, (EntityLivingBase)entity);
			}
		}
		EntityLivingBase chased = this.prey;
		Vec3d aim = this.prey != null ? new Vec3d(this.prey.field_70165_t, this.prey.field_70163_u, this.prey.field_70161_v) : null;

		//A near player is answered through handlePlayerInRange; only a shark given back the
		//player's own position goes for it, a point that only comes near the player is a wander point
		EntityPlayer player = this.field_70170_p.func_184142_a(this, 16.0D, 8.0D);
		if (player != null)
		{
			aim = this.handlePlayerInRange(player);
			// This is an exact equality test. If the hook returns null, both the aim and the chase
			// are dropped, so even fish prey is not hunted while a player is near.
			chased = aim != null && player.func_70092_e(aim.field_72450_a, aim.field_72448_b, aim.field_72449_c) == 0.0D ? player : null;
		}
		// With no aim the shark wanders, reusing the stored point until its timer runs out.
		this.currentSwimTarget = aim != null ? aim : this.findRandomTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
		if (this.currentSwimTarget != null)
		{
			//Hunting is twice as fast as wandering
			this.approachTarget(chased != null ? 2 : 1);
		}

		//Bite what it reaches
		if (this.biteCooldown > 0)
		{
			this.biteCooldown--;
		}
		// The shark's hitbox, grown by 0.5, must overlap the chased creature's box; the bite deals
		// 4 damage as mob damage from this shark.
		if (chased != null && this.biteCooldown <= 0 && this.func_174813_aQ().func_72314_b(0.5D, 0.5D, 0.5D).func_72326_a(chased.func_174813_aQ()))
		{
			chased.func_70097_a(DamageSource.func_76358_a(this), 4.0F);
			this.biteCooldown = 20;
		}
	}

	private void approachTarget(int speed)
	{
		if (this.collisionCooldown > 0)
		{
			this.collisionCooldown--;
		}
		else
		{
			//Check if there's something in front of us, ten ticks of motion ahead
			Block aheadBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t + this.field_70159_w * 10.0D), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v + this.field_70179_y * 10.0D))).func_177230_c();
			// Air and liquid count as open water; any other block counts as an obstacle.
			if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir))
			{
				//Obstacle: drop the target and turn aside
				this.currentSwimTarget = null;
				this.wanderTimer = 0;
				this.collisionCooldown = 15;
				// Turns the motion a quarter turn and shrinks it to a fifth: motion of x 1, z 0
				// becomes x 0, z 0.2.
				double perpX = -this.field_70179_y;
				this.field_70179_y = this.field_70159_w * 0.2D;
				this.field_70159_w = perpX * 0.2D;
				// Returning here skips steering for this tick, since the target is now null.
				return;
			}
		}

		//Ease motion toward the target, and face the motion
		Vec3d direction = new Vec3d(this.currentSwimTarget.field_72450_a - this.field_70165_t, this.currentSwimTarget.field_72448_b - this.field_70163_u, this.currentSwimTarget.field_72449_c - this.field_70161_v).func_72432_b();
		this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.05D * speed;
		this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.05D * speed;
		this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.05D * speed;
		// Subtracting 90 matches Minecraft's yaw, where 0 faces +z; motion along +z gives 90 - 90
		// = 0.
		float yaw = (float)(Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
		// Adding the wrapped difference faces the motion at once while keeping the yaw free of a
		// jump across plus or minus 180.
		this.field_70177_z += MathHelper.func_76142_g(yaw - this.field_70177_z);

		//Stay below the surface
		if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v))))
		{
			// Air in the block directly above pulls it down by 0.015 a tick.
			this.field_70181_x -= 0.015D;
		}
	}

	@Override
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		//In water the shark moves only by its own motion with drag; on land like any creature
		if (!this.func_70090_H())
		{
			super.func_191986_a(strafe, vertical, forward);
		}
		else
		{
			// No steering input is read here; only the stored motion moves the shark, and the
			// motion is then damped.
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70159_w *= 0.9D;
			this.field_70181_x *= 0.9D;
			this.field_70179_y *= 0.9D;
		}
	}
}
