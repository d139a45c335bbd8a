/*
 * Defines a water mob ray that wanders toward random liquid spots, circles nearby fishing hooks
 * and then claims them, and swims away from the hooking player while dragging the hook along.
 * Three synced values (water flag, render size, held hook id) are registered in func_70088_a and
 * written only on the server. The first two are also saved to NBT. func_70636_d drives the
 * behaviour on each call. It reconciles hook ownership, picks a target through lookForBobber,
 * findRandomTarget or setEscape, steers with approachTarget, and handles wall bounces and pitch.
 * Hook ownership is spread over the ray's BOBBER_ID, the hook's field_146043_c and the angler's
 * field_71104_cf, and the claiming paths write all three together. Using a fishing net turns the
 * ray into an item, and a named tag renames it.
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

public class EntityMantaRay extends EntityWaterMob {

    /**
     * Synced int: func_70636_d writes 1 while the ray is in water and 0 when it is not. It is
     * registered as 0 and persisted under isOutOfWater.
     */
    private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer>func_187226_a(EntityMantaRay.class, DataSerializers.field_187192_b);
    /**
     * Synced float scale. getNumberFromSize and getSizeFromRender match it exactly against 0.35,
     * 0.5, 0.8, 1, 1.3 and 1.8, and the ignoreTimer refill scales with it.
     */
    private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityMantaRay.class, DataSerializers.field_187193_c);

    /**
     * Entity id of the hook this ray holds, or -1 for none. -1 is the registered default and the
     * value every release writes.
     */
    private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer>func_187226_a(EntityMantaRay.class, DataSerializers.field_187192_b);

    /**
     * Reflective handle on the hook's angler field, resolved once when the class loads. If neither
     * field name is found it stays null, and getAngler then returns null for every hook.
     */
    private static Field anglerField;
    static {
        try {
            // A NoSuchFieldException here falls through to the second name instead of stopping
            // class loading.
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                // Try obfuscated name
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            } catch (NoSuchFieldException srgMissing) {
                // A failure here is only printed, so the class still loads and every later angler
                // lookup yields null.
                srgMissing.printStackTrace();
            }
        }
    }

    /**
     * Every failure case returns null: a null hook, an unresolved field or an access error. Each
     * caller therefore null-checks the player before using it.
     */
    private static EntityPlayer getAngler(EntityFishHook hook) {
        if (hook == null || anglerField == null) return null;
        try {
            return (EntityPlayer) anglerField.get(hook);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * The point approachTarget steers toward, where null means no target. func_70107_b seeds it
     * with the first position it is given.
     */
    private Vec3d currentSwimTarget;
    /**
     * Counts down while the ray circles a hook, and at 0 or below the ray may claim one. The
     * initializer runs after the superclass constructor and reads whatever render size is synced
     * at that moment; with the registered 0f this gives 0.
     */
    private int ignoreTimer=(int)(500f*this.getRenderSize());
    /**
     * After a bounce this holds 20 and loses 1 on each in-water call. While it is above 0, further
     * wall hits are ignored, so one collision is not reversed twice in a row.
     */
    private int collisionCooldown = 0; // ticks to ignore collision after bouncing

    /**
     * Used by setEscape when Jump is set and the block above passes func_175623_d. The counter
     * starts at 60 and the push fires on the 61st such call, when it drops below 0, after which it
     * restarts at 60.
     */
    private int jumpTimer = 60;
    /**
     * Set to 1 when findRandomTarget accepts a new target and to 2 by setEscape.
     */
    public int extraSpeed = 1;
    boolean isBobber;
    public boolean outOfWater;


    /**
     * One generator is shared by all rays for loot counts, wobble, deflection and target picks.
     */
    private static Random rand;
    static {
        rand = new Random();
    }
    /**
     * Saved and restored under HasNotSpawned through the getter and setter below.
     */
    private boolean hasNotSpawned = true;


    /**
     * The player whose hook the ray is circling or holding. The in-water branch of func_70636_d
     * clears and recomputes it on every call.
     */
    EntityPlayer playerThatsFishing = null;

    public EntityMantaRay(World world) {
        // Draws 0 to 4 from the shared generator and hands it to the size constructor.
        this(world, rand.nextInt(5));
    }

    public EntityMantaRay(World world, int size) {
        super(world);
        // setPreRenderSize always writes render size 1, whatever size is passed. On a client
        // setRenderSize writes nothing, so there the value arrives only by sync.
        this.setPreRenderSize(size);
        // The tasks at priorities 7 and 8 only make the ray look around. Swimming comes from
        // func_70636_d and approachTarget instead.
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8f));
        this.func_189654_d(false);

        this.func_70105_a(1.2f, 1.1f);
    }

    private void setPreRenderSize(int size) {
        this.setRenderSize(1);
    }

    public boolean getHasNotSpawned() {
        return hasNotSpawned;
    }

    /**
     * Stores the argument as given, so passing true means the ray has not yet spawned.
     */
    public void setHasNotSpawned(boolean spawned) {
        this.hasNotSpawned = spawned;
    }

    @Override protected boolean func_70610_aX() {
        return false;
    }

    @Override
    public int func_70627_aG() {
        return 0;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    public EnumCreatureAttribute func_70668_bt () {
        return EnumCreatureAttribute.UNDEFINED;
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
        super.func_70628_a(recentlyHit, lootingLevel);
        // The fillet count is 3 plus rand.nextInt(n), with n from getNumberFromSize. At render
        // size 1, n is 4, which gives 3 to 6 fillets. nextInt needs n above 0, and the default of
        // 1 guarantees that.
        this.func_70099_a(new ItemStack(FantasticItems.filletRaw, 3+rand.nextInt(this.getNumberFromSize())), 0.0F);
    }

    /**
     * Uses exact float comparisons against the six listed sizes. Any other value, including the
     * registered 0f, keeps the default of 1. The six constants are distinct, so at most one branch
     * matches.
     */
    protected int getNumberFromSize(){
        int number=1;

        if(this.getRenderSize()==0.35f){
            number=1;
        }
        if(this.getRenderSize()==0.5f){
            number=2;
        }
        if(this.getRenderSize()==0.8f){
            number=3;
        }
        if(this.getRenderSize()==1f){
            number=4;
        }
        if(this.getRenderSize()==1.3f){
            number=5;
        }
        if(this.getRenderSize()==1.8f){
            number=10;
        }

        return number;
    }

    /**
     * Uses the same exact-match table, mapping render size to values from 0 to 1.2. For example,
     * 1f maps to 0.8, and any unmatched value gives 1.
     */
    protected float getSizeFromRender(){
        float size=1;
        if(this.getRenderSize()==0.35f){
            size=0;
        }
        if(this.getRenderSize()==0.5f){
            size=0.2f;
        }
        if(this.getRenderSize()==0.8f){
            size=0.4f;
        }
        if(this.getRenderSize()==1f){
            size=0.8f;
        }
        if(this.getRenderSize()==1.3f){
            size=1f;
        }
        if(this.getRenderSize()==1.8f){
            size=1.2f;
        }
        return size;
    }

    @Override
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
    }
    /**
     * Each call rewrites the hook's field_146043_c. A hook's holder therefore follows whichever
     * ray last read it by id, and func_70636_d calls this several times per pass.
     */
    public EntityFishHook getBobber() {
        // Also marks the hook as having caught this ray
        if(field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook){
            EntityFishHook hook = ((EntityFishHook)field_70170_p.func_73045_a(this.getBobberID()));
            hook.field_146043_c = this;
            return hook;
        }
        return null;
    }

    public int getBobberID(){
        return field_70180_af.<Integer>func_187225_a(this.BOBBER_ID);
    }

    public int getIsOutOfWater(){
        return field_70180_af.<Integer>func_187225_a(this.IS_OUT_OF_WATER);
    }
    public void setIsOutOfWater(int value){
        // Writes happen only when field_72995_K is false. A client sees the new value only after
        // the data manager syncs it.
        if(!field_70170_p.field_72995_K){
            this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(value));
        }
    }
    public void setRenderSize(float size){
        if(!field_70170_p.field_72995_K){
            this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(size));
        }
    }

    public void setBobberID(int id){
        if(!field_70170_p.field_72995_K){
            // Before a new id is stored, if the old hook is held by another ray, that ray's id is
            // reset to -1, and the hook moves to this ray whoever held it.
            if(field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook){
                EntityFishHook hook = ((EntityFishHook)field_70170_p.func_73045_a(this.getBobberID()));
                if(hook.field_146043_c != this){
                    // The other ray's call finds itself as holder of that same hook, so it only
                    // writes -1 and recurses no further.
                    if(hook.field_146043_c instanceof EntityMantaRay) ((EntityMantaRay)hook.field_146043_c).setBobberID(-1);
                    hook.field_146043_c = this;
                }
            }
            // The new id is stored without looking up that hook. The next getBobber call is what
            // marks this ray as its holder.
            this.field_70180_af.func_187227_b(BOBBER_ID, Integer.valueOf(id));
        }
    }
    public float getRenderSize(){
        return field_70180_af.<Float>func_187225_a(this.RENDER_SIZE);
    }

    /**
     * The registered defaults are: water flag 0; render size 0f, which both size tables treat as
     * unmatched; and hook id -1, meaning no hook. All getters read these keys, so they must be
     * registered here first.
     */
    protected void func_70088_a() {
        super.func_70088_a();

        this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, 0);
        this.field_70180_af.func_187214_a(RENDER_SIZE, 0f);
        this.field_70180_af.func_187214_a(BOBBER_ID, -1);

    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // BOBBER_ID is not written, so a reloaded ray starts holding no hook.
        super.func_70014_b(compound);

        compound.func_74776_a("RenderSize", this.getRenderSize());
        compound.func_74757_a("HasNotSpawned", getHasNotSpawned());
        compound.func_74768_a("isOutOfWater", getIsOutOfWater());
    }
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        // On a client these setters write nothing, so loaded render size and water flag take
        // effect only on the server.
        this.setRenderSize(compound.func_74760_g("RenderSize"));
        this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
        this.setIsOutOfWater(compound.func_74762_e("isOutOfWater"));
    }

    public void func_70107_b(double x, double y, double z) {
        super.func_70107_b(x, y, z);
        // Only the first placement seeds the target, so later repositioning keeps whatever target
        // the ray already had.
        if (this.currentSwimTarget == null) {
            this.currentSwimTarget = new Vec3d(x, y, z);
        }
    }
    
    int attackTimer = 40;
    
    /**
     * In water this reconciles hook ownership with the fisher and chooses between circling,
     * claiming, fleeing and wandering. It then steers, drags the held hook, bounces off walls and
     * sets pitch. Out of water it only writes the flag and adds small random pushes.
     */
    public void func_70636_d() {
        super.func_70636_d();
        // getBobber both reads and re-marks the hook. A player whose field_71104_cf is null has no
        // hook out, so the ray releases its id.
        EntityPlayer anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
        if(this.getBobber() != null && anglerPlayer != null){
            if(anglerPlayer.field_71104_cf == null)
                this.setBobberID(-1);
        }
        if (this.func_70090_H()) {
            this.attackTimer--;
            this.setIsOutOfWater(1);
            anglerPlayer = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            
            // Any missing or dead link in the chain from hook to angler drops both the hook id and
            // the circling point.
            if (this.getBobber() == null || anglerPlayer == null || this.getBobber().field_70128_L || anglerPlayer.field_70128_L) {
                this.setBobberID(-1);
                this.bobberTarget = null;
            }
            // Once circling has used up ignoreTimer, the recorded fisher's hook is taken on the
            // server if no entity holds it.
            if (!this.field_70170_p.field_72995_K && this.ignoreTimer <= 0 && this.playerThatsFishing != null && this.playerThatsFishing.field_71104_cf != null && this.playerThatsFishing.field_71104_cf.field_146043_c == null){
                this.playerThatsFishing.field_71104_cf.field_146043_c = this;
                this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
                if (angler != null) {
                    angler.field_71104_cf = this.getBobber();
                }
            }

            // The fisher is rebuilt from the held hook each call.
            this.playerThatsFishing = null;
            if (this.getBobber() != null)
                playerThatsFishing = getAngler(this.getBobber());
            if (playerThatsFishing != null && playerThatsFishing.field_71104_cf == null) {
                playerThatsFishing = null;
                this.setBobberID(-1);
                this.bobberTarget = null;
            }
            // Storing the player's current hook id keeps BOBBER_ID matched to that player's
            // field_71104_cf. Zeroing ignoreTimer makes the next block refill it, so a holding ray
            // ends each call with a full timer and no circling point.
            if (playerThatsFishing != null) {
                this.setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
                this.ignoreTimer = 0;
                this.bobberTarget = null;
            }
            // At render size 1 the refill is 200. At the 0f default it is 0, so the timer counts
            // as spent again on the next call.
            if (this.ignoreTimer<=0) {
                this.ignoreTimer=(int)(200f*this.getRenderSize());
                this.bobberTarget = null;
            }

            // Only a ray with no fisher searches. lookForBobber may then record a fisher while
            // circling, or claim a hook once ignoreTimer is spent.
            if (playerThatsFishing == null){
                if(this.getBobber() == null)
                    this.lookForBobber(field_70165_t, field_70163_u, field_70161_v);
                if(playerThatsFishing == null && this.getBobber() != null)
                    playerThatsFishing = getAngler(this.getBobber());
            }
            // Circle around a nearby bobber before biting
            if(bobberTarget != null){
                this.currentSwimTarget = bobberTarget;
                this.ignoreTimer--;
            }
            // Speed 2 doubles both the blend rate and the forward value that approachTarget
            // computes.
            if (this.currentSwimTarget != null)
                this.approachTarget(field_70165_t, field_70163_u, field_70161_v, 2);
            
            // Keep the hooked bobber attached to the manta ray so the line follows it
            if (this.getBobber() != null && this.getBobber().field_146043_c == this) {
                this.getBobber().func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                EntityPlayer angler = getAngler(this.getBobber());
                if (angler != null) {
                    double dx = angler.field_70165_t - field_70165_t;
                    double dy = angler.field_70163_u - field_70163_u;
                    double dz = angler.field_70161_v - field_70161_v;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Within 1 block no pull is applied, which also avoids dividing by a near-zero
                    // distance. Beyond 5 blocks the pull triples. For example, an angler 10 blocks
                    // straight above adds 0.06 to field_70181_x.
                    if (dist > 1.0) {
                        // Pull the manta ray toward the player to keep the line taut
                        double pullStrength = (dist > 5.0) ? 0.06D : 0.02D;
                        this.field_70159_w += (dx / dist) * pullStrength;
                        this.field_70181_x += (dy / dist) * pullStrength;
                        this.field_70179_y += (dz / dist) * pullStrength;
                    }
                    // Slight wobble while hooked - mimics struggling on the line
                    if (rand.nextFloat() < 0.3f) {
                        this.field_70159_w += (rand.nextDouble() - 0.5D) * 0.08D;
                        this.field_70181_x += (rand.nextDouble() - 0.5D) * 0.04D;
                        this.field_70179_y += (rand.nextDouble() - 0.5D) * 0.08D;
                    }
                }
            }

            // Collision bounce: detect wall hits and deflect
            if (this.collisionCooldown > 0) {
                this.collisionCooldown--;
            }
            if (this.field_70123_F && this.collisionCooldown <= 0) {
                // Hit a wall - clear target and reverse direction
                this.currentSwimTarget = null;
                // Resetting movementskip lets findRandomTarget, called at the end of this pass,
                // pick a fresh target straight away.
                this.movementskip = 0;
                this.collisionCooldown = 20; // 1 second cooldown before next wall check
                // Reverse and dampen horizontal velocity
                this.field_70159_w *= -0.5D;
                this.field_70179_y *= -0.5D;
                // Also add slight random deflection so it doesn't bounce back the same way
                double deflectAngle = rand.nextDouble() * Math.PI * 2.0D;
                this.field_70159_w += Math.cos(deflectAngle) * 0.05D;
                this.field_70179_y += Math.sin(deflectAngle) * 0.05D;
            }

            // Animate pitch based on swim velocity
            float horizontalSpeed = (float) Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            if (horizontalSpeed > 0.01D) {
                // Pitch nose up when rising, nose down when diving
                this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0D / Math.PI);
                // Clamp pitch so rays don't flip upside down
                if (this.field_70125_A > 45.0F) this.field_70125_A = 45.0F;
                if (this.field_70125_A < -45.0F) this.field_70125_A = -45.0F;
            } else {
                // Gradually return to neutral when not moving much
                this.field_70125_A *= 0.8F;
            }

            // This runs last, so the target set here, whether an escape or a new random spot, is
            // what approachTarget steers toward on the next call.
            findRandomTarget(field_70165_t, field_70163_u, field_70161_v, false);
        } else {
            // Flop around when on land
            this.setIsOutOfWater(0);
            if(this.field_70122_E)
                this.func_70024_g((0.1D * rand.nextDouble()) - (0.1D * rand.nextDouble()), 0, (0.1D * rand.nextDouble()) - (0.1D * rand.nextDouble()));
        }

    }

    /**
     * Countdown before findRandomTarget may pick again. It is zeroed whenever a target is dropped,
     * so a new one is chosen at once, and refilled with 0 to 14 after each search.
     */
    int movementskip = 0;

    /**
     * X, Y and Z are the ray's position, and speed scales the blending. A target whose block is
     * not liquid is dropped first. The ray then probes ahead along its velocity and sidesteps a
     * solid block. Otherwise it blends velocity toward the target, turns toward the new velocity
     * and drops the target once it is reached.
     */
    private void approachTarget(double X, double Y, double Z, int speed) {
        if (this.currentSwimTarget != null) {
            // Any block that is not a BlockLiquid clears the target here, air included.
            if (field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a), MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c() != null && !(field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a), MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c() instanceof BlockLiquid)) {
                this.currentSwimTarget = null;
                this.movementskip = 0;
                return;
            }
        }

        // Look-ahead wall avoidance: predict position based on current velocity direction
        // and check if we're about to swim into a block
        double lookAhead = 2.0D;
        // The probe reaches velocity times 10 at the ray's own height. For example, at 0.3 along x
        // it checks the block 3 ahead.
        double nextX = field_70165_t + field_70159_w * lookAhead * 5.0D;
        double nextZ = field_70161_v + field_70179_y * lookAhead * 5.0D;
        Block aheadBlock = field_70170_p.func_180495_p(new BlockPos(
            MathHelper.func_76128_c(nextX),
            MathHelper.func_76128_c(field_70163_u),
            MathHelper.func_76128_c(nextZ))).func_177230_c();
        // Unlike the target check, air passes here, so only non-liquid, non-air blocks ahead force
        // the sidestep.
        if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
            // About to hit a wall - clear target and steer away
            this.currentSwimTarget = null;
            this.movementskip = 0;
            // Nudge perpendicular to current facing to swim sideways around obstacle
            double perpX = -field_70179_y;
            double perpZ = field_70159_w;
            this.field_70159_w = perpX * 0.3D;
            this.field_70179_y = perpZ * 0.3D;
            return;
        }

        // This requires a non-null currentSwimTarget; func_70636_d checks for that before calling.
        // The offsets add 0.5 on x and z and 0.1 on y to the aim point before normalising.
        Vec3d direction = new Vec3d(this.currentSwimTarget.field_72450_a + 0.5D - X, this.currentSwimTarget.field_72448_b + 0.1D - Y, this.currentSwimTarget.field_72449_c + 0.5D - Z);
        direction = direction.func_72432_b();
        // Each axis moves 5% times speed of the gap toward its desired value: 0.5 along the
        // direction horizontally, 0.25 vertically. With speed 2 that is 10%, so a still ray aimed
        // due east gains 0.05 on x in one call.
        this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.05f * speed;
        this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.05f * speed;
        this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.05f * speed;

        // Yaw comes from the freshly blended velocity rather than the target direction, so the
        // body lags while the velocity is still turning.
        float yaw = (float) (Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;

        float deltaYaw = MathHelper.func_76142_g(yaw - this.field_70177_z);

        this.field_191988_bg =  0.15f * speed;

        this.field_70177_z += deltaYaw;

        // When the block above the ray passes func_175623_d, vertical velocity drops by 0.03 each
        // call.
        if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v)))) {
            this.field_70181_x -= 0.03D;
        }

        if(this.getBobber() != null){
            // The held hook is moved to the ray whether or not this ray is its field_146043_c
            // holder.
            this.getBobber().func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
        Block targetBlock=this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a), MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c();
        // The target is dropped when func_186679_c from the ray's position is under 3, or when its
        // block is not liquid.
        if ((this.currentSwimTarget != null && this.currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D) || ((targetBlock == null) || !(targetBlock instanceof BlockLiquid))) {
            this.currentSwimTarget = null;
        }
    }



    /**
     * A null theAngler leaves everything as it is. The heading points away from the angler
     * horizontally and is scaled by 3 and rounded. An angler 4 blocks west gives (3,0,0), and
     * yMovement is always 0.
     */
    private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump) {
        if (theAngler == null) return;
        Vec3d escapeDirection = new Vec3d(X - theAngler.field_70165_t, 0.0D, Z - theAngler.field_70161_v);
        escapeDirection = escapeDirection.func_72432_b();
        this.xMovement = (int)Math.round(escapeDirection.field_72450_a * 3.0D);
        this.yMovement = (int)Math.round(escapeDirection.field_72448_b * 3.0D);
        this.zMovement = (int)Math.round(escapeDirection.field_72449_c * 3.0D);


        // Setting the target to the current spot and zeroing movementskip makes the forced search
        // run at once. If none of its 20 tries succeeds, the target stays on the current spot, and
        // approachTarget drops it as reached on the next call.
        this.currentSwimTarget = new Vec3d(X, Y, Z);
        this.movementskip = 0;
        // force stops findRandomTarget from calling setEscape again, so the two methods do not
        // recurse.
        this.findRandomTarget(X, Y, Z, true);
        // This is set after the search, so the 1 written by a successful pick becomes 2 while
        // fleeing.
        this.extraSpeed = 2;
        // If the block above fails func_175623_d, a small upward push is added on every call.
        // Otherwise the large jump needs Jump set and is rationed by jumpTimer.
        if (!this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z)))) {
            this.field_70181_x += 0.04608289897441864D;
        } else if (Jump) {
            jumpTimer--;
            if(jumpTimer < 0){
                this.field_70181_x += 0.7400000095367432D;
                jumpTimer = 60;
            }
        }
    }

    /**
     * Offset of the last chosen target from the ray, in blocks. An x of -1 skips the heading reuse
     * on the first search try.
     */
    int xMovement = -1;
    int yMovement = -1;
    int zMovement = -1;

    /**
     * Picks a new liquid target near X, Y and Z. An unforced call on a hooked ray hands off to
     * setEscape instead. Otherwise the search runs only when movementskip has run out.
     */
    private void findRandomTarget(double X, double Y, double Z, boolean force) {
        // slowTick changes once per 20 of field_70173_aa. The int casts truncate the sine and
        // cosine toward 0 before they are added.
        int slowTick = this.field_70173_aa / 20;
        this.xMovement += (int)Math.sin(slowTick);
        this.zMovement += (int)Math.cos(slowTick);


        // Out of water only the offset drift above takes effect.
        if (this.func_70090_H()) {
            this.movementskip--;
            EntityPlayer bobberAngler = this.getBobber() != null ? getAngler(this.getBobber()) : null;
            // A hooked ray swims away from its angler
            if (!force && this.getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null) {
                this.setEscape(bobberAngler, field_70165_t, field_70163_u, field_70161_v, true);
                return;
            }
            if (this.movementskip <= 0) {
                // The next search waits 0 to 14 calls, and this refill happens even when all 20
                // tries fail.
                this.movementskip = rand.nextInt(15);

                Block minCorner = Blocks.field_150350_a;
                Block maxCorner = Blocks.field_150350_a;
                Vec3d newPos = null;

                // Up to 20 tries are made. Each checks the blocks at two opposite corners, offset
                // by half of field_70130_N at the candidate's height, and accepts only when both
                // are BlockLiquid.
                for (int i = 0; i < 20; i++) {
                    // First try to keep the current heading
                    if (i == 0 && this.xMovement != -1) {
                        newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
                        minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
                        maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();
                        if ((minCorner instanceof BlockLiquid) && (maxCorner instanceof BlockLiquid)) {
                            break;
                        }
                        minCorner = Blocks.field_150350_a;
                        maxCorner = Blocks.field_150350_a;
                    }
                    // Random offsets are -5 to 4 on x and z and -3 to 3 on y.
                    this.xMovement = (rand.nextInt(10) - 5);
                    this.yMovement = (rand.nextInt(7) - 3);
                    this.zMovement = (rand.nextInt(10) - 5);
                    newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
                    minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
                    maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();
                    if ((minCorner instanceof BlockLiquid) && (maxCorner instanceof BlockLiquid)) {
                        break;
                    }
                    minCorner = Blocks.field_150350_a;
                    maxCorner = Blocks.field_150350_a;
                }

                // minCorner is reset to air after each failed try, so the target changes only when
                // a try succeeded.
                if (minCorner != Blocks.field_150350_a) {
                    this.currentSwimTarget = newPos;
                    this.extraSpeed = 1;
                }
                
                return;
            }
        }
    }
    
    /**
     * Angle in radians along the circling path. It grows only in lookForBobber and is never reset.
     */
    float counter = 0;
    
    /**
     * The circling point set by lookForBobber. func_70636_d copies it into currentSwimTarget and
     * clears it when the ray holds a hook or the timer refills.
     */
    private Vec3d bobberTarget = null;
    
    private void lookForBobber(double X, double Y, double Z) {
        Vec3d motionDirection = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        motionDirection = motionDirection.func_72432_b();

        // The box grows on each axis by 1 plus 3 times that axis of the normalised velocity. A ray
        // swimming straight along x searches 4 blocks out on x and 1 on y and z.
        List<Entity> list = this.field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(Math.abs(motionDirection.field_72450_a * 3.0D) + 1.0D, Math.abs(motionDirection.field_72448_b * 3.0D) + 1.0D, Math.abs(motionDirection.field_72449_c * 3.0D) + 1.0D));
        for (int i = 0; i < list.size(); i++) {
            Entity entity = list.get(i);
            // With several hooks in range, each is handled in list order, so the last one sets the
            // circling point and the recorded angler.
            if ((entity instanceof EntityFishHook)) {
                EntityFishHook hook = (EntityFishHook)entity;
                // While ignoreTimer is above 0, the ray circles 3 blocks below the hook at radius
                // 3. Afterwards, on the server, it claims the hook only if field_146043_c is still
                // null.
                if (this.ignoreTimer <= 0) {

                    if(!this.field_70170_p.field_72995_K && hook.field_146043_c == null){
                        hook.field_146043_c = this;
                        this.setBobberID(entity.func_145782_y());
                        EntityPlayer hookAngler = getAngler(hook);
                        if (hookAngler != null) {
                            hookAngler.field_71104_cf = this.getBobber();
                        }
                    }
                } else {
                    // Two increments give 0.1 radians per call, so one lap takes about 63 calls.
                    this.counter += 0.05D;
                    this.counter += 0.05D;
                    this.bobberTarget = new Vec3d(entity.field_70165_t + (3.0D * Math.sin(this.counter)), entity.field_70163_u - 3.0D, entity.field_70161_v - (3.0D * Math.cos(this.counter)));
                    // Recording the angler lets func_70636_d claim that player's hook once
                    // ignoreTimer runs out.
                    this.playerThatsFishing = getAngler(hook);
                }
            }
        }
    }

    public boolean func_70067_L() {
        return true;
    }

    public void func_70108_f(Entity entity) {
        // On the server a touching unclaimed hook is claimed and the ray flees at once.
        if ((entity instanceof EntityFishHook)) {
            // A touching bobber hooks the ray instead of pushing it away
            EntityFishHook hook = (EntityFishHook) entity;
            if(!field_70170_p.field_72995_K && hook.field_146043_c == null){
                this.setBobberID(hook.func_145782_y());
                this.getBobber().field_146043_c = this;
                EntityPlayer angler = getAngler(hook);
                if (angler != null) {
                    angler.field_71104_cf = this.getBobber();
                }
                // With no angler found, setEscape returns at once, leaving the hook claimed but
                // the ray not fleeing.
                this.setEscape(angler, field_70165_t, field_70163_u, field_70161_v, true);
            }
        }
        // The superclass call runs for every touching entity, hooks included.
        super.func_70108_f(entity);
    }

    @Override
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        ItemStack item = player.func_184586_b(hand);
        if(!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet){
            int damage = 10;
            ItemStack droppedFish = new ItemStack(FantasticItems.randomFish, 1);
            droppedFish.func_77964_b(4);
            if (this.func_145818_k_())
            {
                droppedFish.func_151001_c(this.func_95999_t());
            }
            EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);
            // The item entity is built on both sides but spawned, and the ray removed, only on the
            // server.
            if (!field_70170_p.field_72995_K) {
                field_70170_p.func_72838_d(entityitem);
                this.func_70106_y();
            }
            if (!player.field_71075_bZ.field_75098_d)
            {
                item.func_77972_a(damage, player);
            }
            // SUCCESS is returned on both sides, so the click is consumed on the client as well.
            return EnumActionResult.SUCCESS;
        } else if(!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s()){
            // Name tag logic
            this.func_96094_a(item.func_82833_r());
            item.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    public boolean func_70692_ba() {
        return false;
    }

    public boolean func_70058_J()
    {
        return true;
    }



    /**
     * In water, strafe, vertical and forward are not read. Movement uses the velocity fields
     * directly, then keeps 80% of each per call, so 0.5 falls to 0.4, then 0.32. Out of water the
     * superclass handles movement.
     */
    public void func_191986_a(float strafe, float vertical, float forward)
    {
        if (!this.func_70090_H())
        {
            super.func_191986_a(strafe, vertical, forward);
        }
        else
        {
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;
        }
    }

}
