/*
 * Implements a water mob that wanders inside a depth band chosen by its size, circles and bites
 * nearby fishing hooks, flees close players and takes damage after time on land. Texture, size,
 * the water flag and the held hook's entity id live in synced data parameters; size scales speed,
 * timers, drop count, depth band and the item a net yields. func_70636_d drives each pass: it
 * resolves the held hook through getBobber and getAngler, then calls lookForBobber, setEscape,
 * approachTarget and findRandomTarget, which share currentSwimTarget, bobberTarget, ignoreTimer,
 * movementskip and the movement offsets. func_191986_a moves the fish by its own motion while in
 * water, and func_184199_a turns it into an item when a player uses a fishing net on it.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.Entity;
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

public class EntityBasicFish extends EntityWaterMob
{
	//Data Manager
	private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntityBasicFish.class, DataSerializers.field_187192_b);
	/**
	 * Variant number, 0 to 5 from the one-argument constructor, later copied onto the item a net
	 * produces.
	 */
	private static final DataParameter<Integer> TEXTURE = EntityDataManager.<Integer>func_187226_a(EntityBasicFish.class, DataSerializers.field_187192_b);
	/**
	 * Scale factor; setPreRenderSize gives 0.25, 0.5, 0.8, 1.0 or 1.3, and it is 0 until set.
	 * Every size lookup in this class compares against these exact float constants.
	 */
	private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityBasicFish.class, DataSerializers.field_187193_c);
	/**
	 * Entity id of the fishing hook this fish holds; -1, the registered default, means none.
	 */
	private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntityBasicFish.class, DataSerializers.field_187192_b);
	
	/**
	 * Reflective handle to the hook's player field; it stays null if neither name below resolves,
	 * and getAngler then returns null for every hook.
	 */
	private static Field anglerField;
	static
	{
		try
		{
			// The readable field name is tried first and the alternate name second, so the lookup
			// works whichever of the two the running game uses.
			anglerField = EntityFishHook.class.getDeclaredField("angler");
			anglerField.setAccessible(true);
		}
		catch(NoSuchFieldException e)
		{
			try
			{
				anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
				anglerField.setAccessible(true);
			}
			catch(NoSuchFieldException srgMissing)
			{
				// The failure is only printed; the class still loads with anglerField null, so
				// fish never find an angler but keep working otherwise.
				srgMissing.printStackTrace();
			}
		}
	}

	/**
	 * Returns null for a null hook, an unresolved field or denied access, so every caller must
	 * handle a missing angler.
	 */
	private static EntityPlayer getAngler(EntityFishHook hook)
	{
		if(hook == null || anglerField == null) return null;
		try
		{
			return (EntityPlayer) anglerField.get(hook);
		}
		catch(IllegalAccessException e)
		{
			return null;
		}
	}

	//Movement variables
	private Vec3d currentSwimTarget;
	/**
	 * Point on a circle around a nearby hook, set by lookForBobber while ignoreTimer is still
	 * positive; it overrides currentSwimTarget and is cleared once the fish bites, loses the hook
	 * or the timer refills.
	 */
	private Vec3d bobberTarget;
	/**
	 * Number of circling passes before the fish may bite; the constructor recomputes it once size
	 * is set, e.g. size 1.3 gives 130.
	 */
	private int ignoreTimer = (int)(100 * this.getRenderSize());
	/**
	 * Countdown used by setEscape while fighting an angler at the surface; after 61 decrements it
	 * gives a 0.74 upward kick and restarts at 60.
	 */
	private int jumpTimer = 60;
	/**
	 * Set to 20 after bumping a block and 15 after spotting an obstacle ahead; while positive,
	 * both the bump reaction and the look-ahead check are skipped.
	 */
	private int collisionCooldown = 0;
	/**
	 * Set to 40–119 by findRandomTarget; while positive the fish drops its target and its
	 * horizontal motion decays 5% per pass.
	 */
	private int idleTimer = 0;
	/**Multiplier to the fish's speed; default is 1x, and the fish increases to 2x speed when escaping a player.*/
	public int extraSpeed = 1;
	boolean isBobber;
	public boolean outOfWater;
	
	/**
	 * One static Random serves all fish. Inside this class this.rand resolves to this field, so
	 * every random roll, including drop counts and drift, draws from this shared sequence.
	 */
	private static Random rand = new Random();
	private boolean hasNotSpawned = true;
	/**
	 * Player tied to the hook this fish is circling or holding; reset and re-derived during each
	 * pass in water.
	 */
	EntityPlayer playerThatsFishing = null;
	/**
	 * Counts passes spent out of water; reset to 0 whenever the water branch runs.
	 */
	private int suffocationTimer = 0;
		
	/**
	 * Picks texture 0–5 and size index 0–4 from the shared Random, so all five sizes can spawn
	 * this way.
	 */
	public EntityBasicFish(World worldIn) {
		this(worldIn, rand.nextInt(6), rand.nextInt(5));
	}
	
	/**
	 * Spawns the fish with specified parameters
	 * @param texture is used to number different fish textures
	 * @param sizeIndex is the size of the fish
	 */
	public EntityBasicFish(World worldIn, int texture, int sizeIndex) {
		super(worldIn);
		// These setters write entries that func_70088_a adds, so they must run after
		// super(worldIn).
		this.setTexture(texture);
		this.setPreRenderSize(sizeIndex);
		// Recomputed now that size is known, e.g. size index 2 gives 0.8 and 80 circling passes.
		this.ignoreTimer = (int)(100 * this.getRenderSize());
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.func_189654_d(false);
		this.func_70105_a(1.2F, 1.1F);
	}
	
	/**
	 * Maps index 0–4 to the five scale factors, e.g. 3 gives 1.0; any other index leaves the size
	 * unchanged.
	 */
	private void setPreRenderSize(int sizeIndex)
	{
		if (sizeIndex == 0) setRenderSize(0.25F);
		if (sizeIndex == 1) setRenderSize(0.5F);
		if (sizeIndex == 2) setRenderSize(0.8F);
		if (sizeIndex == 3) setRenderSize(1F);
		if (sizeIndex == 4) setRenderSize(1.3F);

	}
	
	public boolean getHasNotSpawned()
	{
		return hasNotSpawned;
	}
	
	public void setHasNotSpawned(boolean notSpawned)
	{
		hasNotSpawned = notSpawned;
	}
	
	protected boolean func_70610_aX()
    {
        return false;
    }
	
	public int func_70627_aG()
	{
		return 0;
	}
	
	@Override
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
	
	/**
	 * All three SoundEvent overrides here return null, so this mob supplies no sound for them.
	 */
	protected SoundEvent func_184639_G()
    {
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return null;
    }
	
    protected SoundEvent func_184615_bR()
    {
        return null;
    }
	
	@Override
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier)
    {
		super.func_70628_a(wasRecentlyHit, lootingModifier);
		// Fillet count is 1 + nextInt(n) with n from getNumberFromSize, e.g. size 1.3 gives n = 5
		// and 1 to 5 fillets, while size 0.25 gives n = 1 and always one.
		this.func_70099_a(new ItemStack(FantasticItems.filletRaw, 1 + rand.nextInt(this.getNumberFromSize())), 0.0F);
    }
	
	/**
	 * Exact float matches against the stored size; any unmatched value, including the unset 0,
	 * yields 1.
	 */
	protected int getNumberFromSize()
	{
		int number = 1;
		if(this.getRenderSize() == 0.25F) number = 1;
		if(this.getRenderSize() == 0.5F) number = 2;
		if(this.getRenderSize() == 0.8F) number = 3;
		if(this.getRenderSize() == 1F) number = 4;
		if(this.getRenderSize() == 1.3F) number = 5;
		if(this.getRenderSize() == 1.8F) number = 10;

		return number;
	}
	
	@SuppressWarnings("unused")
	protected float getSizeFromRender()
	{
		float size = 1;
		if(this.getRenderSize() == 0.25F) size = 0;
		if(this.getRenderSize() == 0.5F) size = 0.2F;
		if(this.getRenderSize() == 0.8F) size = 0.4F;
		if(this.getRenderSize() == 1F) size = 0.8F;
		if(this.getRenderSize() == 1.3F) size = 1F;
		if(this.getRenderSize() == 1.8F) size = 1.2F;

		return size;
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
	{
		super.func_70645_a(cause);
	}
	
	public boolean func_70692_ba()
    {
        return false;
    }
	
	/**
	 * Gets the preferred Y level range for this fish based on its size.
	 */
	public float[] getPreferredDepthRange()
	{
		float size = this.getRenderSize();
		if(size <= 0.5F)
		{
			return new float[]{45.0F, 58.0F};
		}
		else if(size <= 1.0F)
		{
			return new float[]{35.0F, 52.0F};
		}
		else
		{
			return new float[]{25.0F, 45.0F};
		}
	}
	
	@Override
    public boolean func_70601_bi()
    {
		// Refuses to spawn when the block under the fish's position is Blocks.field_150458_ak;
		// otherwise the parent rule decides.
		if(this.field_70170_p.func_180495_p(this.func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak)
		{
			return false;
		}
		return super.func_70601_bi();
    }
        
    /**
     * Resolves the synced id to an entity and, if it is a hook, marks this fish as the hook's
     * field_146043_c on every call, so any lookup also claims the hook. Returns null when the id
     * is -1 or names anything else.
     */
    public EntityFishHook getBobber()
    {
        if(field_70170_p.func_73045_a(getBobberID()) instanceof EntityFishHook)
        {
        	EntityFishHook hook = ((EntityFishHook)field_70170_p.func_73045_a(getBobberID()));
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
    
    public void setIsOutOfWater(int value)
    {
    	// All four setters write only where field_72995_K is false; elsewhere the call does
    	// nothing and the value arrives through the data manager.
    	if(!this.field_70170_p.field_72995_K) this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(value));
    }

	public void setTexture(int texture)
	{
		if(!this.field_70170_p.field_72995_K) this.field_70180_af.func_187227_b(TEXTURE, Integer.valueOf(texture));
	}
	
    public void setRenderSize(float size)
    {
        if(!this.field_70170_p.field_72995_K) this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(size));
    }
    
    public void setBobberID(int id)
    {
    	// Before storing the new id, a hook at the current id that holds another entity in
    	// field_146043_c makes that holder drop its id to -1 and passes the hook to this fish.
    	if(!this.field_70170_p.field_72995_K)
    	{
	    	if(this.field_70170_p.func_73045_a(getBobberID()) instanceof EntityFishHook)
	        {
	    		EntityFishHook hook = ((EntityFishHook)field_70170_p.func_73045_a(getBobberID()));
	        	if(hook.field_146043_c != this)
	        	{
	        		((EntityBasicFish)hook.field_146043_c).setBobberID(-1);
	        		hook.field_146043_c = this;
	        	}
	        }
    		this.field_70180_af.func_187227_b(BOBBER_ID, Integer.valueOf(id));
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
        // Registration defaults: land flag 0, texture 0, size 0 and bobber id -1.
        this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TEXTURE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0F));
        this.field_70180_af.func_187214_a(BOBBER_ID, Integer.valueOf(-1));
    }
    
    @Override
	public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        // The bobber id is not written, so a reloaded fish starts with the default -1 and holds no
        // hook.
        nbt.func_74768_a("Texture", this.getTexture());
        nbt.func_74776_a("RenderSize", this.getRenderSize());
        nbt.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
        nbt.func_74768_a("isOutOfWater", this.getIsOutOfWater());
    }
    
    @Override
	public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        // Loading goes through the same setters, so the stored values only take effect where
        // field_72995_K is false.
        this.setTexture(nbt.func_74762_e("Texture"));
        this.setRenderSize(nbt.func_74760_g("RenderSize"));
        this.setHasNotSpawned(nbt.func_74767_n("HasNotSpawned"));
        this.setIsOutOfWater(nbt.func_74762_e("isOutOfWater"));
    }
	
    /**
     * Sets the position of the entity and updates the 'last' variables
     */
    @Override
    public void func_70107_b(double x, double y, double z)
    {
        super.func_70107_b(x, y, z);
        
        // Seeds a first swim target at the initial position; approachTarget drops it once the fish
        // is within 2 of it.
        if(this.currentSwimTarget == null) this.currentSwimTarget = new Vec3d(x, y, z);
    }
    
    @Override
	@SuppressWarnings("unused")
    public void func_70636_d()
    {
        super.func_70636_d();

        // Looked up before the water check so that a fish holding a hook whose angler has no hook
        // out releases it on land too.
        EntityPlayer anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
        //Release the bobber once the angler no longer has a hook out
        if(this.getBobber() != null && anglerPlayer != null && anglerPlayer.field_71104_cf == null)
        {
        	this.setBobberID(-1);
        }

        //Water code
        if (this.func_70090_H())
        {
        	// Clearing the suffocation count here means land damage restarts from zero after each
        	// return to water.
        	this.setIsOutOfWater(1);
        	this.suffocationTimer = 0;
            
            anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            //Release the bobber if it or its angler is gone
            if(this.getBobber() == null || anglerPlayer == null || this.getBobber().field_70128_L || anglerPlayer.field_70128_L)
            {
            	this.setBobberID(-1);
            	bobberTarget = null;
            }
            //Bite the fishing player's free hook once the ignore time has run out
            if(ignoreTimer <= 0 && playerThatsFishing != null && playerThatsFishing.field_71104_cf != null && playerThatsFishing.field_71104_cf.field_146043_c == null)
            {
            	playerThatsFishing.field_71104_cf.field_146043_c = this;
            	// The hook is marked first, so the reassign check in setBobberID sees this fish as
            	// holder and leaves no other fish to release.
            	this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
            	EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
            	if(angler != null)
            	{
            		angler.field_71104_cf = this.getBobber();
            	}
            }
            // Cleared so it is rebuilt below only from the hook this fish now holds.
            playerThatsFishing = null;
            
            EntityPlayer avoidPlayer = null;
            if(this.getBobber() != null) playerThatsFishing = getAngler(this.getBobber());
            //Release the bobber if the angler no longer has a hook out
            if(playerThatsFishing != null && playerThatsFishing.field_71104_cf == null)
            {
            	playerThatsFishing = null;
            	this.setBobberID(-1);
            	bobberTarget = null;
            }
            // While a hook is held, the id is refreshed, ignoreTimer is zeroed and circling stops;
            // the zeroed timer is then refilled just below on every such pass.
            if(playerThatsFishing != null)
            {
            	this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
            	ignoreTimer = 0;
            	bobberTarget = null;
            }
            	
            // Refill scales with size, e.g. 0.5 gives 100 and 1.3 gives 260 passes.
            if(ignoreTimer <= 0)
            {
            	ignoreTimer = (int)(200 * this.getRenderSize());
            	bobberTarget = null;
            }
            		
            // Only a fish with no fishing player searches for hooks and flees; a hooked fish skips
            // both.
            if(playerThatsFishing == null)
            {
	           	if(this.getBobber() == null)
	           	{
	           		this.lookForBobber(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	           	}
	           	if(playerThatsFishing == null && this.getBobber() != null) playerThatsFishing = getAngler(this.getBobber());
	           	//Escape nearby players
	           	EntityPlayer closestPlayer = this.field_70170_p.func_184142_a(this, 8, 8);
				if(closestPlayer != null)
				{
		           	avoidPlayer = closestPlayer;
		           	this.setEscape(avoidPlayer, this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
				}
            }

            // The countdown toward a bite runs only here, while a circling point exists, so a fish
            // away from hooks never gets closer to biting.
            if(bobberTarget != null)
            {
            	currentSwimTarget = bobberTarget;
            	ignoreTimer--;
            }
            //Idle behavior - pause and drift
            if(this.idleTimer > 0)
            {
            	this.idleTimer--;
            	this.currentSwimTarget = null;
            	this.field_70159_w *= 0.95D;
            	this.field_70179_y *= 0.95D;
            	//Occasionally drift slightly while idle
            	if(this.rand.nextFloat() < 0.02F)
            	{
            		this.field_70159_w += (this.rand.nextDouble() - 0.5D) * 0.01D;
            		this.field_70179_y += (this.rand.nextDouble() - 0.5D) * 0.01D;
            	}
            }

            //Swim towards target
            if(this.currentSwimTarget != null) 
            {
            	// extraSpeed is 2 after an escape and 1 after a fresh random target;
            	// approachTarget forces 1 while a hook is held.
            	this.approachTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.extraSpeed);
            }

            //Drag bobber along with fish
            if(this.getBobber() != null && this.getBobber().field_146043_c == this)
            {
                this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                this.getBobber().field_70159_w = 0;
                this.getBobber().field_70181_x = 0;
                this.getBobber().field_70179_y = 0;
                this.getBobber().field_70169_q = this.getBobber().field_70165_t;
                this.getBobber().field_70167_r = this.getBobber().field_70163_u;
                this.getBobber().field_70166_s = this.getBobber().field_70161_v;
                this.getBobber().field_70142_S = this.getBobber().field_70165_t;
                this.getBobber().field_70137_T = this.getBobber().field_70163_u;
                this.getBobber().field_70136_U = this.getBobber().field_70161_v;
                
                // Apply gentle tension force towards the player
                EntityPlayer angler = getAngler(this.getBobber());
                if(angler != null)
                {
                    // Pull is along the unit vector to the angler, e.g. 6 blocks away adds 0.015
                    // per axis share, 3 blocks adds 0.005, and within 1 block adds nothing.
                    double dx = angler.field_70165_t - this.field_70165_t;
                    double dy = angler.field_70163_u - this.field_70163_u;
                    double dz = angler.field_70161_v - this.field_70161_v;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    
                    // Gentle pull towards player when further than 1 block away
                    if(dist > 1.0)
                    {
                        // Stronger pull for longer distances
                        double pullStrength = dist > 5.0 ? 0.015 : 0.005;
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }
                    
                    // Erratic struggling pulls (chance is zero, so never applied)
                    if(this.rand.nextFloat() < 0.0F)
                    {
                        this.field_70159_w += (this.rand.nextDouble() - 0.5D) * 0.012D;
                        this.field_70181_x += (this.rand.nextDouble() - 0.5D) * 0.006D;
                        this.field_70179_y += (this.rand.nextDouble() - 0.5D) * 0.012D;
                    }
                }
            }
            
            //Cooldown after collision
           	if(collisionCooldown > 0)
           	{
           		collisionCooldown--;
           	}
           	//If bumped into a block, retreat and find new target
            if(this.field_70123_F && collisionCooldown <= 0)
            {
            	this.currentSwimTarget = null;
            	this.movementskip = 0;
            	collisionCooldown = 20;
            	//Bounce back with reduced momentum
            	this.field_70159_w *= -0.2D;
            	this.field_70179_y *= -0.2D;
            	
            	//Add slight random deflection
            	double deflectAngle = this.rand.nextDouble() * Math.PI * 2;
            	this.field_70159_w += Math.cos(deflectAngle) * 0.015D;
            	this.field_70179_y += Math.sin(deflectAngle) * 0.015D;
            }
            
            //Keep fish in their preferred depth range
            if(this.getBobber() == null && bobberTarget == null)
            {
            	float[] depthRange = this.getPreferredDepthRange();
            	if(this.field_70163_u > depthRange[1])
            	{
            		// Swim down if too high
            		this.field_70181_x -= 0.01D;
            	}
            	else if(this.field_70163_u < depthRange[0])
            	{
            		// Swim up if too deep
            		this.field_70181_x += 0.01D;
            	}
            	
            	// Stay below the surface
                if(field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u) + 1, MathHelper.func_76128_c(field_70161_v))))
                {
                    this.field_70181_x -= 0.015D;
                }
            }
            
            //Pitch fish based on movement direction
            float horizontalSpeed = (float)Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            if(horizontalSpeed > 0.01D)
            {
            	//Calculate pitch angle based on vertical movement
            	this.field_70125_A = -(float)(Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0D / Math.PI);
            	//Clamp to reasonable range
            	if(this.field_70125_A > 30F) this.field_70125_A = 30F;
            	if(this.field_70125_A < -30F) this.field_70125_A = -30F;
            }
            else
            {
            	//Return to neutral when not moving
            	this.field_70125_A *= 0.8F;
            }
            
            //Pick a new movement target
            this.findRandomTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
        }
        //Land code
        else
        {
        	// On land, pitch climbs 0.2 per pass, yaw is fixed at 0, and when field_70122_E is set
        	// the fish gets a random horizontal nudge between -0.1 and 0.1 per axis.
        	this.setIsOutOfWater(0);
        	this.field_70125_A += (0.2D);
        	this.field_70177_z = 0F;
            if (this.field_70122_E)
            {
                this.func_70024_g(0.1D * this.rand.nextDouble() - 0.1D * this.rand.nextDouble(), 0.0D, 0.1D * this.rand.nextDouble() - 0.1D * this.rand.nextDouble());
            }
            
            //Suffocate after some time out of water
            this.suffocationTimer++;
            // Damage starts once the count passes 100 and repeats every 20th pass: 2.0 at counts
            // 120, 140, 160 and so on.
            if(this.suffocationTimer > 100 && this.suffocationTimer % 20 == 0)
            {
            	this.func_70097_a(DamageSource.field_76380_i, 2.0F);
            }
        }
    }
    
    /**
     * Integer offsets to the last chosen target, written by setEscape and findRandomTarget.
     */
    int xMovement = -1;
    int yMovement = -1;
    int zMovement = -1;
    /**
     * Steers motion toward currentSwimTarget, scaled by speed and size; the target may be dropped
     * on entry, on an obstacle ahead, or on arrival.
     */
    private void approachTarget(double X, double Y, double Z, int speed)
    {
    	//Drop the target if it is no longer in water
    	if(this.currentSwimTarget != null)
        {
            Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(this.currentSwimTarget.field_72450_a), (int)Math.floor(this.currentSwimTarget.field_72448_b), (int)Math.floor(this.currentSwimTarget.field_72449_c))).func_177230_c();
            // A target block that is not liquid ends the approach for this pass and forces
            // findRandomTarget to choose again.
            if(targetBlock != null && !(targetBlock instanceof BlockLiquid))
            {
            	this.currentSwimTarget = null;
            	this.movementskip = 0;
            	return;
            }
        }
    	
    	if(this.collisionCooldown <= 0)
        {
    		//Check if there's something in front of us
            double lookAhead = 2.0D;
            double nextX = this.field_70165_t + this.field_70159_w * lookAhead * 5.0D;
            double nextZ = this.field_70161_v + this.field_70179_y * lookAhead * 5.0D;
            
            Block aheadBlock = this.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(nextX), (int)Math.floor(this.field_70163_u), (int)Math.floor(nextZ))).func_177230_c();
            
            if(aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir))
            {
            	//Obstacle detected, cancel target and add avoidance
            	this.currentSwimTarget = null;
                this.movementskip = 0;
                this.collisionCooldown = 15;
                
                //Apply deflection force
                double perpX = -this.field_70179_y;
                double perpZ = this.field_70159_w;
                this.field_70159_w = perpX * 0.2D;
                this.field_70179_y = perpZ * 0.2D;
                return;
            }
        }
    	
		// Aims at the target block's x/z centre and 0.1 above its base, normalised to a unit
		// vector.
		Vec3d direction = new Vec3d(this.currentSwimTarget.field_72450_a + 0.5D - X, this.currentSwimTarget.field_72448_b + 0.1D - Y, this.currentSwimTarget.field_72449_c + 0.5D - Z).func_72432_b();
        
		if(this.getBobber() != null)
        {
            this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.getBobber().field_70159_w = 0;
            this.getBobber().field_70181_x = 0;
            this.getBobber().field_70179_y = 0;
            this.getBobber().field_70169_q = this.getBobber().field_70165_t;
            this.getBobber().field_70167_r = this.getBobber().field_70163_u;
            this.getBobber().field_70166_s = this.getBobber().field_70161_v;
            this.getBobber().field_70142_S = this.getBobber().field_70165_t;
            this.getBobber().field_70137_T = this.getBobber().field_70163_u;
            this.getBobber().field_70136_U = this.getBobber().field_70161_v;
            // Speed is forced to 1 while a hook is held, so the escape doubling never applies to a
            // hooked fish.
            speed = 1;
        }
		double horizontalSpeed = 0.5D;
		double ySpeed = 0.25D;
		// Each axis closes 3% × speed × size of the gap to the desired velocity, e.g. size 1 and
		// speed 2 with desired x 0.5 and current 0 adds 0.03.
		this.field_70159_w += (direction.field_72450_a * horizontalSpeed - this.field_70159_w) * 0.03D * speed * this.getRenderSize();
		this.field_70181_x += (direction.field_72448_b * ySpeed - this.field_70181_x) * 0.03D * speed * this.getRenderSize();
	    this.field_70179_y += (direction.field_72449_c * horizontalSpeed - this.field_70179_y) * 0.03D * speed * this.getRenderSize();

        // Yaw is set straight to the motion heading minus 90°, by the wrapped difference, and
        // field_191988_bg gets 0.15 × speed × size.
        float targetYaw = (float)(Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
        float yawChange = MathHelper.func_76142_g(targetYaw - this.field_70177_z);
        this.field_191988_bg = 0.15F * speed * this.getRenderSize();
        this.field_70177_z += yawChange;
		
		// Gentler than the correction in func_70636_d: 0.005 toward the band, but a stronger -0.03
		// when the block above is air.
		if(this.getBobber() == null && bobberTarget == null)
		{
	        // Keep fish in their preferred depth range with gentle adjustments
	       	float[] depthRange = this.getPreferredDepthRange();
	      	if(this.field_70163_u > depthRange[1])
	    	{
	      		// Swim down if too high
	       		this.field_70181_x -= 0.005D;
	    	}
	      	else if(this.field_70163_u < depthRange[0])
	       	{
	       		// Swim up if too deep
	       		this.field_70181_x += 0.005D;
	       	}
			
	       	// Stay below the surface
	        if(field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u) + 1, MathHelper.func_76128_c(field_70161_v))))
	        {
	            this.field_70181_x -= 0.03D;
	        }
		}
        
		if(this.getBobber() != null)
        {
            this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.getBobber().field_70159_w = 0;
            this.getBobber().field_70181_x = 0;
            this.getBobber().field_70179_y = 0;
            this.getBobber().field_70169_q = this.getBobber().field_70165_t;
            this.getBobber().field_70167_r = this.getBobber().field_70163_u;
            this.getBobber().field_70166_s = this.getBobber().field_70161_v;
            this.getBobber().field_70142_S = this.getBobber().field_70165_t;
            this.getBobber().field_70137_T = this.getBobber().field_70163_u;
            this.getBobber().field_70136_U = this.getBobber().field_70161_v;
        }
        
        Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(this.currentSwimTarget.field_72450_a), (int)Math.floor(this.currentSwimTarget.field_72448_b), (int)Math.floor(this.currentSwimTarget.field_72449_c))).func_177230_c();
        // The target is dropped once func_186679_c to the fish is under 2, or when the target
        // block is not liquid.
        if(this.currentSwimTarget != null && (this.currentSwimTarget.func_186679_c(X, Y, Z) < 2.0F || targetBlock == null || !(targetBlock instanceof BlockLiquid)))
        {
        	this.currentSwimTarget = null;
        }
    }
    
    /**
     * Flee logic: the offsets point 3 units away from the player, the target resets to the current
     * spot and a forced findRandomTarget picks a new point; Jump adds the surface fight used
     * against an angler.
     */
    @SuppressWarnings("unused")
	private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump)
    {
    	//If we were being baited, we will ignore a near player (Jump is set only against the angler)
    	if(theAngler == null || !Jump && this.getBobber() != null && this.getBobber().field_146043_c == this)
    	{
    		return;
    	}
        
		Vec3d escapeDirection = new Vec3d(X - theAngler.field_70165_t, Y - theAngler.field_70163_u, Z - theAngler.field_70161_v).func_72432_b();

		this.xMovement = (int)Math.round(escapeDirection.field_72450_a * 3);
		this.yMovement = (int)Math.round(escapeDirection.field_72448_b * 3);
		this.zMovement = (int)Math.round(escapeDirection.field_72449_c * 3);
		this.currentSwimTarget = new Vec3d(X, Y, Z);
		this.movementskip = 0;
    	// movementskip was just set to 0, so the forced call always picks a target; extraSpeed is
    	// set to 2 afterwards so that choice does not reset it to 1.
    	this.findRandomTarget(X, Y, Z, true);
    	
    	//Increase speed when escaping a player
		this.extraSpeed = 2;
		// A non-air block above gives a small upward push; at the surface with Jump the offsets
		// are reversed and the target becomes the point with X and Z negated.
		if (!field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z))))
		{
			this.field_70181_x += 0.03608290106058121D;
		}
		else if(Jump)
		{
			this.xMovement = -(int)Math.round(escapeDirection.field_72450_a * 3);
			this.yMovement = -(int)Math.round(escapeDirection.field_72448_b * 3);
			this.zMovement = -(int)Math.round(escapeDirection.field_72449_c * 3);
			this.currentSwimTarget = new Vec3d(-X, Y, -Z);
			this.jumpTimer--;
			if(this.jumpTimer < 0)
			{
				this.field_70181_x += 0.7400000095367432D;
				this.jumpTimer = 60;
			}
		}
    }
    
    /**
     * Fish Movement A.I.
     * Every so often picks a new random swim target in water, or pauses to idle.
     */
    int movementskip = 0;
    /**
     * Only acts in water; movementskip counts down each call and a new target is chosen once it
     * reaches 0 or below.
     */
    private void findRandomTarget(double X, double Y, double Z, boolean force)
    {
    	if(this.func_70090_H())
    	{
    		this.movementskip--;
    		EntityPlayer bobberAngler = this.getBobber() != null ? getAngler(this.getBobber()) : null;
    		// Respond instantly when an angler is attached (unless we're doing a panic force-escape)
    		if(!force && this.getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null)
    		{
    			this.setEscape(bobberAngler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
    			return;
    		}
    		
    		//Every so often generate a target
    		if(this.movementskip <= 0)
    		{
    			// Sometimes pause and idle instead of moving
    			if(!force && this.rand.nextFloat() < 0.3F)
    			{
    				this.currentSwimTarget = null;
    				this.idleTimer = 40 + this.rand.nextInt(80);
    				this.movementskip = this.idleTimer;
    				// Gently slow down
    				this.field_70159_w *= 0.5D;
    				this.field_70179_y *= 0.5D;
    				return;
    			}
    			
    			// 40% chance of a long interval of 40–99 passes before the next choice, otherwise
    			// 10–24.
    			if(this.rand.nextFloat() < 0.4F)
    			{
    				// Sometimes move in a straight line for longer
    				this.movementskip = 40 + this.rand.nextInt(60);
    			}
    			else
    			{
    				// Normal movement intervals
    				this.movementskip = 10 + this.rand.nextInt(15);
    			}
    			
    			Block minCorner = Blocks.field_150350_a;
    			Block maxCorner = Blocks.field_150350_a;
    			Vec3d newPos = null;
    			// Up to 20 tries for a point whose two corners are liquid, e.g. range 5 gives x
    			// and z offsets from -5 to 5.
    			for(int i = 0; i < 20; i++)
    			{
    					// Movement range with weighted distribution
    					int range;
    					if(this.rand.nextFloat() < 0.3F)
    					{
    						// 30% chance for long-distance movement
    						range = 10 + this.rand.nextInt(11); // 10-20 blocks
    					}
    					else if(this.rand.nextFloat() < 0.5F)
    					{
    						// 35% chance for medium-distance movement
    						range = 5 + this.rand.nextInt(6); // 5-10 blocks
    					}
    					else
    					{
    						// 35% chance for short-distance movement
    						range = 2 + this.rand.nextInt(4); // 2-5 blocks
    					}
    					
    					this.xMovement = this.rand.nextInt(range * 2 + 1) - range;
	    				this.zMovement = this.rand.nextInt(range * 2 + 1) - range;
			    		
			    		// Vary vertical movement within preferred depth range
			    		float[] depthRange = this.getPreferredDepthRange();
			    		// Target height is drawn inside the depth band and the step is clamped to
			    		// ±5, e.g. band 35–52 with the fish at 60 and a draw of 40 gives -20,
			    		// clamped to -5.
			    		double targetY = depthRange[0] + this.rand.nextDouble() * (depthRange[1] - depthRange[0]);
			    		this.yMovement = (int)Math.round(targetY - Y);
			    		if (this.yMovement > 5)
			    		{ 
			    			this.yMovement = 5;
			    		}
			    		if (this.yMovement < -5)
			    		{
			    			this.yMovement = -5;
			    		}
			    		
			    		newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
			    		// Checks the blocks at half of field_70130_N either side in x and z, at
			    		// the target's height.
			    		minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - (this.field_70130_N / 2.0F)), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - (this.field_70130_N / 2.0F)))).func_177230_c();
			    		maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + (this.field_70130_N / 2.0F)), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + (this.field_70130_N / 2.0F)))).func_177230_c();
			    		if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid)
			    		{
			    			break;
			    		}
    				// Reset after each failed try so the check after the loop can tell a success
    				// from running out of tries.
    				minCorner = Blocks.field_150350_a;
    				maxCorner = Blocks.field_150350_a;
    			}
    			// After 20 failed tries, no target is set and extraSpeed keeps its value. A break
    			// leaves minCorner as liquid, so any success gets here.
    			if (minCorner != Blocks.field_150350_a)
    			{
    				//Tell the fish where to go
    				this.currentSwimTarget = newPos;
    				this.extraSpeed = 1;
    			}
    			return;
    		}
    	}
    }
    
    /**
     * Phase angle of the circling path, advanced 0.05 for each hook seen and shared by all hooks.
     */
    float counter = 0;
    /**
     * Swimming A.I. (tracks fish to fishing bobbers, facilitates fish getting caught etc)
     */
    private void lookForBobber(double X, double Y, double Z)
    {
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D));
		for(int l = 0; l < list.size(); l++)
		{
			Entity entity = list.get(l);
			if (entity instanceof EntityFishHook)
			{
				if(ignoreTimer <= 0)
				{
					// Claiming happens only where field_72995_K is false and only for a hook with
					// no holder, and it also sets the angler's hook field.
					if(((EntityFishHook)entity).field_146043_c == null && !this.field_70170_p.field_72995_K)
					{
						((EntityFishHook)entity).field_146043_c = this;
						this.setBobberID(entity.func_145782_y());
						EntityPlayer hookAngler = getAngler((EntityFishHook)entity);
						if(hookAngler != null)
						{
							hookAngler.field_71104_cf = this.getBobber();
						}
					}
				}
				else
				{
					counter += 0.05D;
					// At counter 0 the point is (hook x, hook y - 1, hook z - 3); each 0.05 step
					// moves it along the circle.
					bobberTarget = new Vec3d(entity.field_70165_t + (3D * Math.sin(counter)), entity.field_70163_u - 1D, entity.field_70161_v - (3D * Math.cos(counter)));
					playerThatsFishing = getAngler((EntityFishHook)entity);
				}
			}
		}
    }
    
    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    @Override
    public void func_70108_f(Entity entity)
    {
    	//Trigger baiting by colliding with the bobber
    	if(entity instanceof EntityFishHook)
    	{
    		EntityFishHook hook = (EntityFishHook)entity;
    		// Touching a free hook claims it at once, whatever ignoreTimer holds; the id is stored
    		// before getBobber so that call resolves the new hook.
    		if(hook.field_146043_c == null && !this.field_70170_p.field_72995_K)
    		{
    			this.setBobberID(hook.func_145782_y());
    			this.getBobber().field_146043_c = this;
        		EntityPlayer angler = getAngler(hook);
        		if(angler != null)
        		{
        			angler.field_71104_cf = this.getBobber();
        		}
    			// Jump true means the fish fights even though it now holds the hook.
    			this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
    		}
    	}
        super.func_70108_f(entity);
    }
    
	/**
	 * Net use: the exact size picks the fish item and the damage to the net, e.g. 1.3 gives
	 * largeFish and 5 damage; unmatched sizes give mediumFish and 1.
	 */
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand)
    {
        ItemStack item = player.func_184586_b(hand);
        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet)
        {
            ItemStack droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
            int damage = 1;
          	if(this.getRenderSize() == 0.25F)
        	{
        		droppedFish = new ItemStack(FantasticItems.tinyFish, 1);
        		damage = 1;
        	}
        	if(this.getRenderSize() == 0.5F)
        	{
        		droppedFish = new ItemStack(FantasticItems.smallFish, 1);
        		damage = 2;
        	}
        	if(this.getRenderSize() == 0.8F)
        	{
        		droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
        		damage = 3;
        	}
        	if(this.getRenderSize() == 1F)
        	{
        		droppedFish = new ItemStack(FantasticItems.bigFish, 1);
        		damage = 4;
        	}
        	if(this.getRenderSize() == 1.3F)
        	{
        		droppedFish = new ItemStack(FantasticItems.largeFish, 1);
        		damage = 5;
        	}
        	if(this.getRenderSize() == 1.8F)
        	{
        		droppedFish = new ItemStack(FantasticItems.legendaryFish, 1);
        		damage = 6;
        	}
        	
        	// The fish's texture is passed to func_77964_b so the item keeps the variant.
        	droppedFish.func_77964_b(this.getTexture());
            if (this.func_145818_k_())
            {
                droppedFish.func_151001_c(this.func_95999_t());
            }

            EntityItem itemEntity = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);
            // The item spawns only where field_72995_K is false, but the net damage and
            // func_70106_y run on both sides.
            if (!this.field_70170_p.field_72995_K)
            {
                this.field_70170_p.func_72838_d(itemEntity);
            }
            if (!player.field_71075_bZ.field_75098_d)
            {
            	item.func_77972_a(damage, player);
            }

            this.func_70106_y();
            return EnumActionResult.SUCCESS;
        }
        
        // Apply custom names if using a named name tag in hand
        if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s())
        {
            this.func_96094_a(item.func_82833_r());
            item.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        
        // Any other held item falls through to PASS.
        return EnumActionResult.PASS;
    }
    
    @Override
    public boolean func_70058_J()
    {
    	return true;
    }
    
    @Override
	public void func_191986_a(float strafe, float vertical, float forward)
    {
        // Outside water, movement is left to the parent class; in water the fish moves by its own
        // motion, which shrinks to 90% each call, e.g. 0.1, 0.09, 0.081.
        if (!this.func_70090_H())
        {
            super.func_191986_a(strafe, vertical, forward);
        }
        else
        {
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.9D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.9D;
        }
    }
}
