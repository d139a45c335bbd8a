/*
 * Models a water fish that steers toward a swim target each tick, flees nearby players, circles
 * fishing hooks it finds, and can claim a hook and then struggle against the hook's angler. The
 * tick method func_70636_d drives the in-water path by calling lookForBobber, setEscape,
 * approachTarget and findRandomTarget, which share currentSwimTarget, bobberTarget, the movement
 * offsets and the timers. Body size, an out-of-water flag and the claimed hook's entity id live in
 * synced data parameters, which only the side with field_72995_K false writes. The angler's
 * current hook, and as a fallback the hook's angler, are reached through two reflective fields
 * that the static block resolves once; a missing field makes the helpers return null. Using the
 * fishingNet item turns the fish into a size-matched fish item, and drops and net wear grow with
 * size.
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

public class EntityCatfish extends EntityWaterMob
{
    /**
     * Synced keys for this class; func_70088_a registers their starting values (0, 0, 0.0F and
     * -1), and the setters below write them only when field_72995_K is false, so the other side
     * receives them through sync.
     */
    private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntityCatfish.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TEXTURE = EntityDataManager.<Integer>func_187226_a(EntityCatfish.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityCatfish.class, DataSerializers.field_187193_c);
    private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntityCatfish.class, DataSerializers.field_187192_b);
    /**
     * Both reflective handles are looked up once in the static block under two names each; either
     * can end up null, and then the helpers that use it return null or do nothing.
     */
    private static Field anglerField;
    private static Field fishEntityField;
    // target position in world coordinates for movement AI
    private Vec3d currentSwimTarget;
    
    /**
     * Circling point set by lookForBobber while ignoreTimer is still positive; when non-null it
     * replaces currentSwimTarget on each in-water tick and costs one tick of ignoreTimer.
     */
    private Vec3d bobberTarget;
    
    /**
     * The direct accessor is tried first, and any exception from it falls back to the reflective
     * field; a null hook, a field that was never found, or a denied read all give null.
     */
    private static EntityPlayer getAngler(EntityFishHook hook) {
        if (hook == null) return null;
        try {
            return hook.func_190619_l();
        } catch (Exception e) {
            if (anglerField == null) return null;
            try {
                return (EntityPlayer) anglerField.get(hook);
            } catch (IllegalAccessException accessDenied) {
                return null;
            }
        }
    }
    
    /**
     * Returns the hook the player currently has out, or null; the tick treats a null result for a
     * known angler as the line being gone and clears this fish's bobber.
     */
    private static EntityFishHook getFishEntity(EntityPlayer player) {
        if (player == null || fishEntityField == null) return null;
        try {
            return (EntityFishHook) fishEntityField.get(player);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
    
    /**
     * Points the player's hook field at the given hook; failures are swallowed, so callers cannot
     * tell whether the write happened.
     */
    private static void setFishEntity(EntityPlayer player, EntityFishHook hook) {
        if (player == null || fishEntityField == null) return;
        try {
            fishEntityField.set(player, hook);
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Field initializers run after the superclass constructor, when RENDER_SIZE still holds its
     * 0.0F default, so this yields 0 until the constructor recomputes it. The timer counts
     * in-water ticks spent circling a hook; at zero or below the fish may take a free hook.
     */
    private int ignoreTimer = (int)(500.0F * this.getRenderSize());
    /**
     * Set to 20 after a wall turn and lowered by one per in-water tick, so a second turn cannot
     * start for 20 ticks.
     */
    private int collisionCooldown = 0;
    
    /**
     * Lowered on each struggling setEscape call that finds air above; once it drops below 0 it
     * adds a 0.74 upward push and resets to 60, giving one leap per 61 such calls.
     */
    private int jumpTimer = 60;
    /**
     * Multiplier passed to approachTarget: setEscape raises it to 2 and a successful random target
     * in findRandomTarget sets it back to 1.
     */
    public int extraSpeed = 1;
    boolean isBobber;
    public boolean outOfWater;
    /**
     * This is shared by all instances.
     */
    private static Random rand;
    /**
     * Only stored and written to and read from NBT in this file.
     */
    private boolean hasNotSpawned = true;
    /**
     * Angler tied to this fish's hook; the in-water tick clears it and rebuilds it from getBobber,
     * and lookForBobber can set it while circling.
     */
    EntityPlayer playerThatsFishing = null;
    /**
     * Ticks left before findRandomTarget picks a new point; it is refilled with rand.nextInt(15),
     * so 0 to 14, and setting it to 0 makes the next call pick at once.
     */
    int movementskip = 0;
    /**
     * Offset of the last chosen or escape target from the fish. The starting -1 in xMovement tells
     * findRandomTarget not to retry the previous offset.
     */
    int xMovement = -1;
    int yMovement = -1;
    int zMovement = -1;
    /**
     * Angle in radians for circling a hook, advanced by 0.05 per matching hook per scan, so a full
     * circle takes about 126 advances.
     */
    float counter = 0.0F;


    static {
        // The readable field name is tried first and the alternate name second; anglerField is set
        // to null if both fail, while fishEntityField stays null after the stack trace.
        try {
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            } catch (NoSuchFieldException srgMissing) {
                anglerField = null;
            }
        }
        
        try {
            fishEntityField = EntityPlayer.class.getDeclaredField("fishEntity");
            fishEntityField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
            	fishEntityField = EntityPlayer.class.getDeclaredField("field_71104_cf");
            	fishEntityField.setAccessible(true);
            } catch (NoSuchFieldException srgMissing) {
            	srgMissing.printStackTrace();
            }
        }
        
        // Static generator used by the no-size constructor, the drop count, target picking and the
        // random nudges.
        rand = new Random();
    }

    /**
     * rand.nextInt(5) picks a size index from 0 to 4, so every randomly built fish has one of the
     * five sizes in setPreRenderSize.
     */
    public EntityCatfish(World world)
    {
        this(world, rand.nextInt(5));
    }

    /**
     * The size must be set before ignoreTimer is recomputed, because the timer scales with it:
     * index 2 gives 0.8F and 500 * 0.8 = 400 ticks. On the side where field_72995_K is true,
     * setRenderSize writes nothing and the timer comes from 0.0F, giving 0.
     */
    public EntityCatfish(World world, int sizeIndex)
    {
        super(world);
        this.setPreRenderSize(sizeIndex);
        this.ignoreTimer = (int)(500.0F * this.getRenderSize());
        this.func_189654_d(false);
        this.func_70105_a(1.2F, 1.1F);
    }

    /**
     * Index 0 to 4 maps to 0.25F, 0.5F, 0.8F, 1.0F and 1.3F; any other index leaves the size at
     * its 0.0F default.
     */
    private void setPreRenderSize(int sizeIndex)
    {
        if (sizeIndex == 0)
        {
            this.setRenderSize(0.25F);
        }

        if (sizeIndex == 1)
        {
            this.setRenderSize(0.5F);
        }

        if (sizeIndex == 2)
        {
            this.setRenderSize(0.8F);
        }

        if (sizeIndex == 3)
        {
            this.setRenderSize(1.0F);
        }

        if (sizeIndex == 4)
        {
            this.setRenderSize(1.3F);
        }
    }

    public boolean getHasNotSpawned()
    {
        return this.hasNotSpawned;
    }

    public void setHasNotSpawned(boolean value)
    {
        this.hasNotSpawned = value;
    }

    protected boolean func_70610_aX()
    {
        return false;
    }

    /**
     * Get number of ticks, at least during which the living entity will be silent.
     */
    public int func_70627_aG()
    {
        return 0;
    }

    /**
     * Sets up max health and movement speed.
     */
    @Override
    protected void func_110147_ax()
    {
        // The superclass registers the attributes first, then two base values are overwritten with
        // 15.0 and 0.25.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    /**
     * Get the creature attribute of the mob, used to check if mobs are Undead, Arthropod etc. For example, Spiders and
     * Cave Spiders return ARTHROPOD. Endermen and Ghasts return UNDEFINED. All other mobs return UNDEFINED by default.
     */
    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return null;
    }

    /**
     * Returns the sound this mob makes while idle.
     */
    protected SoundEvent func_184639_G()
    {
        return null;
    }

    /**
     * Returns the sound this mob makes on death.
     */
    protected SoundEvent func_184615_bR()
    {
        return null;
    }

    /**
     * Drops raw fillets, more for bigger fish.
     */
    @Override
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier)
    {
        super.func_70628_a(wasRecentlyHit, lootingModifier);
        // The fillet count is 1 + rand.nextInt(n), so from 1 to n; at size 1.0F n is 4, giving 1
        // to 4 fillets, and at 0.25F n is 1, giving exactly 1.
        this.func_70099_a(new ItemStack(FantasticItems.filletRaw, 1 + rand.nextInt(this.getNumberFromSize())), 0.0F);
    }

    protected int getNumberFromSize()
    {
        // Exact float matches: 0.5F, 0.8F, 1.0F and 1.3F give 2, 3, 4 and 5, 1.8F gives 10, and
        // any other size, such as 0.25F, gives 1. The result is never below 1, which rand.nextInt
        // needs as a bound.
        return this.getRenderSize() == 0.35F ? 1 : (this.getRenderSize() == 0.5F ? 2 : (this.getRenderSize() == 0.8F ? 3 : (this.getRenderSize() == 1.0F ? 4 : (this.getRenderSize() == 1.3F ? 5 : (this.getRenderSize() == 1.8F ? 10 : 1)))));
    }

    protected float getSizeFromRender()
    {
        // Exact float matches: 0.35F, 0.5F, 0.8F, 1.0F, 1.3F and 1.8F give 0.0F, 0.2F, 0.4F, 0.8F,
        // 1.0F and 1.2F; any other size gives 1.0F.
        return this.getRenderSize() == 0.35F ? 0.0F : (this.getRenderSize() == 0.5F ? 0.2F : (this.getRenderSize() == 0.8F ? 0.4F : (this.getRenderSize() == 1.0F ? 0.8F : (this.getRenderSize() == 1.3F ? 1.0F : (this.getRenderSize() == 1.8F ? 1.2F : 1.0F)))));
    }

    /**
     * Returns whether this entity may despawn.
     */
    public boolean func_70692_ba()
    {
        return false;
    }

    /**
     * Returns whether the entity can spawn at its location.
     */
    @Override
    public boolean func_70601_bi()
    {
        // Refuses to spawn when the block directly below its position is Blocks.field_150458_ak,
        // and otherwise defers to the superclass rule.
        if (this.field_70170_p.func_180495_p(this.func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak)
        {
            return false;
        }
        else
        {
            return super.func_70601_bi();
        }
    }

    /**
     * Besides returning the hook, each successful call sets the hook's field_146043_c to this
     * fish, so every call re-claims the hook. An id of -1, or an id that names a non-hook entity,
     * gives null.
     */
    public EntityFishHook getBobber()
    {
        if (this.field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook)
        {
            EntityFishHook hook = (EntityFishHook)this.field_70170_p.func_73045_a(this.getBobberID());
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

    /**
     * The setters below are no-ops where field_72995_K is true; values there arrive only through
     * sync.
     */
    public void setIsOutOfWater(int value)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(value));
        }
    }

    public void setRenderSize(float size)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(size));
        }
    }

    /**
     * Before storing the new id, this checks the id already stored. If that hook is claimed by
     * another catfish, the other fish's id is cleared and the hook moves to this fish. The nested
     * call on the other fish ends there, because for that fish the hook's field_146043_c is
     * itself.
     */
    public void setBobberID(int id)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            if (this.field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook)
            {
                EntityFishHook hook = (EntityFishHook)this.field_70170_p.func_73045_a(this.getBobberID());

                if (hook.field_146043_c != this && hook.field_146043_c instanceof EntityCatfish)
                {
                    ((EntityCatfish)hook.field_146043_c).setBobberID(-1);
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
        // BOBBER_ID starts at -1, which getBobber resolves to null. TEXTURE is only read in this
        // file, so it stays 0 here.
        this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TEXTURE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0.0F));
        this.field_70180_af.func_187214_a(BOBBER_ID, Integer.valueOf(-1));
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void func_70014_b(NBTTagCompound nbt)
    {
        // The bobber id is not saved, so a reloaded fish starts with -1 and no hook.
        super.func_70014_b(nbt);
        nbt.func_74776_a("RenderSize", this.getRenderSize());
        nbt.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
        nbt.func_74768_a("isOutOfWater", this.getIsOutOfWater());
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void func_70037_a(NBTTagCompound nbt)
    {
        // Read values pass through the server-only setters; NBT getters give 0 or false for absent
        // keys, so a missing RenderSize yields 0.0F.
        super.func_70037_a(nbt);
        this.setRenderSize(nbt.func_74760_g("RenderSize"));
        this.setHasNotSpawned(nbt.func_74767_n("HasNotSpawned"));
        this.setIsOutOfWater(nbt.func_74762_e("isOutOfWater"));
    }

    @Override
    public void func_70107_b(double x, double y, double z)
    {
        // After the superclass places the entity, an empty swim target is seeded with that point
        // so approachTarget has something to steer toward.
        super.func_70107_b(x, y, z);
        // ensure movement target is non-null for class-local navigation
        if (this.currentSwimTarget == null) {
            this.currentSwimTarget = new Vec3d(x, y, z);
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70636_d()
    {
        // Hook state is resolved first: the claimed hook, its angler, and the hook that angler
        // currently has out.
        super.func_70636_d();
        EntityFishHook currentBobber = this.getBobber();
        EntityPlayer currentAngler = getAngler(currentBobber);
        EntityFishHook playerFishEntity = getFishEntity(currentAngler);

        // An angler who still exists but has no hook out has reeled in, so this fish lets go of
        // its bobber.
        if (currentBobber != null && currentAngler != null && playerFishEntity == null)
        {
            this.setBobberID(-1);
        }

        // In-water ticks store 1 in IS_OUT_OF_WATER and the other branch stores 0.
        if (this.func_70090_H())
        {
            this.setIsOutOfWater(1);
            // If the hook or angler is missing, or either has field_70128_L set, the claim and the
            // circling point are dropped.
            if (currentBobber == null || currentAngler == null || currentBobber.field_70128_L || currentAngler.field_70128_L)
            {
                this.setBobberID(-1);
                this.bobberTarget = null;
            }

            // A fish that followed an angler last tick and whose ignoreTimer has run out takes
            // that angler's current hook if nothing has claimed it, then points the angler's hook
            // field at the hook as getBobber returns it.
            if (this.ignoreTimer <= 0 && this.playerThatsFishing != null)
            {
                EntityFishHook playerHook = getFishEntity(this.playerThatsFishing);

                if (playerHook != null && playerHook.field_146043_c == null)
                {
                    playerHook.field_146043_c = this;
                    this.setBobberID(playerHook.func_145782_y());
                    EntityPlayer anglerPlayer = getAngler(playerHook);
                    if (anglerPlayer != null) {
                        setFishEntity(anglerPlayer, this.getBobber());
                    }
                }
            }

            // playerThatsFishing is rebuilt from the hook on every tick, so it never outlives the
            // claim.
            this.playerThatsFishing = null;
            EntityPlayer avoidPlayer = null;

            if (this.getBobber() != null)
            {
                this.playerThatsFishing = getAngler(this.getBobber());
            }

            // The angler has no hook out any more, so the claim is dropped just as at the top of
            // the tick.
            if (this.playerThatsFishing != null && getFishEntity(this.playerThatsFishing) == null) {
                this.playerThatsFishing = null;
                this.setBobberID(-1);
                this.bobberTarget = null;
            }

            // While hooked, the stored id follows the angler's current hook, and zeroing
            // ignoreTimer makes the block below reload it on this same tick.
            if (this.playerThatsFishing != null)
            {
                EntityFishHook playerHook = getFishEntity(this.playerThatsFishing);

                if (playerHook != null)
                {
                    this.setBobberID(playerHook.func_145782_y());
                }

                this.ignoreTimer = 0;
                this.bobberTarget = null;
            }

            // Reload: 200 * size ticks, so a 0.5F fish waits 100 ticks before it may take a hook
            // again.
            if (this.ignoreTimer <= 0)
            {
                this.ignoreTimer = (int)(200.0F * this.getRenderSize());
                this.bobberTarget = null;
            }

            // A free fish scans for hooks when it has none, then takes the angler from any hook it
            // now holds, and flees a player returned by func_184142_a with the 6.0 bounds.
            if (this.playerThatsFishing == null)
            {
                if (this.getBobber() == null)
                {
                    this.lookForBobber(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                }

                if (this.playerThatsFishing == null && this.getBobber() != null)
                {
                    this.playerThatsFishing = getAngler(this.getBobber());
                }

                if (this.field_70170_p.func_184142_a(this, 6.0D, 6.0D) != null)
                {
                    avoidPlayer = this.field_70170_p.func_184142_a(this, 6.0D, 6.0D);
                    this.setEscape(avoidPlayer, this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
                }
            }

            // A circling point beats any roaming target and uses up the ignore time.
            if (this.bobberTarget != null)
            {
                this.currentSwimTarget = this.bobberTarget;
                this.ignoreTimer--;
            }

            // move toward currentSwimTarget if it exists
            if (this.currentSwimTarget != null) {
                // Steering runs only with a target, since approachTarget reads its coordinates.
                this.approachTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.extraSpeed);
            }

            // when hooked, pin the bobber to the fish and pull the fish toward its angler
            if (this.getBobber() != null && this.getBobber().field_146043_c == this) {
                // The hook is placed at the fish and its motion is zeroed; two further sets of its
                // coordinate fields get the same position, so every position it holds matches the
                // fish.
                this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                this.getBobber().field_70159_w = 0; this.getBobber().field_70181_x = 0; this.getBobber().field_70179_y = 0;
                this.getBobber().field_70169_q = this.getBobber().field_70165_t; this.getBobber().field_70167_r = this.getBobber().field_70163_u; this.getBobber().field_70166_s = this.getBobber().field_70161_v;
                this.getBobber().field_70142_S = this.getBobber().field_70165_t; this.getBobber().field_70137_T = this.getBobber().field_70163_u; this.getBobber().field_70136_U = this.getBobber().field_70161_v;
                
                // Add subtle attraction towards player when hooked
                EntityPlayer angler = getAngler(this.getBobber());
                // Unit direction times strength: with the angler 10 blocks away along x, x motion
                // gains 0.015 per tick; at 3 blocks it gains 0.005; within 1 block there is no
                // pull, which also avoids dividing by a near-zero distance.
                if (angler != null) {
                    double dx = angler.field_70165_t - this.field_70165_t;
                    double dy = angler.field_70163_u - this.field_70163_u;
                    double dz = angler.field_70161_v - this.field_70161_v;
                    double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
                    
                    if (dist > 1.0) {
                        // Gentle pull towards player when hooked
                        double pullStrength = dist > 5.0 ? 0.015 : 0.005; // Stronger pull when far away
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }
                    
                    // Random "struggle" jitter; the chance is zero, so it never triggers
                    if (this.rand.nextFloat() < 0.0F) {
                        this.field_70159_w += (this.rand.nextDouble() - 0.5) * 0.012;
                        this.field_70181_x += (this.rand.nextDouble() - 0.5) * 0.006;
                        this.field_70179_y += (this.rand.nextDouble() - 0.5) * 0.012;
                    }
                }
            }

            // collision handling for water fish to avoid solid blocks
            if (this.collisionCooldown > 0) {
                this.collisionCooldown--;
            }
            // When field_70123_F is set and the cooldown has ended, horizontal motion is reversed
            // and cut to a fifth, then pushed 0.015 in a random direction: an x motion of 0.1
            // becomes -0.02 before the push.
            if (this.field_70123_F && this.collisionCooldown <= 0) {
                // turn away from obstacle with slightly faster pivot
                this.currentSwimTarget = null; // force new roam target selection
                this.movementskip = 0;
                this.collisionCooldown = 20;
                // reflect direction slightly to turn away from wall
                this.field_70159_w *= -0.2;
                this.field_70179_y *= -0.2;
                // add subtle random turn impulse
                double deflectAngle = this.rand.nextDouble() * Math.PI * 2.0;
                this.field_70159_w += Math.cos(deflectAngle) * 0.015;
                this.field_70179_y += Math.sin(deflectAngle) * 0.015;
            }

            // Pitch follows the vertical velocity
            float horizontalSpeed = (float)Math.sqrt((this.field_70159_w * this.field_70159_w) + (this.field_70179_y * this.field_70179_y));
            // Pitch is atan2 of vertical over horizontal speed in degrees: 0.1 up with 0.1 across
            // gives 45, and 0.2 up gives 63.4, which is clamped to 45. Below 0.01 horizontal
            // speed, pitch decays by a fifth each tick, so 30 becomes 24, then 19.2.
            if (horizontalSpeed > 0.01) {
                // Calculate target pitch based on vertical movement direction
                float targetPitch = (float)(Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0 / Math.PI);
                
                // Limit pitch to reasonable angles (45 degrees max)
                if (targetPitch > 45.0F) targetPitch = 45.0F;
                if (targetPitch < -45.0F) targetPitch = -45.0F;
                
                this.field_70125_A = targetPitch;
            } else {
                // Gradually return to horizontal when not moving much
                this.field_70125_A *= 0.8F;
            }

            // Called on every in-water tick; movementskip keeps it from choosing a new point more
            // often than its countdown allows, and a hooked fish struggles here instead.
            findRandomTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
        }
        else
        {
            // Out of the water, while field_70122_E is set, each horizontal component gets a
            // random nudge between -0.1 and 0.1 per tick.
            this.setIsOutOfWater(0);

            if (this.field_70122_E)
            {
                // Each component is the difference of two values in [0, 0.1), so nudges in both
                // directions are equally likely.
                this.func_70024_g(0.1D * rand.nextDouble() - 0.1D * rand.nextDouble(), 0.0D, 0.1D * rand.nextDouble() - 0.1D * rand.nextDouble());
            }
        }
    }

    // nudge velocity toward a target position in world coordinates
    private void approachTarget(double X, double Y, double Z, int speed)
    {
        // Check if we should find a new target
        if (this.currentSwimTarget != null) {
            // Air counts as non-liquid here, so a target above the surface or inside a solid block
            // is dropped before any steering.
            Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a),
                    MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c();
            if (targetBlock != null && !(targetBlock instanceof BlockLiquid)) {
                this.currentSwimTarget = null;
                this.movementskip = 0;
                return;
            }
        }
        
        // Lookahead at slightly closer distance for better avoidance
        double lookAhead = 2.0;
        // The lookahead projects ten ticks of current horizontal motion: an x motion of 0.1 checks
        // 1 block ahead at the fish's own height.
        double nextX = this.field_70165_t + (this.field_70159_w * lookAhead * 5.0);
        double nextZ = this.field_70161_v + (this.field_70179_y * lookAhead * 5.0);
        
        Block aheadBlock = this.field_70170_p.func_180495_p(new BlockPos(
                MathHelper.func_76128_c(nextX),
                MathHelper.func_76128_c(this.field_70163_u),
                MathHelper.func_76128_c(nextZ))).func_177230_c();
        
        // Only a block that is neither liquid nor air counts as a wall.
        if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
            // Wall ahead, find new target
            this.currentSwimTarget = null;
            this.movementskip = 0;
            // Apply lateral dodge
            double perpX = -this.field_70179_y;
            // Horizontal motion is turned 90 degrees and cut to 0.3 of its size: (0.1, 0) becomes
            // (0, 0.03).
            double perpZ = this.field_70159_w;
            this.field_70159_w = perpX * 0.3;
            this.field_70179_y = perpZ * 0.3;
            return;
        }
        
        // Motion eases 3% per speed step toward the unit direction to the target's block centre,
        // scaled by 0.5 across and 0.25 up. At speed 1 with x motion 0 and direction x 1, x motion
        // gains 0.015; speed 2 doubles each step.
        Vec3d direction = new Vec3d((this.currentSwimTarget.field_72450_a + 0.5D) - X, (this.currentSwimTarget.field_72448_b + 0.1D) - Y, (this.currentSwimTarget.field_72449_c + 0.5D) - Z).func_72432_b();
        this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.03D * speed;
        this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.03D * speed;
        this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.03D * speed;
        // Yaw is set from the new horizontal motion in one step, since the whole wrapped
        // difference is added.
        float targetYaw = (float)(Math.atan2(this.field_70179_y, this.field_70159_w) * (180D / Math.PI)) - 90.0F;
        float yawChange = MathHelper.func_76142_g(targetYaw - this.field_70177_z);
        this.field_191988_bg = 0.15F * speed;
        this.field_70177_z += yawChange;

        // When func_175623_d holds for the block one above the fish, vertical motion drops by 0.03
        // on that tick.
        if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v))))
        {
            this.field_70181_x -= 0.03D;
        }

        Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a),
                MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b),
                MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c();

        // The target is cleared once func_186679_c to the fish is below 3.0 or its block is no
        // longer liquid; steering then stops until another method sets a new target.
        if (this.currentSwimTarget != null && (this.currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D || targetBlock == null || !(targetBlock instanceof BlockLiquid)))
        {
            this.currentSwimTarget = null;
        }
    }

    // Swim away from the given player; when hooked and jumping, periodically leap upward
    private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump)
    {
        // A hooked fish ignores a near player (Jump false) but struggles against its angler (Jump
        // true). A null angler returns here too.
        if (theAngler == null || !Jump && this.getBobber() != null && this.getBobber().field_146043_c == this)
        {
            return;
        }
        else
        {
            // The direction is horizontal and away from the player, and offsets are rounded from
            // three times it: a player due west of the fish gives (3, 0, 0), and a diagonal gives
            // 2.12, rounded to 2. yMovement is therefore always 0 here.
            Vec3d escapeDirection = (new Vec3d(X - theAngler.field_70165_t, 0.0D, Z - theAngler.field_70161_v)).func_72432_b();
            this.xMovement = (int)Math.round(escapeDirection.field_72450_a * 3.0D);
            this.yMovement = (int)Math.round(escapeDirection.field_72448_b * 3.0D);
            this.zMovement = (int)Math.round(escapeDirection.field_72449_c * 3.0D);
            // set initial escape target
            this.currentSwimTarget = new Vec3d(X, Y, Z);
            this.movementskip = 0;

            this.findRandomTarget(X, Y, Z, true);

            this.extraSpeed = 2;

            // With a non-air block above, the fish gets a 0.036 upward push. With air above and
            // Jump set, offsets are reversed and the target becomes the point with X and Z
            // negated.
            if (!this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z))))
            {
                this.field_70181_x += 0.03608290106058121D;
            }
            else if (Jump)
            {
                this.xMovement = -((int)Math.round(escapeDirection.field_72450_a * 3.0D));
                this.yMovement = -((int)Math.round(escapeDirection.field_72448_b * 3.0D));
                this.zMovement = -((int)Math.round(escapeDirection.field_72449_c * 3.0D));
                // set initial escape jump target
                this.currentSwimTarget = new Vec3d(-X, Y, -Z);
                // Each struggling call with air above counts down toward the next leap.
                this.jumpTimer--;

                if (this.jumpTimer < 0)
                {
                    this.field_70181_x += 0.7400000095367432D;
                    this.jumpTimer = 60;
                }
            }
        }
    }

    // pick a random nearby water target within bounds (no AI)
    private void findRandomTarget(double X, double Y, double Z, boolean force)
    {
        // Casting a sine or cosine to int truncates toward 0, so these lines add 0 unless the
        // value is exactly 1 or -1, as cos(0) is while slowTick is 0; yMovement drops by 5 on each
        // call.
        int slowTick = this.field_70173_aa / 20;
        this.xMovement += 5 * (int)Math.sin(slowTick);
        this.zMovement += 5 * (int)Math.cos(slowTick);
        this.yMovement -= 5;

        if (this.func_70090_H())
        {
            // The countdown falls on every in-water call, including those that return early to
            // struggle.
            this.movementskip--;

            // A fish holding its own hook struggles against the angler instead of roaming; force
            // set by setEscape skips this, so the two methods do not call each other endlessly.
            if (!force && this.getBobber() != null && this.getBobber().field_146043_c == this)
            {
                EntityPlayer angler = getAngler(this.getBobber());

                if (angler != null)
                {
                    this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
                    return;
                }
            }

            // A pick refills the countdown and then tries up to 20 candidate points.
            if (this.movementskip <= 0)
            {
                this.movementskip = rand.nextInt(15);
                Block minCorner = Blocks.field_150350_a;
                Block maxCorner = Blocks.field_150350_a;
                Vec3d newPos = null;

                // A candidate is accepted only when both horizontal corners, half of field_70130_N
                // to each side at the candidate's height, are liquid.
                for (int randomWaterCheck = 0; randomWaterCheck < 20; ++randomWaterCheck)
                {
                    // The first try reuses the previous offset, such as an escape offset, unless
                    // xMovement is -1.
                    if (randomWaterCheck == 0 && this.xMovement != -1)
                    {
                        newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
                        minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - (this.field_70130_N / 2.0F)),
                                MathHelper.func_76128_c(newPos.field_72448_b),
                                MathHelper.func_76128_c(newPos.field_72449_c - (this.field_70130_N / 2.0F)))).func_177230_c();
                        maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + (this.field_70130_N / 2.0F)),
                                MathHelper.func_76128_c(newPos.field_72448_b),
                                MathHelper.func_76128_c(newPos.field_72449_c + (this.field_70130_N / 2.0F)))).func_177230_c();

                        if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid)
                        {
                            break;
                        }

                        minCorner = Blocks.field_150350_a;
                        maxCorner = Blocks.field_150350_a;
                    }

                    // Random offsets run from -5 to 4 in x and z and from -3 to 3 in y.
                    this.xMovement = rand.nextInt(10) - 5;
                    this.yMovement = rand.nextInt(7) - 3;
                    this.zMovement = rand.nextInt(10) - 5;
                    newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
                    minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - (this.field_70130_N / 2.0F)),
                            MathHelper.func_76128_c(newPos.field_72448_b),
                            MathHelper.func_76128_c(newPos.field_72449_c - (this.field_70130_N / 2.0F)))).func_177230_c();
                    maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + (this.field_70130_N / 2.0F)),
                            MathHelper.func_76128_c(newPos.field_72448_b),
                            MathHelper.func_76128_c(newPos.field_72449_c + (this.field_70130_N / 2.0F)))).func_177230_c();

                    if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid)
                    {
                        break;
                    }

                    // minCorner is reset to air on every miss, so after the loop a non-air minCorner
                    // means a probe succeeded.
                    minCorner = Blocks.field_150350_a;
                    maxCorner = Blocks.field_150350_a;
                }

                // If all 20 tries miss, the old target stays, and the next pick waits for the
                // countdown just refilled.
                if (minCorner != Blocks.field_150350_a)
                {
                    this.currentSwimTarget = newPos;
                    this.extraSpeed = 1;
                }

                return;
            }
        }
    }

    // Scan nearby entities for a bobber: hook a free one once ignoreTimer has run out, otherwise circle below it
    private void lookForBobber(double X, double Y, double Z)
    {
        // The search box grows by 3 blocks plus 4 times each component of the unit motion
        // direction: moving straight along x widens x by 7 and y and z by 3.
        Vec3d motionDirection = (new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y)).func_72432_b();
        List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(Math.abs(motionDirection.field_72450_a * 4.0D) + 3.0D, Math.abs(motionDirection.field_72448_b * 4.0D) + 3.0D, Math.abs(motionDirection.field_72449_c * 4.0D) + 3.0D));

        for (int l = 0; l < list.size(); ++l)
        {
            Entity entity = list.get(l);

            if (entity instanceof EntityFishHook)
            {
                EntityFishHook hook = (EntityFishHook)entity;

                // With the ignore time spent, a free hook is claimed on the side where
                // field_72995_K is false, and the angler's hook field is pointed at it.
                if (this.ignoreTimer <= 0)
                {
                    // Any fish can hook a free bobber
                    if (hook.field_146043_c == null && !this.field_70170_p.field_72995_K) {
                        hook.field_146043_c = this;
                        this.setBobberID(entity.func_145782_y());
                        
                        EntityPlayer angler = getAngler(hook);
                        if (angler != null) {
                            setFishEntity(angler, this.getBobber());
                        }
                    }
                }
                else
                {
                    // Each hook in range advances the angle and rewrites the point, so with
                    // several hooks the last one in the list sets bobberTarget.
                    this.counter = (float)(this.counter + 0.05D);
                    // The target sits 3 blocks below the hook, circling it at radius 3.
                    this.bobberTarget = new Vec3d(entity.field_70165_t + (3.0D * Math.sin(this.counter)), entity.field_70163_u - 3.0D, entity.field_70161_v + (3.0D * Math.cos(this.counter)));
                    this.playerThatsFishing = getAngler(hook);
                }
            }
        }
    }

    // fish can be collided with, so bobbers can touch them
    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    @Override
    public void func_70108_f(Entity entity)
    {
        // Touching a free hook claims it at once, whatever ignoreTimer holds, and starts a
        // struggle.
        if (entity instanceof EntityFishHook)
        {
            EntityFishHook hook = (EntityFishHook)entity;

            // Any fish can hook a free bobber it touches
            if (hook.field_146043_c == null && !this.field_70170_p.field_72995_K)
            {
                // The id is stored first so that getBobber can resolve the hook on the next line.
                this.setBobberID(hook.func_145782_y());
                this.getBobber().field_146043_c = this;
                EntityPlayer angler = getAngler(hook);
                if (angler != null) {
                    setFishEntity(angler, this.getBobber());
                }
                // A null angler is never read here: setEscape returns at its first check.
                this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
            }
        }

        super.func_70108_f(entity);
    }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand)
    {
        // With the fishingNet item, the fish becomes a size-matched fish item and the net is worn
        // by a size-based amount.
        ItemStack item = player.func_184586_b(hand);

        // Exact size matches: 0.25F, 0.5F, 0.8F, 1.0F, 1.3F and 1.8F give tinyFish, smallFish,
        // mediumFish, bigFish, largeFish and legendaryFish with wear 1 to 6; any other size keeps
        // mediumFish with wear 1.
        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet)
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

            droppedFish.func_77964_b(10);

            if (this.func_145818_k_())
            {
                droppedFish.func_151001_c(this.func_95999_t());
            }

            EntityItem itemEntity = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);

            // The item entity joins the world only where field_72995_K is false, while the fish is
            // removed on both sides.
            if (!this.field_70170_p.field_72995_K)
            {
                this.field_70170_p.func_72838_d(itemEntity);
            }

            // Net wear is skipped when player.field_71075_bZ.field_75098_d is set.
            if (!player.field_71075_bZ.field_75098_d)
            {
                item.func_77972_a(damage, player);
            }

            this.func_70106_y();
            return EnumActionResult.SUCCESS;
        }
        else if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s())
        {
            // A held stack of Items.field_151057_cb that passes func_82837_s gives its name to the
            // fish and loses one from its count.
            this.func_96094_a(item.func_82833_r());
            item.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        else
        {
            return EnumActionResult.PASS;
        }
    }

    // fish can breathe underwater
    @Override
    public boolean func_70058_J()
    {
        return true;
    }

    // water movement with simple damping
    @Override
    public void func_191986_a(float strafe, float vertical, float forward)
    {
        // Out of the water, movement defers to the superclass.
        if (!this.func_70090_H())
        {
            super.func_191986_a(strafe, vertical, forward);
        }
        else
        {
            // In water the entity moves by its own motion, which then decays by 10% per tick: 0.1
            // becomes 0.09, then 0.081.
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

            // damping in water
            this.field_70159_w *= 0.9D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.9D;
        }
    }
}
