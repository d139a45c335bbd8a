/*
 * A water creature whose update method runs a looping swim cycle: a rotation phase drives the
 * tentacle angle, sets how strongly it swims, and periodically picks a random drift vector. Its
 * override at 97 decides whether it counts as in water, and that choice switches both the update
 * and the movement method between swimming and falling behaviour. In water, the update writes the
 * motion fields and the movement method applies them and damps them. Interacting while holding
 * FantasticItems.fishingNet removes it and drops a named squid item, and a second held item can
 * rename it.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityBlooper extends EntityWaterMob {

    /**
     * The prev* fields take the current values at the start of each update before those values
     * change, so each pair holds the last two states.
     */
    public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleAngle;
    public float prevTentacleAngle;
    private float randomMotionSpeed;
    private float rotationVelocity;
    private float squidVelocity;
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;
    private int idleCounter;

    public EntityBlooper(World world) {
        super(world);
        this.func_189654_d(false);
        this.func_70105_a(0.95F, 0.95F);
        // nextFloat is in [0, 1), so the phase step falls in (0.1, 0.2] radians per update; for
        // example r = 0.5 gives 1 / 1.5 * 0.2 ≈ 0.133.
        this.rotationVelocity = 1.0f / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2f;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return null;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return null;
    }

    @Override
    protected float func_70599_aP() {
        return 0.4f;
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    protected void func_70628_a(boolean wasRecentlyHit, int lootingLevel) {
        // nextInt(3 + looting) + 1 yields 1 to 3 stacks with no looting and up to 3 + looting
        // stacks otherwise, each one item with metadata 0.
        int drops = this.field_70146_Z.nextInt(3 + lootingLevel) + 1;
        for (int k = 0; k < drops; ++k) {
            this.func_70099_a(new ItemStack(Items.field_151100_aR, 1, 0), 0.0F);
        }
    }

    @Override
    public boolean func_70692_ba() {
        return false;
    }

    @Override
    public boolean func_70058_J() {
        return true;
    }

    @Override
    public boolean func_70090_H() {
        // Tests the entity's box, offset by -0.6 on the vertical axis, against water material.
        // Both the update and the movement method branch on this result.
        return this.field_70170_p.func_72918_a(this.func_174813_aQ().func_72314_b(0.0D, -0.6, 0.0D), Material.field_151586_h, this);

    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        this.prevSquidPitch = this.squidPitch;
        this.prevSquidYaw = this.squidYaw;
        this.prevSquidRotation = this.squidRotation;
        this.prevTentacleAngle = this.tentacleAngle;
        this.squidRotation += this.rotationVelocity;

        // Wrapping keeps the phase in [0, 2π), and the first half of the cycle is the stroke. At a
        // step of 0.133 one cycle lasts about 47 updates, and each wrap has a 1 in 10 chance of
        // picking a new step.
        if (this.squidRotation > (float) (Math.PI * 2)) {
            this.squidRotation -= (float) (Math.PI * 2);

            if (this.field_70146_Z.nextInt(10) == 0) {
                this.rotationVelocity = 1.0f / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2f;
            }
        }

        if (this.func_70090_H()) {
            float f;

            if (this.squidRotation < (float) Math.PI) {
                // f runs 0 to 1 over the first half-cycle. For f = 0.5 the angle is sin(0.25π) *
                // π/4 ≈ 0.555 rad. Once f passes 0.75 the speed and spin reset to 1; before that
                // they only decay.
                f = this.squidRotation / (float) Math.PI;
                this.tentacleAngle = MathHelper.func_76126_a(f * f * (float) Math.PI) * (float) Math.PI * 0.25f;

                if (f > 0.75D) {
                    this.randomMotionSpeed = 1.0F;
                    this.squidVelocity = 1.0F;
                } else {
                    this.squidVelocity *= 0.8f;
                }
            } else {
                this.tentacleAngle = 0.0F;
                this.randomMotionSpeed *= 0.9f;
                this.squidVelocity *= 0.99f;
            }

            // The motion fields are set only when the world's field_72995_K flag is false. They
            // are rebuilt from the drift vector every update, plus 0.015 of sinking. For example,
            // vecY = -0.1 at speed 1 gives -0.115.
            if (!this.field_70170_p.field_72995_K) {
                this.field_70159_w = this.randomMotionVecX * this.randomMotionSpeed;
                this.field_70181_x = this.randomMotionVecY * this.randomMotionSpeed;
                this.field_70179_y = this.randomMotionVecZ * this.randomMotionSpeed;
                this.field_70181_x -= 0.015;
            }

            // f is reused here as horizontal speed. Body yaw eases 10% per update toward the
            // heading -atan2(x, z) in degrees, and pitch eases toward the angle between horizontal
            // speed and vertical motion.
            f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70761_aq += (-((float) Math.atan2(this.field_70159_w, this.field_70179_y)) * 180.0f / (float) Math.PI - this.field_70761_aq) * 0.1f;
            this.field_70177_z = this.field_70761_aq;
            this.squidYaw += (float) Math.PI * this.squidVelocity * 1.5F;
            this.squidPitch += (-((float) Math.atan2(f, this.field_70181_x)) * 180.0f / (float) Math.PI - this.squidPitch) * 0.1f;
        } else {
            // Out of water, horizontal motion is zeroed, vertical motion falls by 0.08 then keeps
            // 98%, and the pitch eases 2% per update toward -90.
            this.tentacleAngle = MathHelper.func_76135_e(MathHelper.func_76126_a(this.squidRotation)) * (float) Math.PI * 0.25f;

            if (!this.field_70170_p.field_72995_K) {
                this.field_70159_w = 0.0D;
                this.field_70181_x -= 0.08;
                this.field_70181_x *= 0.98D;
                this.field_70179_y = 0.0D;
            }

            this.squidPitch = (float) (this.squidPitch + (-90.0F - this.squidPitch) * 0.02D);
        }
        ++this.idleCounter;

        if (this.idleCounter > 60) {
            // Select a new random movement vector every 3 seconds
            this.idleCounter = 0;
            float angle = this.field_70146_Z.nextFloat() * (float) Math.PI * 2.0F;
            // Each axis gets its own random scale of 0.15 to 0.3, so the direction only roughly
            // follows the angle.
            this.randomMotionVecX = MathHelper.func_76134_b(angle) * (0.15F + this.field_70146_Z.nextFloat() * 0.15F);
            this.randomMotionVecZ = MathHelper.func_76126_a(angle) * (0.15F + this.field_70146_Z.nextFloat() * 0.15F);

            // 70% chance of moving downwards
            if (this.field_70146_Z.nextFloat() < 0.7F) {
                this.randomMotionVecY = -(0.05F + this.field_70146_Z.nextFloat() * 0.15F);
            } else {
                this.randomMotionVecY = 0.02f + this.field_70146_Z.nextFloat() * 0.05F;
            }
        } else if (this.field_70146_Z.nextInt(30) == 0 || (this.randomMotionVecX == 0.0F && this.randomMotionVecY == 0.0F && this.randomMotionVecZ == 0.0F)) {
            // Occasionally pick a new vector that always sinks
            float angle = this.field_70146_Z.nextFloat() * (float) Math.PI * 2.0F;
            this.randomMotionVecX = MathHelper.func_76134_b(angle) * 0.2F;
            this.randomMotionVecZ = MathHelper.func_76126_a(angle) * 0.2F;
            this.randomMotionVecY = -(0.05F + this.field_70146_Z.nextFloat() * 0.1F);
        }

        if (this.func_70090_H()) {
            // This check runs after the random picks, so within 3 blocks below the reported
            // surface height it overrides the vertical drift every update with a descent of -0.15
            // to -0.25.
            double waterSurface = this.field_70170_p.func_175645_m(this.func_180425_c()).func_177956_o();
            // Make Blooper realise it should swim back down when near the
            // surface
            if (this.field_70163_u > waterSurface - 3.0D) {
                this.randomMotionVecY = -(0.15F + this.field_70146_Z.nextFloat() * 0.1F);
                // Also move faster to avoid trying to stay on the surface
                this.randomMotionSpeed = Math.max(this.randomMotionSpeed, 0.8F);
            }
        }
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (this.func_70090_H()) {
            // Applies the motion set by the update and then keeps 80% of each component. For
            // example, a 0.2 component becomes 0.16, although the next update rebuilds it from the
            // drift vector.
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;
        } else {
            super.func_191986_a(strafe, vertical, forward);
        }
    }

    /**
     * Only allows spawning between y 45 and 63.
     */
    @Override
    public boolean func_70601_bi() {
        // Both bounds are exclusive, and the parent's spawn check must also pass.
        return this.field_70163_u > 45.0D && this.field_70163_u < 63.0D && super.func_70601_bi();
    }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        // The first branch requires a non-empty stack holding FantasticItems.fishingNet.
        if (!itemstack.func_190926_b() && (itemstack.func_77973_b() == FantasticItems.fishingNet)) {
            // Catching a Blooper drops a Squid item
            ItemStack item = new ItemStack(FantasticItems.squid, 1);

            if (this.func_145818_k_()) {
                // The entity's custom name, if present, carries over to the dropped item.
                item.func_151001_c(this.func_95999_t());
            }

            final EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, item);
            // The item entity is always built, but it is added to the world only when
            // field_72995_K is false.
            if (!field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(entityitem);
            }
            // The held net gets 100 damage when you catch this mob
            if (!player.field_71075_bZ.field_75098_d) {
                // The 100 damage is skipped when the player's field_75098_d capability flag is
                // set.
                itemstack.func_77972_a(100, player);
            }
            // Remove the Blooper
            this.func_70106_y();
            return EnumActionResult.SUCCESS;
        } else if (!itemstack.func_190926_b() && itemstack.func_77973_b() == Items.field_151057_cb && itemstack.func_82837_s()) {
            this.func_96094_a(itemstack.func_82833_r());
            itemstack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        } else {
            // PASS is returned for an empty hand or any other item, leaving the interaction
            // unhandled here.
            return EnumActionResult.PASS;
        }
    }
}
