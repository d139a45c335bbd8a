package fantastic.entities;

import fantastic.events.FantasticSounds;
import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityLobster extends EntityWaterMob {

    /**
     * Synced to clients through the data manager. setTexture writes it only on the server.
     */
    private static final DataParameter<Integer> TEXTURE = EntityDataManager.func_187226_a(EntityLobster.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.func_187226_a(EntityLobster.class, DataSerializers.field_187193_c);

    // tracker for fishing net function
    private static Random rand = new Random();
    private boolean hasNotSpawned = true;
    public boolean outOfWater;

    // walking behavior
    private int walkTimer = 0;  // Timer controlling walking duration
    private float walkDirection = 0.0F; // Direction of walking in degrees
    private boolean isWalking = false;
    private int idleTimer = 40; // Time to stay idle before moving again

    // swimming behavior
    private boolean isSwimming = false;
    private int swimTimer = 0; // Timer controlling swimming duration

    // collision consequences
    private int collisionCooldown = 0;

    public EntityLobster(World worldIn){
        // Picks one of three variants, 0 to 2, from a generator shared by every lobster.
        this(worldIn, rand.nextInt(3));
    }

    public EntityLobster(World worldIn, int texture) {
        // This must come first. The base constructor registers TEXTURE and RENDER_SIZE through
        // func_70088_a, so setTexture below has an entry to write to.
        super(worldIn);
        // On the client this does nothing, so the client shows texture 0 until the server's value
        // arrives.
        this.setTexture(texture);
        this.func_189654_d(false); // gravity stays on
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.func_70105_a(1.0F, 1.0F);  // 1x1 block
    }

    // getter and setter to keep track of whether entity was spawned naturally or with fishing net...
    public boolean getHasNotSpawned(){
        return hasNotSpawned;
    }

    public void setHasNotSpawned(boolean hasNotSpawned){
        this.hasNotSpawned = hasNotSpawned;
    }

    // Movement is never blocked
    protected boolean func_70610_aX()
    {
        return false;
    }

    @Override
    // Not losing air when on land
    public void func_70030_z() {
        // Air is read before the base update and written back only when out of water. On land the
        // count ends every tick where it started. In water the base update's result stands.
        int air = this.func_70086_ai();
        super.func_70030_z();

        if (!this.func_70090_H()) {
            this.func_70050_g(air);
        }
    }

    // Alternative for canBreathUnderWater()
    public boolean func_70648_aU() {
        return true;
    }

    public int func_70627_aG(){
        return 2; // short interval between idle sounds
    }

    // Add attributes
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();

        // Health
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15D);

        // Speed
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }


    protected float func_70599_aP() {
        return 0.6F;
    }

    protected SoundEvent func_184639_G() {
        // Rolls 0 to 4 out of 10 pick the first idle sound, so each sound is chosen half the time.
        if (rand.nextInt(10) < 5) {
            return FantasticSounds.LOBSTER_IDLE1;
        } else {
            return FantasticSounds.LOBSTER_IDLE2;
        }
    }

    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        // A hurt sound plays on 75 of 100 rolls. The other 25 are silent.
        if (rand.nextInt(100) >= 25) return FantasticSounds.LOBSTER_HURT;
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        super.func_70628_a(recentlyHit, looting);

        // One raw tail always drops. Neither looting nor recentlyHit changes either drop.
        this.func_70099_a(new ItemStack(FantasticItems.tailRaw, 1), 0.0F);

        // drop claws at 1/3 chance with random quantity
        if (rand.nextInt(3) == 0){
            // Claws drop on 1 kill in 3, and then 1 or 2 of them.
            this.func_70099_a(new ItemStack(FantasticItems.clawRaw, 1 + rand.nextInt(2)), 0.0F);
        }
    }

    @Override
    public void func_70645_a(DamageSource damageSource) {

        super.func_70645_a(damageSource);

    }

    // Alternative for canDespawn()
    public boolean func_70692_ba() {
        return false;
    }

    // Spawning
    @Override
    public boolean func_70601_bi() {
        // Ground block check
        if (this.field_70170_p.func_180495_p(this.func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak) {
            // This check runs before the water test, so this block underneath rules out spawning
            // even in water.
            return false;
        }

        // Being in water is always fine
        if (func_70090_H()){
            return true;
        }

        // Otherwise must be on shore: checking if any adjacent blocks are water
        BlockPos pos = func_180425_c();

        // Only the eight horizontal neighbours at the entity's own height count. Water directly
        // above or below does not make a shore.
        BlockPos[] adjacentPositions = {
                pos.func_177978_c(),  // North
                pos.func_177968_d(),  // South
                pos.func_177974_f(),  // East
                pos.func_177976_e(),  // West
                pos.func_177978_c().func_177974_f(),  // Northeast
                pos.func_177978_c().func_177976_e(),  // Northwest
                pos.func_177968_d().func_177974_f(),  // Southeast
                pos.func_177968_d().func_177976_e()   // Southwest
        };

        for (BlockPos checkPos : adjacentPositions) {
            // The test is by material, so any block with water material qualifies.
            if (this.field_70170_p.func_180495_p(checkPos).func_185904_a() == Material.field_151586_h) {
                return true;
            }
        }
        return false;
    }

    // Setter for the texture variant
    public void setTexture(int texture) {
        // Only the server writes. The data manager carries the value to clients.
        if (!this.field_70170_p.field_72995_K) {
            this.field_70180_af.func_187227_b(TEXTURE, texture);
        }
    }

    // Getter
    public int getTexture() {
        return this.field_70180_af.func_187225_a(TEXTURE);
    }

    public float getRenderSize() {
        return this.field_70180_af.func_187225_a(RENDER_SIZE);
    }

    public void setRenderSize(float renderSize) {
        if (!this.field_70170_p.field_72995_K) {
            this.field_70180_af.func_187227_b(RENDER_SIZE, renderSize);
        }
    }

    @Override
    protected void func_70088_a(){
        super.func_70088_a();
        // Defaults until set: texture 0 and render size 0.0.
        this.field_70180_af.func_187214_a(TEXTURE, 0);
        this.field_70180_af.func_187214_a(RENDER_SIZE, 0.0F);
    }

    // NBT tags
    @Override
    public void func_70014_b(NBTTagCompound tag){
        super.func_70014_b(tag);
        // Render size is not written here, so after a reload it holds its 0.0 default.
        tag.func_74768_a("Texture", this.getTexture());
        tag.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
    }

    @Override
    public void func_70037_a(NBTTagCompound tag){
        super.func_70037_a(tag);
        this.setTexture(tag.func_74762_e("Texture"));
        // A tag without this key reads back false, not the field's initial true.
        this.setHasNotSpawned(tag.func_74767_n("HasNotSpawned"));
    }

    // Per-tick movement behavior, manipulating velocity directly
    @Override
    public void func_70636_d() {
        // Check if entity is in water
        if (this.func_70090_H()) {

            // Indicate entity is in water
            this.setIsOutOfWater(false);

            // Swimming behavior
            if (isSwimming) {
                swimTimer--;  // Decrease swim timer

                // Apply swimming motion in a set direction
                float swimSpeed = 0.02F;

                // Current yaw in radians
                float swimRotation = (this.field_70177_z * (float)Math.PI) / 180.0F;

                // Move the entity in the swim direction with adjusted speed
                this.field_70159_w -= Math.sin(swimRotation) * swimSpeed;
                // Yaw 0 pushes toward +Z and yaw 90 toward -X. Underwater friction of 0.8 runs
                // after the move, so speed settles at 0.08 carried plus 0.02 added, about 0.1
                // blocks per tick.
                this.field_70179_y += Math.cos(swimRotation) * swimSpeed;

                // Apply a constant upward force inside the condition
                this.field_70181_x += 0.01;  // Keeps the lobster swimming upwards

                // Stop swimming when the swim timer expires
                if (swimTimer <= 0) {
                    isSwimming = false;
                    // Swimming, walking and idling exclude each other, and only one branch runs
                    // per tick. The timer set here is the one the idle branch counts down next.
                    idleTimer = 20 + rand.nextInt(40);  // After swimming, idle for 20 to 59 ticks
                }
            }
            // Walking behavior while underwater (lobsters walk on the ocean floor)
            else if (isWalking) {
                walkTimer--;  // Decrease walking timer

                // Apply walking motion underwater with slower speed
                float walkSpeed = 0.008F;  // Slightly reduced for realism underwater
                float walkRotation = (this.field_70177_z * (float)Math.PI) / 180.0F;

                // Move the entity in the walking direction with adjusted speed
                this.field_70159_w -= Math.sin(walkRotation) * walkSpeed;
                // The same heading math at 0.008 per tick settles near 0.04 blocks per tick
                // underwater.
                this.field_70179_y += Math.cos(walkRotation) * walkSpeed;

                // Keep the lobster on the floor by applying downward force
                this.field_70181_x -= 0.005;

                // Check if walking timer is done, then stop and go into idle
                if (walkTimer <= 0) {
                    isWalking = false;
                    idleTimer = 30 + rand.nextInt(60);  // Random idle time after walking
                }
            }

            // Idle behavior while underwater
            else {
                idleTimer--;  // Decrease idle timer

                // Keep the lobster on the floor while idling
                this.field_70181_x -= 0.008;

                // After idling, start swimming or walking
                if (idleTimer <= 0) {
                    // 20% chance to swim, 80% to walk
                    if (rand.nextFloat() < 0.2F) {
                        isSwimming = true;
                        swimTimer = 20 + rand.nextInt(30);  // Swim for 20-49 ticks

                        // Rotate immediately when switching to swim
                        walkDirection = rand.nextFloat() * 360;  // Choose new random direction
                        this.field_70177_z = walkDirection;
                        // Pitch is set only when a swim starts. A walk keeps whatever pitch was
                        // there before.
                        this.field_70125_A = -(10.0F + rand.nextFloat() * 30.0F);  // Pitch up for smoother swimming
                    } else {
                        isWalking = true;
                        walkTimer = 30 + rand.nextInt(60);  // Walk for 30-89 ticks (slower)

                        // Rotate immediately when switching to walk
                        walkDirection = rand.nextFloat() * 360;  // Choose new random direction
                        this.field_70177_z = walkDirection;
                    }
                }
            }
        } else {
            // Indicate entity is out of water
            this.setIsOutOfWater(true);

            // Walking behavior on land
            if (this.field_70122_E) { // Check if on the ground
                // This only runs on the ground. While airborne out of water, no timer moves and
                // the state freezes until landing.
                if (isWalking) {
                    walkTimer--;  // Decrease walking timer

                    // Apply walking motion on land
                    float walkSpeed = 0.015F;
                    float walkRotation = (this.field_70177_z * (float)Math.PI) / 180.0F;

                    this.field_70159_w -= Math.sin(walkRotation) * walkSpeed;
                    this.field_70179_y += Math.cos(walkRotation) * walkSpeed;

                    // Clamp the velocities to limit walking speed on land
                    float maxWalkSpeed = 0.06F;  // Adjust this value to control the maximum walking speed
                    // On the ground, 0.015 added each tick against 0.91 friction would climb
                    // toward about 0.15. The clamp holds each axis to 0.06. Because the clamp is
                    // per axis, a diagonal heading can reach about 0.085 combined.
                    this.field_70159_w = Math.max(-maxWalkSpeed, Math.min(maxWalkSpeed, this.field_70159_w));
                    this.field_70179_y = Math.max(-maxWalkSpeed, Math.min(maxWalkSpeed, this.field_70179_y));

                    // Stop walking when the timer runs out, then idle
                    if (walkTimer <= 0) {
                        isWalking = false;
                        // Land idle lasts 40 to 139 ticks.
                        idleTimer = 40 + rand.nextInt(100);
                    }
                } else {
                    idleTimer--;  // Decrease idle timer

                    // Start walking again after some idle time
                    if (idleTimer <= 0) {
                        isWalking = true;
                        // There is no swim branch on land, so idling always leads to a walk of 15
                        // to 54 ticks.
                        walkTimer = 15 + rand.nextInt(40);
                        walkDirection = rand.nextFloat() * 360;  // Choose new random direction
                        this.field_70177_z = walkDirection;
                    }
                }
            }
        }

        // Decrement the cooldown timer if it's active
        if (collisionCooldown > 0) {
            // This counts down every tick, in or out of water, before the collision check reads
            // it.
            collisionCooldown--;
        }

        // Collision consequence logic
        if (this.field_70123_F && collisionCooldown <= 0) {
            // Stop swimming or walking immediately and set a new direction
            isWalking = false;
            isSwimming = false;
            idleTimer = 10 + rand.nextInt(20);  // Brief idle period
            collisionCooldown = 20;  // Start a 20-tick cooldown to prevent constant collision correction

            // Calculate new direction, ensuring a significant turn
            this.field_70159_w *= -0.5;  // Reduce velocity on X-axis (reverse)
            // Reverses and halves the horizontal speed. For example, 0.04 becomes -0.02.
            this.field_70179_y *= -0.5;  // Reduce velocity on Z-axis (reverse)

            // Rotate the lobster roughly 180 degrees to ensure it turns away
            this.field_70177_z += 160.0F + rand.nextFloat() * 40.0F;  // Rotate by 160 to 200 degrees
            // Java's % keeps the sign of the yaw, so the result lies between -360 and 360,
            // exclusive.
            this.field_70177_z %= 360.0F;  // Keep the rotation below 360
        }

        // While idle, or airborne out of water, the swing amount halves each tick (0.6, 0.3,
        // 0.15). The swing phase still advances by what is left.
        if ((!isWalking && !isSwimming) || (!this.field_70122_E && !func_70090_H())) {
            // Reset leg animation when not walking or swimming (or when not on ground or in water)
            this.field_70721_aZ *= 0.5F;  // Smoothly reduce leg movement when inactive
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            // Animate legs by manipulating limbSwingAmount based on activity (walking/swimming)
            float legSpeed = isSwimming ? 0.8F : 0.6F;  // Faster for swimming, slower for walking
            this.field_70721_aZ = legSpeed;  // Set the amount of leg movement
            this.field_184619_aG += this.field_70721_aZ;  // Increment the swing over time
        }

        // The base update runs last, so it moves the entity with the velocities changed above in
        // this same tick.
        super.func_70636_d();
    }




    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (!this.func_70090_H()) {  // Check if not in water

            // Apply gravity
            if (!this.func_189652_ae()) {  // unless gravity is disabled
                // On land, 0.08 gravity is applied before the move. After the move, horizontal
                // speed keeps 0.91 on the ground or 0.98 in the air, and vertical speed keeps
                // 0.98.
                this.field_70181_x -= 0.08D;
            }

            // Move the entity
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

            // Apply friction
            float friction = this.field_70122_E ? 0.91F : 0.98F;  // Friction based on whether on ground or in the air.
            this.field_70159_w *= friction;
            this.field_70181_x *= 0.98f;
            this.field_70179_y *= friction;

        } else {  // In water

            // Apply gravity
            if (!this.func_189652_ae()) {
                this.field_70181_x -= 0.02D;
            }

            // No further downward motion when on the ground
            if (this.field_70122_E) {
                // On the bottom, upward speed is kept but any downward speed is cut to 0.
                this.field_70181_x = Math.min(this.field_70181_x, 0.0D);
            }

            // Move the entity
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

            // Underwater friction
            this.field_70159_w *= 0.8f;
            this.field_70181_x *= 0.8f;
            this.field_70179_y *= 0.8f;
        }
    }

    @Override
    public boolean func_70067_L(){
        return true;
    }

    public boolean getIsOutOfWater(){
        return outOfWater;
    }

    public void setIsOutOfWater(boolean outOfWater){
        this.outOfWater = outOfWater;
    }

    // making lobsters interactable with fishing nets
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        // Each net use costs 100 durability, except in creative.
        final int damage = 100;

        ItemStack item = player.func_184586_b(hand);
        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet) { // must use fishing net to harvest

            ItemStack lobsterDrop = new ItemStack(FantasticItems.lobster, 1);
            // The texture index is written onto the stack, so the drop carries this lobster's
            // variant.
            lobsterDrop.func_77964_b(this.getTexture());

            if (this.func_145818_k_()) {
                lobsterDrop.func_151001_c(this.func_95999_t());   // preserve name
            }

            // spawn the lobster as an item entity
            EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, lobsterDrop);

            // The item entity is built on both sides but added to the world only on the server.
            if (!this.field_70170_p.field_72995_K) { // check if on server side
                field_70170_p.func_72838_d(entityitem);  // spawn the item inside the world
            }

            if (!player.field_71075_bZ.field_75098_d) {
                item.func_77972_a(damage, player);
            }
            // The lobster is removed on both sides.
            this.func_70106_y();
            return EnumActionResult.SUCCESS;

        } else if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s()){
            this.func_96094_a(item.func_82833_r());   // naming a lobster with a nametag, stacks can be renamed in anvil
            item.func_190918_g(1); // uses up one nametag from the stack
            return EnumActionResult.SUCCESS;
        }
        else {
            return EnumActionResult.PASS;
        }

    }

    // allows for lobsters to be generated in the ocean
    @Override
    public boolean func_70058_J() {
        return true;
    }

}
