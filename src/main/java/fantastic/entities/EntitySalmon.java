/*
 * Implements a water mob that wanders between liquid blocks, avoids nearby players, circles
 * fishing hooks and then takes them, and gives fillets through func_70628_a or a size-specific
 * fish item when netted. Size, texture, an in-water flag and the ID of the held hook live in
 * synchronized data parameters. Swim targets, timers and movement offsets are plain fields shared
 * by the movement helpers. Each tick, func_70636_d settles the hook and player state, then may
 * call lookForBobber, setEscape, approachTarget and findRandomTarget, all of which read and
 * replace currentSwimTarget; func_191986_a then applies and damps the resulting motion. A hook is
 * tied to a fish both through the hook's field_146043_c and this entity's BOBBER_ID, and
 * getBobber, setBobberID and the hook-taking paths set both.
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

public class EntitySalmon extends EntityWaterMob {

    /**
     * Four synced values: IS_OUT_OF_WATER holds 1 while in water and 0 otherwise, TEXTURE the skin
     * index, RENDER_SIZE the scale that also selects drops, and BOBBER_ID the entity ID of the
     * held hook, with -1 meaning none.
     */
    private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntitySalmon.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TEXTURE = EntityDataManager.<Integer>func_187226_a(EntitySalmon.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntitySalmon.class, DataSerializers.field_187193_c);
    private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntitySalmon.class, DataSerializers.field_187192_b);

    /**
     * Reflective handle to the hook's player field, resolved once by the static block below; it
     * stays null when neither name is found.
     */
    private static Field anglerField;

    static {
        try
        {
            // The name angler is tried first, and field_146042_b only if that lookup throws;
            // setAccessible lets getAngler read a private field.
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        }
        catch (NoSuchFieldException e)
        {
            try
            {
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            }
            catch (NoSuchFieldException srgMissing)
            {
                srgMissing.printStackTrace();
            }
        }
    }
    /**
     * Point the fish steers toward; null means no goal, and approachTarget, setEscape and
     * findRandomTarget all replace it.
     */
    private Vec3d currentSwimTarget;
    /**
     * Orbit point around a spotted hook, set by lookForBobber; while it is non-null, the tick
     * copies it into currentSwimTarget.
     */
    private Vec3d bobberTarget;
    /**
     * Countdown of ticks before the fish will take a hook it has spotted; the constructor
     * recomputes it once the size is known, e.g. scale 0.8 gives 400.
     */
    private int ignoreTimer = (int)(500.0F * getRenderSize());
    private int collisionCooldown = 0; // Cooldown for collision handling
    /**
     * Calls between surface jumps in setEscape; dropping below zero fires a jump and restores 60.
     */
    private int jumpTimer = 60;
    /**
     * Speed multiplier passed to approachTarget: setEscape sets 2, and findRandomTarget restores 1
     * when it picks a new target.
     */
    public int extraSpeed = 1;
    boolean isBobber;
    public boolean outOfWater;
    private static Random rand = new Random();

    private boolean hasNotSpawned = true; // Track if the fish has just spawned
    /**
     * Player whose hook this fish is circling or holding; rebuilt each in-water tick from the
     * current hook, and lookForBobber may also set it in between.
     */
    EntityPlayer playerThatsFishing = null;

    /**
     * Custom method for retrieving the Player that is pulling the hook
     */
    private static EntityPlayer getAngler(EntityFishHook hook) {
        // A null hook and a failed reflection both give null, so callers must treat a missing
        // angler as not hooked.
        if (hook == null || anglerField == null) {
            return null;
        }
        try {
            return (EntityPlayer) anglerField.get(hook);
        } catch (IllegalAccessException e) {
            return null; // Return null if access fails
        }
    }



    public EntitySalmon(World world)
    {
        // Random size index 0 to 4 and texture 0 or 1.
        this(world, rand.nextInt(5), rand.nextInt(2));
    }

    public EntitySalmon(World world, int sizeIndex, int texture)
    {
        super(world);
        // The size is set before ignoreTimer because the timer scales with RENDER_SIZE.
        this.setPreRenderSize(sizeIndex);
        this.ignoreTimer = (int)(500.0F * getRenderSize());
        this.setTexture(texture);

        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        func_189654_d(false);
        this.func_70105_a(1.2F, 1.1F);
    }

    /**
     * Maps index 0 to 4 onto scale 0.25, 0.5, 0.8, 1.0 or 1.3; any other index leaves RENDER_SIZE
     * as it was.
     */
    private void setPreRenderSize(int size)
    {
        if(size == 0)
        {
            this.setRenderSize(0.25F);
        }
        if(size == 1)
        {
            this.setRenderSize(0.5F);
        }
        if(size == 2)
        {
            this.setRenderSize(0.8F);
        }
        if(size == 3)
        {
            this.setRenderSize(1.0F);
        }
        if(size == 4)
        {
            this.setRenderSize(1.3F);
        }
    }

    public boolean getHasNotSpawned() {
        return hasNotSpawned;
    }

    public void setHasNotSpawned(boolean value) {
        this.hasNotSpawned = value;
    }

    @Override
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
        // Sets base values of 15.0 and 0.25 on two shared attributes after the superclass
        // registers them.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() {
        return net.minecraft.entity.EnumCreatureAttribute.UNDEFINED;
    }

    protected SoundEvent func_184639_G()
    {
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource dmg)
    {
        return null;
    }

    protected SoundEvent func_184615_bR()
    {
        return null;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting)
    {
        super.func_70628_a(recentlyHit, looting);
        // The fillet count is 1 plus a random value below getNumberFromSize(), so a 1.0 fish gives
        // 1 to 4; the bound is never below 1, which nextInt requires.
        this.func_70099_a(new ItemStack(fantastic.items.FantasticItems.filletRaw, 1 + rand.nextInt(this.getNumberFromSize())), 0.0F);
    }

    /**
     * Exact float matches turn the render scale into a drop bound: 0.5 gives 2, 0.8 gives 3, 1.0
     * gives 4, 1.3 gives 5 and 1.8 gives 10; any unmatched scale gives 1.
     */
    protected int getNumberFromSize()
    {
        int number = 1;

        if(this.getRenderSize() == 0.35F)
        {
            number = 1;
        }

        if(this.getRenderSize() == 0.5F)
        {
            number = 2;
        }
        if(this.getRenderSize() == 0.8F)
        {
            number = 3;
        }

        if(this.getRenderSize() == 1.0F)
        {
            number = 4;
        }

        if(this.getRenderSize() == 1.3F)
        {
            number = 5;
        }

        if(this.getRenderSize() == 1.8F)
        {
            number = 10;
        }
        return number;
    }

    /**
     * Uses the same exact-match scheme to map the render scale to a value between 0.0 and 1.2,
     * with unmatched scales giving 1.0.
     */
    protected float getSizeFromRender()
    {
        float size = 1.0F;

        if(this.getRenderSize() == 0.35F)
        {
            size = 0.0F;
        }

        if(this.getRenderSize() == 0.5F)
        {
            size = 0.2F;
        }
        if(this.getRenderSize() == 0.8F)
        {
            size = 0.4F;
        }

        if(this.getRenderSize() == 1.0F)
        {
            size = 0.8F;
        }

        if(this.getRenderSize() == 1.3F)
        {
            size = 1.0F;
        }

        if(this.getRenderSize() == 1.8F)
        {
            size = 1.2F;
        }
        return size;
    }

    public void func_70645_a(DamageSource dmg)
    {
        super.func_70645_a(dmg);
    }


    /**
     * Resolves BOBBER_ID through the world and, when it names a hook, re-links that hook's
     * field_146043_c to this fish on every call; any other entity or -1 gives null.
     */
    public EntityFishHook getBobber()
    {
        if(this.field_70170_p.func_73045_a(getBobberID()) instanceof EntityFishHook)
        {
            EntityFishHook hook = (EntityFishHook)this.field_70170_p.func_73045_a(this.getBobberID());
            hook.field_146043_c = this;
            return hook;
        }
        return null;
    }

    public int getBobberID()
    {
        return this.field_70180_af.func_187225_a(BOBBER_ID);
    }

    public int getIsOutOfWater()
    {
        return this.field_70180_af.func_187225_a(IS_OUT_OF_WATER);
    }

    /**
     * These setters only write where field_72995_K is false; elsewhere the call does nothing, and
     * values there come from synchronization.
     */
    public void setIsOutOfWater(int oow)
    {
        if(!this.field_70170_p.field_72995_K)
            this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, oow);
    }

    public void setTexture(int texture)
    {
        if(!this.field_70170_p.field_72995_K)
            this.field_70180_af.func_187227_b(TEXTURE, texture);
    }

    public void setRenderSize(float renderSize)
    {
        if(!this.field_70170_p.field_72995_K)
            this.field_70180_af.func_187227_b(RENDER_SIZE, renderSize);
    }

    /**
     * Before storing the new ID, it checks the hook under the old ID: if another entity holds that
     * hook, that entity's ID is cleared to -1 and the hook is claimed here. Passing -1 simply
     * drops the stored link.
     */
    public void setBobberID(int bobberId)
    {
        if(!this.field_70170_p.field_72995_K)
        {
            if(this.field_70170_p.func_73045_a(getBobberID()) instanceof EntityFishHook)
            {
                EntityFishHook hook = (EntityFishHook)this.field_70170_p.func_73045_a(this.getBobberID());
                if(hook.field_146043_c != this)
                {
                    ((EntitySalmon)hook.field_146043_c).setBobberID(-1);
                    hook.field_146043_c = this;
                }
            }
            this.field_70180_af.func_187227_b(BOBBER_ID, bobberId);
        }
    }

    public int getTexture()
    {
        return this.field_70180_af.func_187225_a(TEXTURE);
    }

    public float getRenderSize()
    {
        return this.field_70180_af.func_187225_a(RENDER_SIZE);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Defaults are: flag 0, texture 0, scale 0.0 until a constructor or NBT sets it, and no
        // hook.
        this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, 0);
        this.field_70180_af.func_187214_a(TEXTURE, 0);
        this.field_70180_af.func_187214_a(RENDER_SIZE, 0.0F);
        this.field_70180_af.func_187214_a(BOBBER_ID, -1);

    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // BOBBER_ID is not saved, so a reloaded fish starts without a hook.
        compound.func_74768_a("Texture", getTexture());
        compound.func_74776_a("RenderSize", getRenderSize());
        compound.func_74757_a("HasNotSpawned", getHasNotSpawned());
        compound.func_74768_a("isOutOfWater", getIsOutOfWater());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        // Loading goes through the setters, so values are dropped where field_72995_K is true.
        this.setTexture(compound.func_74762_e("Texture"));
        this.setRenderSize(compound.func_74760_g("RenderSize"));
        this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
        this.setIsOutOfWater(compound.func_74762_e("isOutOfWater"));
    }

    @Override
    public void func_70107_b(double x, double y, double z) {
        super.func_70107_b(x, y, z);
        // Seeds the swim target with the first position so the tick has something to approach;
        // later moves keep the existing target.
        if (currentSwimTarget == null) {
            currentSwimTarget = new Vec3d(x, y, z); // Initialize target
        }
    }

    @Override
    public void func_70636_d() {
        // The superclass update runs first, then a hook whose angler no longer has anything in
        // field_71104_cf is released before the in-water logic.
        super.func_70636_d();
        // Look up the angler at start of tick
        EntityPlayer anglerPlayer = getBobber() != null ? getAngler(getBobber()) : null;

        // Remove any stale bobber references if the player is no longer fishing
        if(getBobber() != null && anglerPlayer != null && anglerPlayer.field_71104_cf == null)
        {
            setBobberID(-1);
        }

        // Check if the fish is in water
        if (this.func_70090_H()) {
            // This flag is 1 in water; the else branch writes 0.
            setIsOutOfWater(1);

            // The angler is re-read after the possible clearing above; a missing or dead hook, or
            // one without an angler, resets both the ID and the orbit point.
            anglerPlayer = getBobber() != null ? getAngler(getBobber()) : null;
            // Invalidate stale bobber if nulled or dead
            if (getBobber() == null || anglerPlayer == null || getBobber().field_70128_L || anglerPlayer.field_70128_L) {
                setBobberID(-1);
                bobberTarget = null;
            }

            // Reconnect bobber to player if it isn't linked yet
            if (ignoreTimer <= 0 && playerThatsFishing != null && playerThatsFishing.field_71104_cf != null &&
                    playerThatsFishing.field_71104_cf.field_146043_c == null) {
                // Only after ignoreTimer has run out does the fish claim the free hook of the
                // player that lookForBobber recorded. It sets the hook link, the ID and the
                // angler's field_71104_cf in that order, so that getBobber can resolve.
                playerThatsFishing.field_71104_cf.field_146043_c = this;
                setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
                if (angler != null) {
                    angler.field_71104_cf = this.getBobber();
                }
            }

            // From here on, playerThatsFishing means the angler of the hook currently held, not
            // the one being circled.
            playerThatsFishing = null;
            EntityPlayer avoidPlayer = null;
            if (this.getBobber() != null) {
                playerThatsFishing = getAngler(getBobber());
            }

            // A recorded angler whose hook is gone also drops this fish's link and orbit point.
            if (playerThatsFishing != null && playerThatsFishing.field_71104_cf == null) {
                playerThatsFishing = null;
                setBobberID(-1);
                bobberTarget = null;
            }

            if (playerThatsFishing != null) {
                // While hooked, the ID is refreshed from the angler's current hook and the timer
                // is zeroed, so the next check restarts it at once.
                setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                ignoreTimer = 0;
                bobberTarget = null;
            }
            if (ignoreTimer <= 0) {
                // Restarts the wait at 200 times the scale, e.g. 1.3 gives 260 ticks, and drops
                // any orbit point.
                ignoreTimer = (int) (200.0F * this.getRenderSize());
                bobberTarget = null;
            }
            if (playerThatsFishing == null) {
                // A free fish scans for hooks and avoids whatever player func_184142_a reports
                // within 6; setEscape ignores that call while this fish holds a hook.
                if (this.getBobber() == null) {
                    this.lookForBobber(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                }
                if (playerThatsFishing == null && this.getBobber() != null) {
                    playerThatsFishing = getAngler(getBobber());
                }
                if (this.field_70170_p.func_184142_a(this, 6.0, 6.0) != null) {
                    avoidPlayer = this.field_70170_p.func_184142_a(this, 6.0, 6.0);
                    this.setEscape(avoidPlayer, this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
                }
            }
            if (bobberTarget != null) {
                // Orbiting overrides other targets and uses up ignoreTimer one tick at a time
                // until the fish may bite.
                currentSwimTarget = bobberTarget;
                ignoreTimer--;
            }
            if (currentSwimTarget != null) {
                approachTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.extraSpeed);
            }
            if (getBobber() != null && getBobber().field_146043_c == this) {
                // The held hook is pinned to the fish with zero motion, and its previous-position
                // fields are copied too, so it neither drifts nor lags behind.
                getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                getBobber().field_70159_w = 0.0;
                getBobber().field_70181_x = 0.0;
                getBobber().field_70179_y = 0.0;
                getBobber().field_70169_q = getBobber().field_70165_t;
                getBobber().field_70167_r = getBobber().field_70163_u;
                getBobber().field_70166_s = getBobber().field_70161_v;
                getBobber().field_70142_S = getBobber().field_70165_t;
                getBobber().field_70137_T = getBobber().field_70163_u;
                getBobber().field_70136_U = getBobber().field_70161_v;

                // Pull the hooked fish toward the angler, harder when far away
                EntityPlayer angler = getAngler(getBobber());
                if (angler != null) {
                    // Example: an angler 10 blocks straight along x gives dist 10, which is above
                    // 5, so x motion gains 0.015 this tick; at 3 blocks it gains 0.005, and within
                    // 1 block nothing is added.
                    double dx = angler.field_70165_t - this.field_70165_t;
                    double dy = angler.field_70163_u - this.field_70163_u;
                    double dz = angler.field_70161_v - this.field_70161_v;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (dist > 1.0) {
                        double pullStrength = (dist > 5.0) ? 0.015 : 0.005;
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }
                    if (rand.nextFloat() < 0.0F) {
                        this.field_70159_w += (rand.nextDouble() - 0.5) * 0.012;
                        this.field_70181_x += (rand.nextDouble() - 0.5) * 0.006;
                        this.field_70179_y += (rand.nextDouble() - 0.5) * 0.012;
                    }
                }
            }
            // The cooldown counts down before the collision check, so a value of 20 set there
            // blocks reaction for the next 20 ticks.
            if (collisionCooldown > 0) {
                collisionCooldown--;
            }
            if (this.field_70123_F && collisionCooldown <= 0) {
                currentSwimTarget = null; // Reset target
                movementskip = 0; // Force immediate re-target
                collisionCooldown = 20; // 1-second cooldown

                // Weak deflect: dampen and shift slightly, no harsh flip
                this.field_70159_w *= -0.2; // Keep small bounce back
                this.field_70179_y *= -0.2;
                double deflectAngle = rand.nextDouble() * Math.PI * 2; // Random direction
                this.field_70159_w += Math.cos(deflectAngle) * 0.015; // Gentle shift
                this.field_70179_y += Math.sin(deflectAngle) * 0.015;
            }
            // Only a fish without a hook sinks when the block above is air; a hooked fish goes
            // where the pull takes it.
            if (getBobber() == null && this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v)))) {
                this.field_70181_x -= 0.015; // Weak sink when air is above
            }
            // Pitch follows the climb angle of the motion, clamped to plus or minus 45 degrees;
            // e.g. y motion 0.05 over horizontal speed 0.05 gives 45.
            float horizontalSpeed = (float) Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            if (horizontalSpeed > 0.01) {
                this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0 / Math.PI);
                if (this.field_70125_A > 45.0F) this.field_70125_A = 45.0F;
                if (this.field_70125_A < -45.0F) this.field_70125_A = -45.0F;
            } else {
                this.field_70125_A *= 0.8F; // Smooth return if nearly still
            }
            // Runs on every in-water tick after steering, so a target cleared this tick is
            // replaced before the next one.
            findRandomTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
        } else {
            setIsOutOfWater(0);
            // On the ground, x and z each get a random push between -0.1 and 0.1.
            if (this.field_70122_E) {
                this.func_70024_g(
                        0.1 * rand.nextDouble() - 0.1 * rand.nextDouble(),
                        0.0,
                        0.1 * rand.nextDouble() - 0.1 * rand.nextDouble() // Simplified Z wobble
                );
            }
        }
    }
    /**
     * Steers motion toward currentSwimTarget, with early exits for a target block that is not
     * liquid, for a solid block ahead, and for arrival.
     */
    private void approachTarget(double X, double Y, double Z, int speed) {
        if (currentSwimTarget != null) {
            Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(
                    MathHelper.func_76128_c(currentSwimTarget.field_72450_a),
                    MathHelper.func_76128_c(currentSwimTarget.field_72448_b),
                    MathHelper.func_76128_c(currentSwimTarget.field_72449_c)
            )).func_177230_c();
            // Drops a target that is no longer in liquid and resets movementskip so
            // findRandomTarget replaces it this tick.
            if (targetBlock != null && !(targetBlock instanceof BlockLiquid)) {
                currentSwimTarget = null;
                movementskip = 0;
                return;
            }
        }

        // Block avoidance: check ahead
        double lookAhead = 2.0;
        // The look-ahead is ten ticks of current motion, e.g. x motion 0.1 probes one block ahead,
        // at the fish's own height.
        double nextX = this.field_70165_t + this.field_70159_w * lookAhead * 5.0;
        double nextZ = this.field_70161_v + this.field_70179_y * lookAhead * 5.0;
        Block aheadBlock = this.field_70170_p.func_180495_p(new BlockPos(
                MathHelper.func_76128_c(nextX),
                MathHelper.func_76128_c(this.field_70163_u),
                MathHelper.func_76128_c(nextZ)
        )).func_177230_c();
        if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
            currentSwimTarget = null;
            movementskip = 0;
            // A solid block ahead turns the horizontal motion by 90 degrees and cuts it to 30
            // percent, e.g. (0.1, 0) becomes (0, 0.03).
            double perpX = -this.field_70179_y;
            double perpZ = this.field_70159_w;
            this.field_70159_w = perpX * 0.3;
            this.field_70179_y = perpZ * 0.3;
            return;
        }

        // Aims at the target block's centre, just above its floor, as a unit vector.
        Vec3d direction = new Vec3d(currentSwimTarget.field_72450_a + 0.5 - X, currentSwimTarget.field_72448_b + 0.1 - Y, currentSwimTarget.field_72449_c + 0.5 - Z).func_72432_b();
        if (getBobber() != null) {
            // Holding a hook forces normal speed, and the hook is pinned here as well.
            speed = 1;
            getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            getBobber().field_70159_w = 0.0;
            getBobber().field_70181_x = 0.0;
            getBobber().field_70179_y = 0.0;
            getBobber().field_70169_q = getBobber().field_70165_t;
            getBobber().field_70167_r = getBobber().field_70163_u;
            getBobber().field_70166_s = getBobber().field_70161_v;
            getBobber().field_70142_S = getBobber().field_70165_t;
            getBobber().field_70137_T = getBobber().field_70163_u;
            getBobber().field_70136_U = getBobber().field_70161_v;
        }
        // Each axis closes 3 percent times speed of the gap to its desired value, which is 0.5
        // times the direction horizontally and 0.25 times it vertically; e.g. speed 2, x motion 0
        // and direction x 1 adds 0.03.
        this.field_70159_w += (direction.field_72450_a * 0.5 - this.field_70159_w) * 0.03 * speed;
        this.field_70181_x += (direction.field_72448_b * 0.25 - this.field_70181_x) * 0.03 * speed;
        this.field_70179_y += (direction.field_72449_c * 0.5 - this.field_70179_y) * 0.03 * speed;
        float targetYaw = (float) (Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0 / Math.PI) - 90.0F;
        float yawDelta = MathHelper.func_76142_g(targetYaw - this.field_70177_z);
        this.field_191988_bg = 0.15F * speed;
        // The full yaw difference is applied at once, so the body turns straight to the motion
        // heading.
        this.field_70177_z += yawDelta;
        if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v)))) {
            this.field_70181_x -= 0.03; // Sink when air is above
        }
        Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(
                MathHelper.func_76128_c(currentSwimTarget.field_72450_a),
                MathHelper.func_76128_c(currentSwimTarget.field_72448_b),
                MathHelper.func_76128_c(currentSwimTarget.field_72449_c)
        )).func_177230_c();
        // The target counts as reached when func_186679_c to the current position is below 3, or
        // when its block is no longer liquid.
        if (currentSwimTarget != null && (currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D || targetBlock == null || !(targetBlock instanceof BlockLiquid))) {
            currentSwimTarget = null;
        }
    }
    //Sets a swim target that flees from the given player
    private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump)
    {
        // Does nothing for a null player, or for plain avoidance (Jump false) while this fish
        // holds a hook.
        if(theAngler == null || !Jump && this.getBobber() != null && this.getBobber().field_146043_c == this)
        {
            return;
        }
        Vec3d escapeDirection = new Vec3d(X - theAngler.field_70165_t, Y - theAngler.field_70163_u, Z - theAngler.field_70161_v).func_72432_b();
        // The offsets point away from the player and are three blocks long after rounding; e.g. a
        // player due west gives xMovement 3 and y and z 0, which findRandomTarget tries as its
        // first candidate.
        xMovement = (int)Math.round(escapeDirection.field_72450_a * 3.0D);
        yMovement = (int)Math.round(escapeDirection.field_72448_b * 3.0D);
        zMovement = (int)Math.round(escapeDirection.field_72449_c * 3.0D);

        currentSwimTarget = new Vec3d(X, Y, Z);

        // A movementskip of 0 forces findRandomTarget to pick at once; extraSpeed is set after
        // that call, so the value 2 overrides the 1 set on success.
        movementskip = 0;
        findRandomTarget(X, Y, Z, true);
        extraSpeed = 2;
        if(!this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z))))
        {
            // With no air above, each call adds a small upward push.
            this.field_70181_x += 0.03608290106058121D;
        }
        else
        {
            if(Jump)
            {
                xMovement = -(int)Math.round(escapeDirection.field_72450_a * 3.0D);
                yMovement = -(int)Math.round(escapeDirection.field_72448_b * 3.0D);
                zMovement = -(int)Math.round(escapeDirection.field_72449_c * 3.0D);

                currentSwimTarget = new Vec3d(-X, Y, -Z);
                // Jumps happen only with air above and Jump true; counting from 60, the 61st such
                // call adds 0.74 upward and restarts the count.
                jumpTimer--;
                if(jumpTimer < 0)
                {
                    this.field_70181_x += 0.74F;
                    jumpTimer = 60;
                }
            }
        }
    }

    /**
     * Ticks left before a new wandering target; findRandomTarget picks one when this reaches 0 or
     * below.
     */
    int movementskip = 0;
    /**
     * Offsets from the fish for the next candidate target; an xMovement of -1 skips trying the
     * stored offsets first.
     */
    int xMovement = -1;
    int yMovement = -1;
    int zMovement = -1;
    /**
     * In water, this either keeps a hooked fish fleeing its angler or, when movementskip runs out,
     * samples nearby points and takes the first one whose two horizontal corners at fish width are
     * both liquid.
     */
    private void findRandomTarget(double X, double Y, double Z, boolean escape) {
        // Smoother wandering shift using time
        int slowTick = this.field_70173_aa / 20; // Slow oscillation based on age
        xMovement += 5 * (int) Math.sin(slowTick); // Gentle shifts
        zMovement += 5 * (int) Math.cos(slowTick);

        if (this.func_70090_H()) {
            movementskip--;
            EntityPlayer bobberAngler = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            // Non-escape calls on a hooked fish go straight to setEscape with Jump true; setEscape
            // calls back with escape true, so the two do not recurse.
            if (!escape && this.getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null) {
                setEscape(bobberAngler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
            } else {
                if (movementskip <= 0) {
                    // The next repick comes in 0 to 14 ticks.
                    movementskip = rand.nextInt(15);
                    Block minCorner = Blocks.field_150350_a;
                    Block maxCorner = Blocks.field_150350_a;
                    Vec3d newPos = null;
                    for (int randomWaterCheck = 0; randomWaterCheck < 20; randomWaterCheck++) {
                        // The stored offsets, e.g. from setEscape, are tried once before any
                        // random ones; if they fail, the same pass still tries a random point, so
                        // up to 21 points are checked.
                        if (randomWaterCheck == 0 && xMovement != -1) {
                            newPos = new Vec3d(
                                    X + xMovement,
                                    Y + yMovement,
                                    Z + zMovement);
                            // The corners sit half of field_70130_N to either side of the
                            // candidate on x and z, at the candidate's height.
                            minCorner = this.field_70170_p.func_180495_p(new BlockPos(
                                    MathHelper.func_76128_c(newPos.field_72450_a - (double) this.field_70130_N / 2.0F),
                                    MathHelper.func_76128_c(newPos.field_72448_b),
                                    MathHelper.func_76128_c(newPos.field_72449_c - (double) this.field_70130_N / 2.0F))).func_177230_c();
                            maxCorner = this.field_70170_p.func_180495_p(new BlockPos(
                                    MathHelper.func_76128_c(newPos.field_72450_a + (double) this.field_70130_N / 2.0F),
                                    MathHelper.func_76128_c(newPos.field_72448_b),
                                    MathHelper.func_76128_c(newPos.field_72449_c + (double) this.field_70130_N / 2.0F))).func_177230_c();
                            if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                                break;
                            }
                            minCorner = Blocks.field_150350_a;
                            maxCorner = Blocks.field_150350_a;
                        }
                        // Random offsets span -5 to 4 on x and z and -3 to 3 vertically.
                        xMovement = rand.nextInt(10) - 5;
                        yMovement = rand.nextInt(7) - 3;
                        zMovement = rand.nextInt(10) - 5;
                        newPos = new Vec3d(
                                X + xMovement,
                                Y + yMovement,
                                Z + zMovement);
                        minCorner = this.field_70170_p.func_180495_p(new BlockPos(
                                MathHelper.func_76128_c(newPos.field_72450_a - (double) this.field_70130_N / 2.0F),
                                MathHelper.func_76128_c(newPos.field_72448_b),
                                MathHelper.func_76128_c(newPos.field_72449_c - (double) this.field_70130_N / 2.0F))).func_177230_c();
                        maxCorner = this.field_70170_p.func_180495_p(new BlockPos(
                                MathHelper.func_76128_c(newPos.field_72450_a + (double) this.field_70130_N / 2.0F),
                                MathHelper.func_76128_c(newPos.field_72448_b),
                                MathHelper.func_76128_c(newPos.field_72449_c + (double) this.field_70130_N / 2.0F))).func_177230_c();
                        if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                            break;
                        }
                        minCorner = Blocks.field_150350_a;
                        maxCorner = Blocks.field_150350_a;
                    }
                    // When every try failed, minCorner is still the reset value, so the old target
                    // and extraSpeed are kept.
                    if (minCorner != Blocks.field_150350_a) {
                        // On acceptance the fish gets the new target and normal speed.
                        currentSwimTarget = newPos;
                        extraSpeed = 1;
                    }
                }
            }
        }
    }

    //Finds a bobber near to the fish and once found, either targets this bobber or sets a new bobber target
    float counter = 0;
    /**
     * Searches a box around the fish, stretched further along its motion, and for each hook found
     * either takes it once ignoreTimer has run out or sets an orbit point around it.
     */
    private void lookForBobber(double X, double Y, double Z)
    {
        Vec3d motionDirection = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72432_b();
        // Each axis grows by 3 plus 4 times the size of the direction component, e.g. motion
        // purely along x grows x by 7 and y and z by 3.
        List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(
                Math.abs(motionDirection.field_72450_a * 4.0D) + 3.0D,
                Math.abs(motionDirection.field_72448_b * 4.0D) + 3.0D,
                Math.abs(motionDirection.field_72449_c * 4.0D) + 3.0D));

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = list.get(i);
            if(entity instanceof EntityFishHook)
            {
                EntityFishHook hook = (EntityFishHook)entity;
                if (ignoreTimer <= 0)
                {
                    // Only a hook that holds nothing is taken, and only where field_72995_K is
                    // false.
                    if (hook.field_146043_c == null && !this.field_70170_p.field_72995_K)
                    {
                        hook.field_146043_c = this;
                        this.setBobberID(entity.func_145782_y());
                        EntityPlayer hookAngler = getAngler(hook);
                        if (hookAngler != null) {
                            hookAngler.field_71104_cf = this.getBobber();
                        }
                    }
                }
                else
                {
                    // counter is the orbit angle in radians and advances by 0.1 per call for each
                    // hook seen.
                    counter = (float)(counter + 0.05D);
                    counter = (float)(counter + 0.05D);
                    // The circling point lies 3 blocks below the hook and circles it at radius 3.
                    bobberTarget = new Vec3d(entity.field_70165_t + 3.0D * Math.sin(counter), entity.field_70163_u - 3.0D, entity.field_70161_v - 3.0D * Math.cos(counter));
                    // Records the hook's player so the next tick can reconnect once the wait ends.
                    playerThatsFishing = getAngler(hook);
                }
            }
        }
    }

    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * Touching a free hook takes it at once, whatever ignoreTimer says, and starts a jumping
     * escape from its player.
     */
    public void func_70108_f(Entity entity)
    {
        if (entity instanceof EntityFishHook)
        {
            EntityFishHook hook = (EntityFishHook)entity;
            if(hook.field_146043_c == null && !this.field_70170_p.field_72995_K)
            {
                this.setBobberID(hook.func_145782_y());
                // After setBobberID, getBobber resolves the new ID and links the hook.
                this.getBobber().field_146043_c = this;
                EntityPlayer angler = getAngler(hook);
                if (angler != null) {
                    angler.field_71104_cf = this.getBobber();
                }
                this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
            }
        }
        super.func_70108_f(entity);
    }

    /**
     * A fishing net turns the fish into one item chosen by scale and damages the net by the size
     * rank; a renamed item of field_151057_cb renames the fish; anything else passes.
     */
    public EnumActionResult func_184199_a(EntityPlayer entityPlayer, Vec3d vec, EnumHand hand)
    {
        ItemStack item = entityPlayer.func_184586_b(hand);

        if ((!item.func_190926_b()) && (item.func_77973_b() == FantasticItems.fishingNet)){
            ItemStack droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
            // Unmatched scales keep the medium item with damage 1; e.g. scale 1.0 gives bigFish
            // and damage 4.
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
            if(this.getRenderSize() == 1.0F)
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
            // The item variant is 11 plus the texture, e.g. texture 1 gives 12.
            droppedFish.func_77964_b(11+ getTexture());
            if(this.func_145818_k_())
            {
                droppedFish.func_151001_c(this.func_95999_t());
            }
            EntityItem droppedItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);
            // Spawning the item and removing the fish happen only where field_72995_K is false,
            // but the net is damaged and SUCCESS returned on both sides.
            if (!this.field_70170_p.field_72995_K)
            {
                this.field_70170_p.func_72838_d(droppedItem);
                this.func_70106_y();
            }
            // Players with field_75098_d set do not wear down the net.
            if (!entityPlayer.field_71075_bZ.field_75098_d)
            {
                item.func_77972_a(damage, entityPlayer);
            }
            return EnumActionResult.SUCCESS;
        }
        else if ((!item.func_190926_b()) && (item.func_77973_b() == Items.field_151057_cb) && item.func_82837_s())
        {
            // Copies the item's display name onto the fish and uses up one item.
            this.func_96094_a(item.func_82833_r());
            item.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.PASS;
    }


    public boolean func_70692_ba()
    {
        return false;
    }

    public boolean func_70058_J()
    {
        return true;
    }

    @Override
    public boolean func_70601_bi()
    {
        // Refuses to spawn above Blocks.field_150458_ak; otherwise the superclass decides.
        if(this.field_70170_p.func_180495_p(this.func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak)
        {
            return false;
        }
        return super.func_70601_bi();
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        // Out of water, the superclass movement applies; in water the fish moves by its own motion
        // and keeps 90 percent of it each tick, e.g. 0.1 decays to 0.09 and then 0.081.
        if (!this.func_70090_H()) {
            super.func_191986_a(strafe, vertical, forward);
        }
        else {
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.9D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.9D;
        }
    }

}
