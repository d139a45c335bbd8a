/*
 * Defines a water mob that roams between nearby liquid blocks, circles and takes fishing hooks,
 * struggles against the hook's angler, and can be netted into a fish item. func_70636_d drives the
 * behaviour: it reconciles the stored BOBBER_ID with the hook and its angler, chooses a target
 * through lookForBobber, setEscape or findRandomTarget, and steers toward it with approachTarget.
 * func_191986_a then applies the resulting velocity with drag while func_70090_H is true. The
 * methods share state through currentSwimTarget, bobberTarget, ignoreTimer, movementskip and the
 * x/y/zMovement offsets, plus four data parameters registered in func_70088_a. The hook's angler
 * is read by reflection, so getAngler yields null when that field could not be resolved.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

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

public class EntityTuna extends EntityWaterMob {


    /**
     * Four data-manager parameters registered in func_70088_a with defaults 0, 0, 0.0F and -1.
     * IS_OUT_OF_WATER, TEXTURE and BOBBER_ID hold integers and RENDER_SIZE holds a float.
     */
    static private final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntityTuna.class, DataSerializers.field_187192_b);
    static private final DataParameter<Integer> TEXTURE = EntityDataManager.<Integer>func_187226_a(EntityTuna.class, DataSerializers.field_187192_b);
    static private final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityTuna.class, DataSerializers.field_187193_c);
    /**
     * Holds the entity id of the hook this fish holds, or -1 for none; getBobber resolves it
     * through the world on every call rather than caching the hook.
     */
    static private final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntityTuna.class, DataSerializers.field_187192_b);
    /**
     * Resolved once in the static block below; it stays null if neither field name exists, and
     * then getAngler returns null for every hook.
     */
    private static java.lang.reflect.Field anglerField;

    /**
     * Returns null for a null hook, an unresolved field or an IllegalAccessException; otherwise
     * the field value is cast to EntityPlayer.
     */
    private static EntityPlayer getAngler(EntityFishHook hook) {
        if (hook == null || anglerField == null) return null;
        try { return (EntityPlayer) anglerField.get(hook); }
        catch (IllegalAccessException e) { return null; }
    }

    static {
        try {
            // Tries the readable name first and falls back to the second name; setAccessible lets
            // get() read the field whatever its access modifier.
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            } catch (NoSuchFieldException srgMissing) {
                // If both lookups fail, only a stack trace is printed, so the class still loads
                // and all reflective angler lookups return null.
                srgMissing.printStackTrace();
            }
        }
    }
    private Vec3d currentSwimTarget;  //This is the current position this entity is moving to
    /**
     * Circling point below a hook, set by lookForBobber while ignoreTimer is positive; while
     * non-null it replaces currentSwimTarget in func_70636_d and spends one unit of ignoreTimer
     * per call.
     */
    private Vec3d bobberTarget;

    /**
     * Field initializers run before the constructor body calls setPreRenderSize, so this reads
     * whatever RENDER_SIZE holds at that moment; the constructor sets it again from the size
     * chosen for this fish.
     */
    private int ignoreTimer = (int) (500 * getRenderSize());
    /**
     * Calls left before another wall bounce may happen; set to 20 by a bounce and decremented once
     * per in-water update.
     */
    private int collisionCooldown = 0;
    /**
     * Shared by all instances.
     */
    private static Random rand = new Random();
    /**
     * Saved and loaded under the NBT key HasNotSpawned; no behaviour in this class reads it.
     */
    private boolean hasNotSpawned = true;

    /**
     * The angler whose hook this fish circles or holds; cleared and recomputed from the current
     * bobber on each in-water update, and also set by lookForBobber while circling.
     */
    EntityPlayer playerThatsFishing = null;
    /**
     * Countdown for findRandomTarget: a new target is picked only when it reaches 0 or below, and
     * it is then reset to rand.nextInt(15), i.e. 0 to 14. Setting it to 0 forces a fresh pick on
     * the next call.
     */
    int movementskip = 0;

    /**
     * Offsets from the current position to the next target. findRandomTarget retries the stored
     * offsets first unless xMovement is -1, so an offset that worked is reused and the fish keeps
     * roughly the same heading.
     */
    int xMovement = -1;
    int yMovement = -1;
    int zMovement = -1;

    /**
     * Angle in radians for circling a hook; it grows by 0.1 for each hook lookForBobber finds
     * while ignoreTimer is positive.
     */
    float counter = 0.0f;

    /**
     * Decremented by each setEscape call in its Jump branch; once below 0 it adds an upward
     * velocity of 0.74 and resets to 60, so one leap per 61 such calls.
     */
    private int jumpTimer = 60;
    /**
     * Speed multiplier passed to approachTarget: setEscape sets 2, findRandomTarget resets it to 1
     * when it commits a new target, and approachTarget uses 1 while a bobber is held.
     */
    public int extraSpeed = 1;
    boolean isBobber;//If this entity is a bobber or not
    public boolean outOfWater;//If the fish is out of water (if it is in the air)

    public boolean getHasNotSpawned() {
        return this.hasNotSpawned;
    }

    public void setHasNotSpawned(boolean hasNotSpawned) {
        this.hasNotSpawned = hasNotSpawned;
    }
    /**
     * Picks a size index from 0 to 4 uniformly with the shared rand.
     */
    public EntityTuna(World world) {
        this(world, rand.nextInt(5));
    }
    /**
     * sizeIndex selects RENDER_SIZE through setPreRenderSize; an index outside 0..4 writes nothing
     * and leaves the registered 0.0F, which makes ignoreTimer 0.
     */
    public EntityTuna(World world, int sizeIndex) {
        super(world);


        // setRenderSize writes only while field_72995_K is false, so an instance built while it is
        // true keeps the registered 0.0F at this point.
        setPreRenderSize(sizeIndex);
        // Recomputed now that the size is set: index 2 gives 0.8 and so 500 * 0.8 = 400.
        ignoreTimer = (int) (500 * getRenderSize());

        // Two AI tasks at priorities 7 and 8; the second watches EntityPlayer targets within 8.0.
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.func_189654_d(false);

        this.func_70105_a(1.2F, 1.1F);

    }

    /**
     * Maps index 0 to 0.25, 1 to 0.5, 2 to 0.8, 3 to 1.0 and 4 to 1.3; these exact float values
     * are what the size tables elsewhere compare against with ==.
     */
    private void setPreRenderSize(int sizeIndex){
        if(sizeIndex == 0){setRenderSize(0.25f);}
        if(sizeIndex == 1){setRenderSize(0.5f);}
        if(sizeIndex == 2){setRenderSize(0.8f);}
        if(sizeIndex == 3){setRenderSize(1.0f);}
        if(sizeIndex == 4){setRenderSize(1.3f);}
    }
    @Override
    protected  boolean func_70610_aX()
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

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier)
    {
        super.func_70628_a(wasRecentlyHit, lootingModifier);

        // Drops 1 + rand.nextInt(n) fillets, where n comes from getNumberFromSize and is at least
        // 1, so nextInt never sees 0; for render size 1.0, n is 4 and the drop is 1 to 4.
        this.func_70099_a(new ItemStack(FantasticItems.filletRaw, 1 + rand.nextInt(this.getNumberFromSize())), 0.0F);
    }

    /**
     * Compares RENDER_SIZE with == against fixed float literals; these match because
     * setPreRenderSize stores the same literals. Any unlisted value, including the default 0.0F,
     * keeps number at 1.
     */
    protected int getNumberFromSize(){
        int number = 1;

        if(this.getRenderSize()==0.35F){
            number = 1;
        }
        if(this.getRenderSize()==0.5F){
            number = 2;
        }
        if(this.getRenderSize()==0.8F){
            number = 3;
        }
        if(this.getRenderSize()==1.0F){
            number = 4;
        }
        if(this.getRenderSize()==1.3F){
            number = 5;
        }
        if(this.getRenderSize()==1.8F){
            number = 10;
        }

        return number;

    }

    /**
     * Uses the same comparison table as getNumberFromSize but maps sizes to a scale from 0.0 to
     * 1.2; any unlisted size keeps 1.
     */
    protected float getSizeFromRender(){
        float size = 1;

        if(this.getRenderSize()==0.35F){
            size = 0.0F;
        }
        if(this.getRenderSize()==0.5F){
            size = 0.2F;
        }
        if(this.getRenderSize()==0.8F){
            size = 0.4F;
        }
        if(this.getRenderSize()==1.0F){
            size = 0.8F;
        }
        if(this.getRenderSize()==1.3F){
            size = 1.0F;
        }
        if(this.getRenderSize()==1.8F){
            size = 1.2F;
        }

        return size;

    }
    public void func_70645_a(DamageSource source)
    {
        super.func_70645_a(source);
    }

    /**
     * Looks the stored id up in the world on each call and, as a side effect, writes this fish
     * into the hook's field_146043_c, so every call re-claims the hook. It returns null when the
     * id is -1 or the entity is not an EntityFishHook.
     */
    public EntityFishHook getBobber(){
        if(field_70170_p.func_73045_a(this.getBobberID()) instanceof  EntityFishHook){
            EntityFishHook hook = (EntityFishHook)(field_70170_p.func_73045_a(this.getBobberID()));
            hook.field_146043_c = this;
            return hook;
        }
        else {
            return null;
        }
    }
    public int getBobberID(){
        return this.field_70180_af.func_187225_a(BOBBER_ID).intValue();
    }
    public int getIsOutOfWater() {
        return this.field_70180_af.func_187225_a(IS_OUT_OF_WATER).intValue();
    }

    /**
     * A silent no-op while field_72995_K is true; the same guard applies to setRenderSize and
     * setBobberID.
     */
    public void setIsOutOfWater(int valueIn) {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(valueIn));
        }
    }
    public void setRenderSize(float valueIn) {
        if (!this.field_70170_p.field_72995_K)
        {
            this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(valueIn));
        }
    }

    /**
     * Before storing the new id, if the currently stored id resolves to a hook held by another
     * entity, that holder's BOBBER_ID is set to -1 and the hook is pointed at this fish. Passing
     * -1 clears only this fish's id and leaves the hook's field_146043_c as it was.
     */
    public void setBobberID(int valueIn) {

        if (!this.field_70170_p.field_72995_K)
        {

            if (field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook) {
                EntityFishHook hook = (EntityFishHook) (field_70170_p.func_73045_a(this.getBobberID()));
                if (hook.field_146043_c != this) {
                    ((EntityTuna) hook.field_146043_c).setBobberID(-1);
                    hook.field_146043_c = this;
                }

            }

            this.field_70180_af.func_187227_b(BOBBER_ID, Integer.valueOf(valueIn));
        }
    }

    public int getTexture() {
        return this.field_70180_af.func_187225_a(TEXTURE).intValue();
    }


    public float getRenderSize() {
        return this.field_70180_af.func_187225_a(RENDER_SIZE).floatValue();
    }

    /**
     * BOBBER_ID starts at -1, meaning no hook, and RENDER_SIZE at 0.0F until the constructor or
     * loaded NBT sets it.
     */
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TEXTURE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0.0F));
        this.field_70180_af.func_187214_a(BOBBER_ID, Integer.valueOf(-1));
    }



    /**
     * Only RenderSize, HasNotSpawned and isOutOfWater are written; BOBBER_ID and TEXTURE are not,
     * so a reloaded fish starts with no hook.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74776_a("RenderSize", this.getRenderSize());
        compound.func_74757_a("HasNotSpawned",this.getHasNotSpawned());
        compound.func_74768_a("isOutOfWater",this.getIsOutOfWater());
    }
    /**
     * ignoreTimer is not recomputed from the loaded size; it keeps the value the constructor
     * derived from the random size.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setRenderSize(compound.func_74760_g("RenderSize"));
        this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
        this.setIsOutOfWater(compound.func_74762_e("isOutOfWater"));
    }
    /**
     * Seeds currentSwimTarget with the first coordinates given, so approachTarget has a target
     * before findRandomTarget first picks one; later calls leave an existing target alone.
     */
    public void func_70107_b(double x, double y, double z)
    {
        super.func_70107_b(x, y, z);

        if (currentSwimTarget == null)
            currentSwimTarget = new Vec3d(x, y, z);
    }

    public void func_70636_d() {
        super.func_70636_d();
        // If the angler's field_71104_cf is already null, the line has been let go, so this fish
        // drops its hook id.
        EntityPlayer anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
        if (this.getBobber() != null && anglerPlayer != null && anglerPlayer.field_71104_cf == null) this.setBobberID(-1);
        // All steering happens in this branch; the other branch only records 0 in IS_OUT_OF_WATER
        // and nudges the fish while field_70122_E is set.
        if(this.func_70090_H()){
            this.setIsOutOfWater(1);
            anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            // Releases the hook when it no longer resolves, has no angler, or either the hook or
            // the angler has field_70128_L set.
            if (this.getBobber() == null || anglerPlayer == null || this.getBobber().field_70128_L || anglerPlayer.field_70128_L) {
                this.setBobberID(-1);
                bobberTarget = null;
            }
            // ignoreTimer reaches 0 only through the decrement when bobberTarget is set, so this
            // take happens on the call after circling ends, while playerThatsFishing is still the
            // value lookForBobber set and the hook is still free. The reset further down runs
            // after this check, not before it.
            if (this.ignoreTimer <= 0 && playerThatsFishing != null && playerThatsFishing.field_71104_cf != null && playerThatsFishing.field_71104_cf.field_146043_c == null) {
                playerThatsFishing.field_71104_cf.field_146043_c = this;
                this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
                if (angler != null) angler.field_71104_cf = this.getBobber();
            }

            // playerThatsFishing is rebuilt from the held bobber; a held hook whose angler's
            // field_71104_cf is null is released again here.
            playerThatsFishing = null;
            EntityPlayer avoidPlayer = null;
            if (this.getBobber() != null) playerThatsFishing = getAngler(this.getBobber());
            if (playerThatsFishing != null && playerThatsFishing.field_71104_cf == null) {
                playerThatsFishing = null;
                this.setBobberID(-1);
                bobberTarget = null;
            }
            // While holding a hook, the id is refreshed from the angler's current field_71104_cf,
            // and ignoreTimer is zeroed so the next block restarts it.
            if (playerThatsFishing != null) {
                this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                ignoreTimer = 0;
                bobberTarget = null;
            }
            // Restart of the circling delay: a fish of size 1.3 gets 200 * 1.3 = 260 circling
            // calls before it may take a hook.
            if (ignoreTimer <= 0) {
                ignoreTimer = (int)(200 * getRenderSize());
                bobberTarget = null;
            }
            // A fish with no angler looks for hooks and flees from any player func_184142_a
            // returns for the arguments 6, 6; setEscape ignores that player while this fish holds
            // a hook.
            if (playerThatsFishing == null) {
                if (this.getBobber() == null) {
                lookForBobber(field_70165_t, field_70163_u, field_70161_v);
                }
                if (playerThatsFishing == null && this.getBobber() != null) {
                    playerThatsFishing = getAngler(this.getBobber());
                }
                if(field_70170_p.func_184142_a(this, 6, 6) != null) {
                  avoidPlayer = field_70170_p.func_184142_a(this, 6, 6);
                  this.setEscape(avoidPlayer, field_70165_t, field_70163_u, field_70161_v, false);
                }
            }
            // The circling point overrides any wandering target and spends one unit of
            // ignoreTimer.
            if (bobberTarget != null){
                currentSwimTarget = bobberTarget;
                ignoreTimer -= 1;
            }
            // approachTarget is called only with a non-null target, which it relies on when it
            // computes the direction.
            if((currentSwimTarget != null)){
                approachTarget(field_70165_t, field_70163_u, field_70161_v, extraSpeed);
            }
            if (this.getBobber() != null && this.getBobber().field_146043_c == this) {
                // Pin the bobber to the fish and zero out its own velocity
                this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                this.getBobber().field_70159_w = 0.0D;
                this.getBobber().field_70181_x = 0.0D;
                this.getBobber().field_70179_y = 0.0D;
                this.getBobber().field_70169_q = this.getBobber().field_70165_t;
                this.getBobber().field_70167_r = this.getBobber().field_70163_u;
                this.getBobber().field_70166_s = this.getBobber().field_70161_v;
                this.getBobber().field_70142_S = this.getBobber().field_70165_t;
                this.getBobber().field_70137_T = this.getBobber().field_70163_u;
                this.getBobber().field_70136_U = this.getBobber().field_70161_v;

                // Pull the fish toward the angler, harder when farther than 5 blocks.
                EntityPlayer angler = getAngler(this.getBobber());
                if (angler != null) {
                    double dx = angler.field_70165_t - this.field_70165_t;
                    double dy = angler.field_70163_u - this.field_70163_u;
                    double dz = angler.field_70161_v - this.field_70161_v;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    if (dist > 1.0D) {
                        // Worked pull: with the angler 10 blocks away along x alone, dx / dist is
                        // 1 and 0.015 is added to field_70159_w each call; at 3 blocks it adds
                        // 0.005, and within 1 block nothing.
                        double pullStrength = dist > 5.0D ? 0.015D : 0.005D;
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }

                    // Random struggle impulses; the chance is currently zero.
                    if (rand.nextFloat() < 0.0F) {
                        this.field_70159_w += (rand.nextDouble() - 0.5D) * 0.012D;
                        this.field_70181_x += (rand.nextDouble() - 0.5D) * 0.006D;
                        this.field_70179_y += (rand.nextDouble() - 0.5D) * 0.012D;
                    }
                }
            }
            // Wall collision: once the 20-tick cooldown has expired, drop the
            // current target and bounce away from the wall.
            if (this.collisionCooldown > 0) this.collisionCooldown--;
            if (this.field_70123_F && this.collisionCooldown <= 0) {
                // Invert horizontal velocity at 20% and nudge in a random direction.
                this.currentSwimTarget = null;
                this.movementskip = 0;
                this.collisionCooldown = 20;
                // Worked bounce: a field_70159_w of 0.1 becomes -0.02, and the random nudge then
                // adds at most 0.015 in magnitude to each horizontal component.
                this.field_70159_w *= -0.2D;
                this.field_70179_y *= -0.2D;
                double deflectAngle = rand.nextDouble() * Math.PI * 2.0D;
                this.field_70159_w += Math.cos(deflectAngle) * 0.015D;
                this.field_70179_y += Math.sin(deflectAngle) * 0.015D;
            }

            // Pitch the body to match vertical velocity, clamped at ±45°.
            float horizontalSpeed = (float) Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
            if (horizontalSpeed > 0.01F) {
                // Worked pitch: field_70181_x of 0.1 with a horizontal speed of 0.1 gives atan2 =
                // 45 degrees, the clamp limit; a positive field_70181_x gives a positive angle.
                this.field_70125_A = (float)(Math.atan2(field_70181_x, horizontalSpeed) * 180.0D / Math.PI);
                if (this.field_70125_A > 45.0F) this.field_70125_A = 45.0F;
                if (this.field_70125_A < -45.0F) this.field_70125_A = -45.0F;
            } else {
                // Level out gradually when barely moving horizontally.
                this.field_70125_A *= 0.8F;
            }
            // Runs after steering on every in-water call, but only picks a target once
            // movementskip runs out or when the struggle branch applies.
            findRandomTarget(field_70165_t, field_70163_u, field_70161_v, false);

        }else{
            this.setIsOutOfWater(0);
            if(this.field_70122_E){
                // Each horizontal component is 0.1 * a - 0.1 * b for two uniform draws, so it lies
                // between -0.1 and 0.1.
                this.func_70024_g(0.1D*rand.nextDouble()-0.1D*rand.nextDouble(), 0, 0.1D*rand.nextDouble()-0.1D*rand.nextDouble());
            }
        }
    }

    /**
     * Steers the velocity toward currentSwimTarget, first dropping the target when it is not in
     * liquid and turning aside from a solid block ahead. X, Y, Z are the fish's own position.
     */
    private void approachTarget(double X, double Y, double Z, int speed){

        if (currentSwimTarget != null) {
            // A target outside liquid is dropped, and movementskip is zeroed so findRandomTarget
            // picks a replacement on the next call.
            Block targetBlock = field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72450_a), net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72449_c))).func_177230_c();
            if (targetBlock != null && !(targetBlock instanceof BlockLiquid)) {
                currentSwimTarget = null;
                movementskip = 0;
                return;
            }
        }

        // Obstacle avoidance: project forward in the swim direction. If a solid
        // block is ahead, clear the target, turn sideways, and bail.
        double lookAhead = 2.0D;
        // The look-ahead point is ten times the horizontal velocity ahead, e.g. field_70159_w of
        // 0.2 gives 2 blocks, and only the fish's own y layer is checked.
        double nextX = this.field_70165_t + this.field_70159_w * lookAhead * 5.0D;
        double nextZ = this.field_70161_v + this.field_70179_y * lookAhead * 5.0D;
        Block aheadBlock = field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(nextX), net.minecraft.util.math.MathHelper.func_76128_c(this.field_70163_u), net.minecraft.util.math.MathHelper.func_76128_c(nextZ))).func_177230_c();
        if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
            // Solid block ahead — rotate velocity 90° and scale it to 30%
            this.currentSwimTarget = null;
            this.movementskip = 0;
            // Rotates (vx, vz) to (-vz, vx): a velocity of (0.1, 0) becomes (0, 0.03) after the
            // 0.3 scale.
            double perpX = -this.field_70179_y;
            double perpZ = this.field_70159_w;
            this.field_70159_w = perpX * 0.3D;
            this.field_70179_y = perpZ * 0.3D;
            return;
        }

        // Direction toward the target block's centre (+0.5 on x and z, +0.1 on y) as a unit
        // vector; currentSwimTarget is non-null here because both early returns above follow the
        // only places this method clears it.
        Vec3d direction = new Vec3d((currentSwimTarget.field_72450_a + 0.5D) - X, (currentSwimTarget.field_72448_b + 0.1D) - Y, (currentSwimTarget.field_72449_c + 0.5D) - Z).func_72432_b();
        // While a hook is held, speed is forced to 1 and the hook is pinned to the fish both
        // before and after the velocity update.
        if(this.getBobber() != null){
            speed = 1;
            this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.getBobber().field_70159_w = 0.0D;
            this.getBobber().field_70181_x = 0.0D;
            this.getBobber().field_70179_y = 0.0D;
            this.getBobber().field_70169_q = this.getBobber().field_70165_t;
            this.getBobber().field_70167_r = this.getBobber().field_70163_u;
            this.getBobber().field_70166_s = this.getBobber().field_70161_v;
            this.getBobber().field_70142_S = this.getBobber().field_70165_t;
            this.getBobber().field_70137_T = this.getBobber().field_70163_u;
            this.getBobber().field_70136_U = this.getBobber().field_70161_v;
        }
        // Eases velocity 3% per call, times speed, toward half the direction horizontally and a
        // quarter vertically: with direction x = 1 and field_70159_w = 0, one call adds 0.015, or
        // 0.03 at speed 2.
        this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.03D * speed;
        this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.03D * speed;
        this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.03D * speed;
        // The yaw target is the velocity heading minus 90 degrees; the whole wrapped difference
        // from func_76142_g is added, so the turn completes in one call.
        float yaw = (float)(Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
        float yawChange = net.minecraft.util.math.MathHelper.func_76142_g(yaw - this.field_70177_z);
        this.field_191988_bg = 0.15F * speed;
        this.field_70177_z += yawChange;
        // When func_175623_d is true for the block above the fish, 0.03 is taken off the vertical
        // velocity.
        if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u)+1, MathHelper.func_76128_c(this.field_70161_v)))) this.field_70181_x -= 0.03D;

        if (this.getBobber() != null) {
            this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.getBobber().field_70159_w = 0.0D;
            this.getBobber().field_70181_x = 0.0D;
            this.getBobber().field_70179_y = 0.0D;
            this.getBobber().field_70169_q = this.getBobber().field_70165_t;
            this.getBobber().field_70167_r = this.getBobber().field_70163_u;
            this.getBobber().field_70166_s = this.getBobber().field_70161_v;
            this.getBobber().field_70142_S = this.getBobber().field_70165_t;
            this.getBobber().field_70137_T = this.getBobber().field_70163_u;
            this.getBobber().field_70136_U = this.getBobber().field_70161_v;
        }

        // The target is dropped once func_186679_c to the fish's position is below 3.0 or its
        // block is not liquid.
        net.minecraft.block.Block targetBlock = field_70170_p.func_180495_p(new BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72450_a), net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(currentSwimTarget.field_72449_c))).func_177230_c();
        if (currentSwimTarget != null && ((currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D) || targetBlock == null || !(targetBlock instanceof BlockLiquid)))
            currentSwimTarget = null;
    }

    /**
     * Sets a flee target away from theAngler and raises extraSpeed; with Jump true it also builds
     * up to a leap through jumpTimer.
     */
    private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump){
        // A fish that holds the hook ignores a near player (Jump false) and struggles against the
        // pull of its angler (Jump true).
        if (theAngler == null || !Jump && this.getBobber() != null && this.getBobber().field_146043_c == this) return;
        // A horizontal unit vector away from the player, scaled by 3 and rounded: a player at
        // smaller x with the same z gives offsets (3, 0, 0), and yMovement is always 0.
        Vec3d escapeDirection = new Vec3d(X - theAngler.field_70165_t, 0, Z - theAngler.field_70161_v).func_72432_b();
        xMovement = (int) Math.round(escapeDirection.field_72450_a * 3.0D);
        yMovement = (int) Math.round(escapeDirection.field_72448_b * 3.0D);
        zMovement = (int) Math.round(escapeDirection.field_72449_c * 3.0D);
        // movementskip is zeroed so the findRandomTarget call below picks at once; scared = true
        // skips its struggle branch, which would call back into setEscape.
        currentSwimTarget = new Vec3d(X, Y, Z);

        movementskip = 0;
        findRandomTarget(X, Y, Z, true);
        // Set after findRandomTarget, which may have reset it to 1, so a flight always leaves
        // extraSpeed at 2.
        extraSpeed = 2;

        // When func_175623_d is false for the block above, only a small upward push is added and
        // the Jump handling is skipped.
        if(!field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y)+1, MathHelper.func_76128_c(Z)))) {
            field_70181_x += 0.03608290106058121D;
        }else {
            if (Jump) {
                xMovement = -(int) Math.round(escapeDirection.field_72450_a * 3.0D);
                yMovement = -(int) Math.round(escapeDirection.field_72448_b * 3.0D);
                zMovement = -(int) Math.round(escapeDirection.field_72449_c * 3.0D);
                currentSwimTarget = new Vec3d(-X, Y, -Z);
                // With jumpTimer at 60, the leap comes on the 61st Jump call that reaches this
                // branch.
                jumpTimer -= 1;
                if (jumpTimer < 0) {
                    field_70181_x += 0.7400000095367432d;
                    jumpTimer = 60;
                }
            }
        }
    }

    /**
     * Picks a new wander target near X, Y, Z, or hands control to setEscape when this fish holds a
     * hook and scared is false.
     */
    private void findRandomTarget(double X, double Y, double Z, boolean scared){
        int slowTick = this.field_70173_aa / 20;
        // The (int) cast truncates sine and cosine toward zero, so these add 0 except where the
        // value is exactly ±1; cos(0) is, so while field_70173_aa / 20 is 0, zMovement gains 5.
        xMovement += 5 * (int) Math.sin(slowTick);
        zMovement += 5 * (int) Math.cos(slowTick);
        if (func_70090_H() ) {
        movementskip -= 1;

        EntityPlayer bobberAngler = this.getBobber() != null ? getAngler(this.getBobber()) : null;
        // A fish holding the hook struggles away from its angler; setEscape picks its target and
        // this branch then ends the method.
        if (!scared && this.getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null) { setEscape(bobberAngler, field_70165_t, field_70163_u, field_70161_v, true); return; }

        // Up to 20 tries: the first reuses the stored offsets when xMovement is not -1, and each
        // try also draws x and z offsets from -5 to 4 and y from -3 to 3. A spot is accepted when
        // the blocks at both diagonal corners, half of field_70130_N out, are BlockLiquid.
        if (movementskip <= 0) {
            movementskip = rand.nextInt(15);
            Block minCorner = Blocks.field_150350_a;
            Block maxCorner = Blocks.field_150350_a;
            Vec3d newPos = null;
            for (int randomWaterCheck = 0; randomWaterCheck < 20; randomWaterCheck++) {
                if (randomWaterCheck == 0 && xMovement != -1) {
                    newPos = new Vec3d(X + xMovement, Y + yMovement, Z + zMovement);
                    minCorner = this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
                    maxCorner = this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();

                    if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                        break;
                    }
                    // Resetting both corners to Blocks.field_150350_a marks a failed try, so that
                    // value surviving the loop means no spot was found.
                    minCorner = Blocks.field_150350_a;
                    maxCorner = Blocks.field_150350_a;
                }
                xMovement = rand.nextInt(10) - 5;
                yMovement = rand.nextInt(7) - 3;
                zMovement = rand.nextInt(10) - 5;
                newPos = new Vec3d(X + xMovement, Y + yMovement, Z + zMovement);
                minCorner = this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
                maxCorner = this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72448_b), net.minecraft.util.math.MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();

                if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                    break;
                }
                minCorner = Blocks.field_150350_a;
                maxCorner = Blocks.field_150350_a;

            }
            // Only commit the new target if it passed water-check (scan found a valid spot)
            if (minCorner != Blocks.field_150350_a) {
                // newPos is the position from the try that broke out; after 20 failed tries the
                // target and extraSpeed stay as they were, though x/y/zMovement keep the last
                // random draw.
                this.currentSwimTarget = newPos;
                this.extraSpeed = 1;
            }
        }

        }
    }

    /**
     * Scans nearby entities for fishing hooks: it takes a free hook once ignoreTimer has run out,
     * or otherwise sets a circling point under the hook. Every hook found updates the state, so
     * the last one in the list wins.
     */
    private void lookForBobber(double X, double Y, double Z){

        // The box grows by 3 plus 4 times each component of the unit motion vector: moving along x
        // gives 7 on x and 3 on y and z.
        Vec3d motionDirection = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72432_b();
        List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(Math.abs(motionDirection.field_72450_a * 4.0D) + 3.0D, Math.abs(motionDirection.field_72448_b * 4.0D) + 3.0D, Math.abs(motionDirection.field_72449_c * 4.0D) + 3.0D));
        for (int i = 0; i < list.size(); ++i) {
            Entity entity = (Entity) list.get(i);

            if(entity instanceof EntityFishHook){
                EntityFishHook hook = (EntityFishHook) entity;
                // Taking is done only while field_72995_K is false and the hook has no holder;
                // circling happens whatever the hook's state.
                if (ignoreTimer <= 0) {
                    if (hook.field_146043_c == null && !this.field_70170_p.field_72995_K) {
                        hook.field_146043_c = this;
                        this.setBobberID(entity.func_145782_y());
                        EntityPlayer hookAngler = getAngler(hook);
                        if (hookAngler != null) hookAngler.field_71104_cf = this.getBobber();
                    }
                } else {
                    // counter advances 0.1 per call, so the circling point 3 blocks under the hook
                    // circles it at radius 3.
                    counter += 0.05D;
                    counter += 0.05D;
                    bobberTarget = new Vec3d(entity.field_70165_t + (3.0D * Math.sin(counter)), entity.field_70163_u - 3.0D, entity.field_70161_v + (3.0D * Math.cos(counter)));
                    // Records the angler so the take check in func_70636_d can claim this hook on
                    // the call after ignoreTimer runs out.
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
     * Touching a free hook takes it at once, without waiting for ignoreTimer, and starts a
     * struggle through setEscape with Jump true; with no resolved angler, setEscape returns
     * without acting.
     */
    public void func_70108_f(Entity entity)
    {
        if(entity instanceof EntityFishHook){
            EntityFishHook hook = (EntityFishHook)entity;
            if(hook.field_146043_c == null && !this.field_70170_p.field_72995_K){
                this.setBobberID(hook.func_145782_y());
                this.getBobber().field_146043_c = this;
                EntityPlayer angler = getAngler(hook);
                if (angler != null) angler.field_71104_cf = this.getBobber();
                this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
            }
        }
        super.func_70108_f(entity);
    }
    /**
     * Netting turns the fish into an item chosen by RENDER_SIZE and wears the net by a size-based
     * damage; a name tag item carrying a name renames the fish instead.
     */
    public EnumActionResult func_184199_a(EntityPlayer playerIn, Vec3d vec, EnumHand hand)
    {
        ItemStack item = playerIn.func_184586_b(hand);
        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet)
        {
            ItemStack droppedFish = new ItemStack(FantasticItems.mediumFish, 1);//The item dropped for this fish's size
            int damage = 1;//The damage applied to the net

            // Size table: 0.25 gives tinyFish and 1 damage, up to 1.3 giving largeFish and 5; any
            // unlisted size keeps mediumFish with 1 damage.
            if (this.getRenderSize() == 0.25F) {
                droppedFish = new ItemStack(FantasticItems.tinyFish, 1);
                damage = 1;
            }
            if (this.getRenderSize() == 0.5F) {
                droppedFish = new ItemStack(FantasticItems.smallFish, 1);
                damage = 2;
            }
            if (this.getRenderSize() == 0.8F) {
                droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
                damage = 3;
            }
            if (this.getRenderSize() == 1.0F) {
                droppedFish = new ItemStack(FantasticItems.bigFish, 1);
                damage = 4;
            }
            if (this.getRenderSize() == 1.3F) {
                droppedFish = new ItemStack(FantasticItems.largeFish, 1);
                damage = 5;
            }
            if (this.getRenderSize() == 1.8F) {
                droppedFish = new ItemStack(FantasticItems.legendaryFish, 1);
                damage = 6;
            }
            droppedFish.func_77964_b(9);//Metadata being set to 9

            if (this.func_145818_k_()) {
                droppedFish.func_151001_c(this.func_95999_t());
            }//Sets the custom name tag of the item to be the same as this entity, if this entity has one
            EntityItem droppedItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);//Creates a new entity item with the location and the item stack from before

            // Dropping the item and removing the fish happen only while field_72995_K is false,
            // but the net is still damaged and SUCCESS returned in either case.
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(droppedItem);
                this.func_70106_y();
            }
            // The net is damaged only when the player's field_71075_bZ.field_75098_d is false.
            if (!playerIn.field_71075_bZ.field_75098_d) {
                item.func_77972_a(damage, playerIn);
            }

            return EnumActionResult.SUCCESS;
        }
        else if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s()) {
            // Copies the stack's name from func_82833_r onto the fish and uses up one item from
            // the stack.
            this.func_96094_a(item.func_82833_r());
            item.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }else {
            return EnumActionResult.PASS;
        }
    }
    public boolean func_70692_ba() {
        return false;}

    public boolean func_70058_J() {
        return true;}


    public void func_191986_a(float strafe, float vertical, float forward) {
        // Out of water: use the default movement.
        if (!this.func_70090_H()) {
            super.func_191986_a(strafe, vertical, forward);
        } else {
            // Submerged: movement is driven in func_70636_d(), so just move by the
            // current velocity without gravity and apply drag.
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            // Drag of 10% per call: a field_70159_w of 0.1 becomes 0.09, then 0.081, and about
            // 0.035 after ten calls with no new push.
            this.field_70159_w *= 0.9D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.9D;
        }
    }
}
