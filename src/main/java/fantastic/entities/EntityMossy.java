/*
 * A water mob that swims between randomly picked liquid blocks, flees nearby players, and can be
 * hooked by a player's fishing hook, which then drags it toward the angler. Size, texture, the
 * out-of-water flag and the hook's entity id live in synced data parameters, and size drives drop
 * counts, swim speed and which fish item a fishing net yields. Every call of func_70636_d re-links
 * the hook, then calls approachTarget and findRandomTarget, which share currentSwimTarget,
 * movementskip and the x/y/zMovement offset. setEscape and findRandomTarget call each other, and
 * the forced flag keeps that to one round.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Synced values are written only on the side where field_72995_K is false, so calls to the setters
 * on the other side do nothing.
 */
public class EntityMossy extends EntityWaterMob
{

	/**
	 * Holds 1 while func_70090_H is true and 0 otherwise, as set in func_70636_d.
	 */
	private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntityMossy.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> TEXTURE = EntityDataManager.<Integer>func_187226_a(EntityMossy.class, DataSerializers.field_187192_b);
	/**
	 * One of 0.25, 0.5, 0.8, 1.0, 1.3 or 1.8; the size tables below compare against these exact
	 * floats, and any other value falls to their defaults.
	 */
	private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityMossy.class, DataSerializers.field_187193_c);
	/**
	 * Entity id of the attached fishing hook, with -1 meaning none.
	 */
	private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntityMossy.class, DataSerializers.field_187192_b);
	/**
	 * Read reflectively because the hook's angler is reached through a private field; stays null
	 * if neither name is found, and getAngler then returns null.
	 */
	private static Field anglerField;
	private static EntityPlayer getAngler(EntityFishHook hook) {
        if(hook != null && anglerField != null) {
            try {
                return (EntityPlayer)anglerField.get(hook);
            } catch (IllegalAccessException e){
                return null;
            }
        }
        return null;
    }
    /**
     * Multiplies steering strength and thrust in approachTarget; setEscape sets it to 2, and the
     * next accepted random target sets it back to 1.
     */
    public int extraSpeed = 1;
    public boolean outOfWater;
    /**
     * Static, so one generator serves every instance, including the size picked in the
     * one-argument constructor.
     */
    private static Random rand;
    /**
     * Only stored and restored through NBT here; no logic in this class reads it.
     */
    private boolean hasNotSpawned = true;
    /**
     * Carries the hook's angler from one func_70636_d call to the next so a hook left without a
     * caught entity can be re-attached.
     */
    EntityPlayer playerThatsFishing = null;
    /**
     * Countdown of findRandomTarget calls, while in water, before a new random target is picked;
     * zero forces an immediate pick.
     */
    int movementskip = 0;
    /**
     * Blocks repeated bounces: after one, 20 further func_70636_d calls in water pass before
     * another.
     */
    int collisionCooldown = 0;
	/**
	 * Offset from the current position tried first by findRandomTarget; -1 in x suppresses that
	 * first try.
	 */
	int xMovement = -1;
	int yMovement = -1;
	int zMovement = -1;
    float counter = 0.0F;
    private Vec3d currentSwimTarget;
    
    // Looks up the hook's angler field by its deobfuscated or its obfuscated name
     static
    {
        // Tries the readable field name first, then the alternate one, and prints the trace if
        // both are missing.
        try {
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            } catch(NoSuchFieldException srgMissing) {
                srgMissing.printStackTrace();
            }
        }
        rand = new Random();
    }
    
    public EntityMossy(World world)
    {
        // Picks a size index 0 to 4, so this path never yields the 1.8 size.
        this(world, rand.nextInt(5));
    }

    public EntityMossy(World world, int size)
    {
        super(world);
		// Size index to render size: 0→0.25, 1→0.5, 2→0.8, 3→1.0, 4→1.3; any other index leaves
		// the size unset.
		setPreRenderSize(size);
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this)); 
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.func_189654_d(false);
        this.func_70105_a(1.2F, 1.1F);
    }

	private void setPreRenderSize(int size)
	{
		if(size==0)
        {
			this.setRenderSize(0.25F);
		}
		
		if(size==1)
        {
			this.setRenderSize(0.5F);
		}
        if(size==2)
        {
			this.setRenderSize(0.8F);
		}
		if(size==3)
        {
			this.setRenderSize(1.0F);
		}
		if(size==4)
        {
			this.setRenderSize(1.3F);
		}
	}
	
	public boolean getHasNotSpawned()
	{
		return this.hasNotSpawned;
	}
	
	public void setHasNotSpawned(boolean notSpawned)
	{
		this.hasNotSpawned = notSpawned;
	}
    
    protected boolean func_70610_aX()
    {
        return false;
    }

    public int func_70627_aG()
    {
        return 0;
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    protected SoundEvent func_184639_G()
    {
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        return null;
    }

    protected SoundEvent func_184615_bR()
    {
        return null;
    }

    protected void func_70628_a(boolean killedByPlayer, int looting)
    {
        super.func_70628_a(killedByPlayer, looting);
		
		// Drops 1 to getNumberFromSize() fillets; nextInt needs a positive bound, which holds
		// because the lookup never returns less than 1, e.g. size 1.3 gives 5 and 1 to 5 fillets.
		this.func_70099_a(new ItemStack(FantasticItems.filletRaw, (1 + rand.nextInt(this.getNumberFromSize()))), 0.0F);
	}
	
	protected int getNumberFromSize()
	{
		// Starts at 1 so an unmatched size, such as the registered default 0.0F, still gives a
		// valid bound for nextInt.
		int number = 1;
		if(this.getRenderSize() == 0.25F) number = 1;
		if(this.getRenderSize() == 0.5F) number = 2;
		if(this.getRenderSize() == 0.8F) number = 3;
		if(this.getRenderSize() == 1.0F) number = 4;
		if(this.getRenderSize() == 1.3F) number = 5;
		if(this.getRenderSize() == 1.8F) number = 10;
				
		return number;
	}
	
	protected float getSizeFromRender()
	{
		float size = 1F;
		if(this.getRenderSize() == 0.25F) size = 0.0F;
		if(this.getRenderSize() == 0.5F) size = 0.2F;
		if(this.getRenderSize() == 0.8F) size = 0.4F;
		if(this.getRenderSize() == 1.0F) size = 0.8F;
		if(this.getRenderSize() == 1.3F) size = 1.0F;
		if(this.getRenderSize() == 1.8F) size = 1.2F;
		
		return size;
	}
    
    public void func_70645_a(DamageSource damageSource)
    {
        super.func_70645_a(damageSource);
    }

	public EntityFishHook getBobber()
	{
		// Looks the stored id up in the world and, when it is a hook, points the hook's
		// field_146043_c back at this entity, so reading the bobber also claims it.
		if(field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook)
		{
			EntityFishHook hook = (EntityFishHook)field_70170_p.func_73045_a(this.getBobberID());
			hook.field_146043_c = this;
			return hook;
		}
		else
		{
			return null;
		}
	}

	public int getBobberID()
	{
		return this.field_70180_af.func_187225_a(BOBBER_ID).intValue();
	}

	public int getIsOutOfWater()
	{
		return this.field_70180_af.func_187225_a(IS_OUT_OF_WATER).intValue();
	}
	
	public void setIsOutOfWater(int outOfWater)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(outOfWater));
        }
    }
	
	public void setTexture(int texture)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(TEXTURE, Integer.valueOf(texture));
        }
    }

    public void setRenderSize(float renderSize)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(renderSize));
        }
    }

	public void setBobberID(int bobberId)
	{
        // Client-side calls change nothing, not even the hook's link.
        if (!this.field_70170_p.field_72995_K)
        {
			// Before taking a new id, a hook linked to another entity is moved to this one and,
			// when that entity is an EntityMossy, its id is cleared.
			if(field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook)
			{
				EntityFishHook hook = (EntityFishHook)field_70170_p.func_73045_a(this.getBobberID());
				if(hook.field_146043_c != this)
				{
					// The nested call finds the hook still pointing at that other entity, so it
					// only writes -1 there and recurses no further.
					if(hook.field_146043_c instanceof EntityMossy) ((EntityMossy)hook.field_146043_c).setBobberID(-1);
					hook.field_146043_c = this;
				}
			}			
			
            this.field_70180_af.func_187227_b(BOBBER_ID, Integer.valueOf(bobberId));
        }
	}
	
	public int getTexture()
	{
		return this.field_70180_af.func_187225_a(TEXTURE).intValue();
	}

	public float getRenderSize()
	{
		return this.field_70180_af.func_187225_a(RENDER_SIZE).floatValue();
	}

	@Override
    protected void func_70088_a()
    {
        super.func_70088_a();
		// Defaults: out-of-water 0, texture 0, render size 0.0F and bobber id -1, meaning no hook.
		this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(TEXTURE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0.0F));
		this.field_70180_af.func_187214_a(BOBBER_ID, Integer.valueOf(-1));
    }
	
	public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
		// The bobber id is neither written nor read, so a reloaded entity starts with the default
		// -1.
		compound.func_74768_a("Texture", this.getTexture());
        compound.func_74776_a("RenderSize", this.getRenderSize());
		
		compound.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
		compound.func_74768_a("isOutOfWater", this.getIsOutOfWater());
    }
	
	public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
		this.setTexture(compound.func_74762_e("Texture"));
        this.setRenderSize(compound.func_74760_g("RenderSize"));
		this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
		this.setIsOutOfWater(compound.func_74762_e("isOutOfWater"));
    }

    public void func_70107_b(double x, double y, double z)
    {
        super.func_70107_b(x, y, z);
        // Gives a newly placed entity a swim target at its own position, so approachTarget has a
        // target from the first call.
        if(currentSwimTarget == null)  currentSwimTarget = new Vec3d(x,y,z);
    }

    public void func_70636_d()
    {
        super.func_70636_d();

        // Drops the hook link as soon as the hook's angler no longer has a hook of its own in
        // field_71104_cf.
        EntityPlayer anglerPlayer = this.getBobber() != null ? getAngler(getBobber()) : null;
        if(this.getBobber() != null && anglerPlayer != null && anglerPlayer.field_71104_cf == null) this.setBobberID(-1);

        if(func_70090_H())
        {
            // Stores 1 in this branch, where func_70090_H is true, and 0 in the other.
            setIsOutOfWater(1);
            anglerPlayer = this.getBobber() != null ? getAngler(getBobber()) : null;
            // Clears the link when the hook, its angler, or either's field_70128_L flag says it is
            // gone.
            if(this.getBobber() == null || anglerPlayer == null || this.getBobber().field_70128_L || anglerPlayer.field_70128_L) this.setBobberID(-1);

            // Server-side re-attach: a hook of last call's angler with no caught entity is
            // claimed, its id stored, and the angler's hook reference reset to the hook looked up
            // by that id.
            if(!field_70170_p.field_72995_K && playerThatsFishing != null && playerThatsFishing.field_71104_cf != null && playerThatsFishing.field_71104_cf.field_146043_c == null)
            {
                playerThatsFishing.field_71104_cf.field_146043_c = this;
                setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
                if (angler != null) {
                    angler.field_71104_cf = getBobber();
                }
            }
            playerThatsFishing = null;
            EntityPlayer avoidPlayer = null;
            if(this.getBobber() != null) playerThatsFishing = getAngler(getBobber());
            if(playerThatsFishing != null && playerThatsFishing.field_71104_cf == null)
            {
                playerThatsFishing = null;
                this.setBobberID(-1);
            }
            // Keeps the stored id equal to the angler's current hook, so a recast moves the link
            // to the new hook.
            if(playerThatsFishing != null) this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
            if(playerThatsFishing == null)
            {
                if(playerThatsFishing == null && this.getBobber() != null) playerThatsFishing = getAngler(this.getBobber());
                // With no angler, a player found with range arguments of 6 triggers setEscape,
                // which sets a target offset away from that player and doubles speed.
                EntityPlayer closestPlayer = field_70170_p.func_184142_a(this, 6.0D, 6D);
                if(closestPlayer != null)
                {
                    avoidPlayer = closestPlayer;
                    setEscape(avoidPlayer,field_70165_t, field_70163_u, field_70161_v, false);
                }
            }

            // approachTarget dereferences currentSwimTarget after its first check, so it is only
            // called when a target exists.
            if(currentSwimTarget != null) approachTarget(field_70165_t,field_70163_u, field_70161_v,extraSpeed);

            if(this.getBobber() != null && this.getBobber().field_146043_c == this)
            {
                // Moves the claimed hook onto this entity's position so the hook follows it.
                this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                
                EntityPlayer angler = getAngler(this.getBobber());
                if(angler != null)
                {
                    // Pull toward the angler along the unit vector: 0.06 per call beyond 5 blocks,
                    // 0.02 between 1 and 5, none within 1, e.g. an angler 10 blocks away along x
                    // adds 0.06 to x motion.
                    double dx = angler.field_70165_t - this.field_70165_t;
                    double dy = angler.field_70163_u - this.field_70163_u;
                    double dz = angler.field_70161_v - this.field_70161_v;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if(dist > 1.0D)
                    {
                        double pullStrength = dist > 5.0D ? 0.06D : 0.02D;
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }
                    // Thrashing: on about 30% of calls adds random motion up to ±0.04 horizontally
                    // and ±0.02 vertically.
                    if(rand.nextFloat() < 0.3F)
                    {
                        this.field_70159_w += (rand.nextDouble() - 0.5D) * 0.08D;
                        this.field_70181_x += (rand.nextDouble() - 0.5D) * 0.04D;
                        this.field_70179_y += (rand.nextDouble() - 0.5D) * 0.08D;
                    }
                }
            }

            if(collisionCooldown > 0) collisionCooldown--;
            // On field_70123_F, drops the target, reverses and halves horizontal motion, adds a
            // 0.05 push in a random direction, and starts the 20-call cooldown.
            if(this.field_70123_F && collisionCooldown <= 0) {
                currentSwimTarget = null;
                movementskip = 0;
                collisionCooldown = 20;
                this.field_70159_w *= -0.5D;
                this.field_70179_y *= -0.5D;
                double deflectAngle = rand.nextDouble() * Math.PI * 2.0D;
                this.field_70159_w += Math.cos(deflectAngle) * 0.05D;
                this.field_70179_y += Math.sin(deflectAngle) * 0.05D;
            }
            // Pitch follows the climb angle, e.g. vertical 0.1 over horizontal 0.1 gives 45°,
            // clamped to ±45°; below 0.01 horizontal speed pitch decays by 0.8 per call instead.
            float horizontalSpeed = (float)Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            if(horizontalSpeed > 0.01D) {
                this.field_70125_A = (float)(Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0D / Math.PI);
                if(this.field_70125_A > 45.0F) this.field_70125_A = 45.0F;
                if(this.field_70125_A < -45.0F) this.field_70125_A = -45.0F;
            }
            else this.field_70125_A *= 0.8F;
            // Not forced, so a hooked entity is sent into setEscape from the angler here, and
            // otherwise a new target is picked once movementskip runs out.
            findRandomTarget(field_70165_t,field_70163_u, field_70161_v,false);
        }
        else
        {
            setIsOutOfWater(0);
            // In the other branch pitch grows by 0.2 per call, yaw is zeroed, and on field_70122_E
            // a random nudge of up to ±0.1 in x and z is applied.
            this.field_70125_A += 0.2D;
            this.field_70177_z = 0.0F;
            if(this.field_70122_E) this.func_70024_g(0.1D * rand.nextDouble() - 0.1D * rand.nextDouble(), 0.0D, 0.1D * rand.nextDouble() - 0.1D * rand.nextDouble());
        }
    }
    
    private void approachTarget(double X, double Y, double Z, int speed)
    {
        if(currentSwimTarget != null) {
            // A target whose block is no longer liquid is dropped before any steering.
            Block targetBlock = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(currentSwimTarget.field_72450_a), MathHelper.func_76128_c(currentSwimTarget.field_72448_b), MathHelper.func_76128_c(currentSwimTarget.field_72449_c))).func_177230_c();
            if(targetBlock != null && !(targetBlock instanceof BlockLiquid)) {
                currentSwimTarget = null;
                movementskip = 0;
                return;
            }
        }
        
        double lookAhead = 2.0D;
        // Probes ten times the current motion ahead at the current height, e.g. 0.1 x motion
        // probes one block ahead in x.
        double nextX = this.field_70165_t + this.field_70159_w * lookAhead * 5.0D;
        double nextZ = this.field_70161_v + this.field_70179_y * lookAhead * 5.0D;
        Block aheadBlock = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(nextX), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(nextZ))).func_177230_c();
        // A block ahead that is neither liquid nor air turns the motion 90° at 30% of its
        // magnitude: (mx, mz) becomes (-mz×0.3, mx×0.3).
        if(aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
            currentSwimTarget = null;
            movementskip = 0;
            double perpX = -this.field_70179_y;
            double perpZ = this.field_70159_w;
            this.field_70159_w = perpX * 0.3D;
            this.field_70179_y = perpZ * 0.3D;
            return;
        }
        
        // Aims at the centre of the target block in x and z and 0.1 above its base; the steering
        // below seeks half that unit vector horizontally and a quarter vertically.
        Vec3d direction = new Vec3d(currentSwimTarget.field_72450_a + 0.5D - X, (currentSwimTarget.field_72448_b + 0.1D) - Y, currentSwimTarget.field_72449_c + 0.5D - Z).func_72432_b();
        // Eases motion toward the aim by 0.05 × speed × render size per tick, e.g.
        // 5% at speed 1 and size 1.0, 13% at speed 2 and size 1.3.
        this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.05000000149011612D * speed * this.getRenderSize();
        this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.05000000149011612D * speed * this.getRenderSize();
        this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.05000000149011612D * speed * this.getRenderSize();
        // Yaw is set straight to the motion heading; adding the wrapped difference avoids a full
        // turn across the ±180° seam.
        float yaw = (float)(Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
        float deltaYaw = MathHelper.func_76142_g(yaw - this.field_70177_z);
        // Forward thrust scales like the steering, e.g. 0.15 at speed 1 and size 1.0, 0.39 at
        // speed 2 and size 1.3.
        this.field_191988_bg = 0.15F * speed * this.getRenderSize();
        this.field_70177_z += deltaYaw;
        // Sinks by 0.03 when the block above satisfies func_175623_d.
        if(field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v)))) 
        {
            this.field_70181_x -= 0.03D;
        }
        
        if(this.getBobber() != null) this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Block targetBlock = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(currentSwimTarget.field_72450_a), MathHelper.func_76128_c(currentSwimTarget.field_72448_b), MathHelper.func_76128_c(currentSwimTarget.field_72449_c))).func_177230_c();
        // Target is cleared once the func_186679_c measure to it is under 3 or its block stops
        // being liquid, leaving findRandomTarget to pick the next.
        if(currentSwimTarget != null && (currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D || !(targetBlock != null && targetBlock instanceof BlockLiquid))) currentSwimTarget = null;
    }
    
    private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump)
    {	
        // Offset away from the player, each axis rounded from three times the unit vector, e.g. a
        // player directly west gives (3, 0, 0).
        Vec3d escapeDirection = new Vec3d(X - theAngler.field_70165_t, Y - theAngler.field_70163_u, Z - theAngler.field_70161_v).func_72432_b();
        xMovement = (int)Math.round(escapeDirection.field_72450_a * 3.0D);
        yMovement = (int)Math.round(escapeDirection.field_72448_b * 3.0D);
        zMovement = (int)Math.round(escapeDirection.field_72449_c * 3.0D);
        // Anchors the target at the current position so the forced pick can replace it with the
        // escape offset.
        currentSwimTarget = new Vec3d(X, Y, Z);
        movementskip = 0;
        // Forced, so findRandomTarget picks a target at once and cannot call back into setEscape.
        findRandomTarget(X, Y, Z, true);
        extraSpeed = 2;
        // When the block above does not satisfy func_175623_d, adds a small upward push.
        if(!field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z)))) this.field_70181_x += 0.026082899421453476D;
    }

    private void findRandomTarget(double X, double Y, double Z, boolean force)
    {
        int slowTick = this.field_70173_aa / 20;
        xMovement += 5 * (int)Math.sin(slowTick);
        zMovement += 5 * (int)Math.cos(slowTick);
        // Lowers the stored y offset by 6 before its use as the first candidate, e.g. an escape
        // offset (3, 0, 0) is tried as (3, -6, 0).
        yMovement -= 6;
        
        if(this.func_70090_H())
        {
            // The countdown only advances while func_70090_H holds.
            movementskip--;
            EntityPlayer bobberAngler = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            // Unforced calls with a hooked entity flee the angler instead of wandering.
            if(!force && this.getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null)
            {
                setEscape(bobberAngler,field_70165_t, field_70163_u, field_70161_v, true);
            }
            else if(movementskip <= 0)
            {
                Vec3d newPos;
                // Next pick happens after 0 to 14 more calls.
                movementskip = rand.nextInt(15);
                
                Block minCorner = Blocks.field_150350_a; //free block
                Block maxCorner = Blocks.field_150350_a; //free block
                newPos = null;
                
                // Up to 20 candidates, each kept only if the blocks at both horizontal corners,
                // half of field_70130_N out from the point, are liquid.
                for(int randomWaterCheck = 0; randomWaterCheck < 20; randomWaterCheck++)
                {
                    // The stored offset is tried only in the first pass; if it fails, the same
                    // pass goes on to a random offset.
                    if(randomWaterCheck == 0 && xMovement != -1)
                    {
                        newPos = new Vec3d(X + xMovement, Y + yMovement, Z + zMovement);
                        minCorner = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N /2), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N /2))).func_177230_c();
                        maxCorner = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N /2), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N /2))).func_177230_c();
                        if(!(minCorner instanceof BlockLiquid) || !(maxCorner instanceof BlockLiquid)) 
                        {
                            minCorner = Blocks.field_150350_a; //free block
                            maxCorner = Blocks.field_150350_a; //free block
                        }
                        else break;
                    }
                    // Random offsets span -5 to 4 in x and z and -3 to 3 in y.
                    xMovement = rand.nextInt(10) - 5;
                    yMovement = rand.nextInt(7) - 3;
                    zMovement = rand.nextInt(10) - 5;
                    newPos = new Vec3d(X + xMovement, Y + yMovement, Z + zMovement);
                    minCorner = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N/2), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N/2))).func_177230_c();
                    maxCorner = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N/2), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N/2))).func_177230_c();
                    if(!(minCorner instanceof BlockLiquid) || !(maxCorner instanceof BlockLiquid)) 
                    {
                        minCorner = Blocks.field_150350_a; //free block
                        maxCorner = Blocks.field_150350_a; //free block
                    }
                    else break;
                }
                // If all 20 candidates fail, the previous target and speed stay unchanged.
                if (minCorner != Blocks.field_150350_a) 
                {
                    currentSwimTarget = newPos;
                    extraSpeed = 1;
                }
                return;
            }
        }
    }
    
    public boolean func_70067_L()
    {
        return true;
    }

	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) 
	{	
		ItemStack item = player.func_184586_b(hand);
		// Fishing net catch: the fish item and net damage come from render size, e.g. 0.8 gives a
		// medium fish and 3 damage; an unmatched size falls back to a medium fish and 1 damage.
		if(!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet)
		{
			ItemStack droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
			int damage = 1;
			
			if (this.getRenderSize() == 0.25F) 
			{
				droppedFish = new ItemStack(FantasticItems.tinyFish, 1); 
				damage = 1;				
			}
			if (this.getRenderSize() == 0.5F) 
			{
				droppedFish = new ItemStack(FantasticItems.smallFish, 1); 
				damage = 2;					
			}
			if (this.getRenderSize() == 0.8F) 
			{
				droppedFish = new ItemStack(FantasticItems.mediumFish, 1); 
				damage = 3;					
			}
			if (this.getRenderSize() == 1.0F) 
			{
				droppedFish = new ItemStack(FantasticItems.bigFish, 1); 
				damage = 4;					
			}
			if (this.getRenderSize() == 1.3F) 
			{	
				droppedFish = new ItemStack(FantasticItems.largeFish, 1); 
				damage = 5;					
			}
			if (this.getRenderSize() == 1.8F) 
			{	
				droppedFish = new ItemStack(FantasticItems.legendaryFish, 1); 
				damage = 6;					
			}
            droppedFish.func_77964_b(8);
						
			// A custom name carries over to the dropped fish.
			if (this.func_145818_k_())
			{
				droppedFish.func_151001_c(this.func_95999_t());
			}
			
			EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);

			// The item is only spawned where field_72995_K is false, but the net damage and
			// removal below run on both sides.
			if(!this.field_70170_p.field_72995_K) this.field_70170_p.func_72838_d(entityitem);
			// Net damage is skipped when the player's field_75098_d capability is set.
			if(!player.field_71075_bZ.field_75098_d) item.func_77972_a(damage, player);
									
			this.func_70106_y();
			
			return EnumActionResult.SUCCESS;
		}
		else if(!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s())
		{
			// An Items.field_151057_cb stack with a custom name renames this entity and is reduced
			// by one.
			this.func_96094_a(item.func_82833_r());
			item.func_190918_g(1);            
			return EnumActionResult.SUCCESS;
		}
		else return EnumActionResult.PASS;
	}
	
	public boolean func_70692_ba()
    {
        return false;
    }
	
	public boolean func_70058_J()
    {
        return true;
    }
	
	public boolean func_70601_bi()
    {
        // Refuses to spawn on top of Blocks.field_150458_ak.
        if(field_70170_p.func_180495_p(func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak) return false;
		else return super.func_70601_bi();
    }
    
	public void func_191986_a(float sideways, float moveUp, float forward)
	{
		if(!func_70090_H())
		{
			super.func_191986_a(sideways,moveUp,forward);
		}
		else
		{
			// In water, moves by its own motion and damps it to 80% per call, so a 0.1 push fades
			// to 0.08, then 0.064.
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70159_w *= 0.8D;
			this.field_70181_x *= 0.8D;
			this.field_70179_y *= 0.8D;
		}
	}
	
}
