package fantastic.entities;

import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityPatrick extends EntityWaterMob {

    /**
     * Synced render size, written only on the server. Unlike the lobster, it is saved and loaded
     * with NBT.
     */
    private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.func_187226_a(EntityPatrick.class, DataSerializers.field_187193_c);

    private static Random rand = new Random();
    private boolean hasNotSpawned = true;

    public EntityPatrick(World worldIn) {
        // This must come first so RENDER_SIZE is registered before setRenderSize or getRenderSize
        // touch it.
        super(worldIn);
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Priority 8 is a larger number than the idle look's 7. It watches players within 8
        // blocks.
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.func_189654_d(false); // gravity stays on
        this.func_70105_a(1.0F, 1.0F);  // 1x1 block
    }

    // Getter and Setter for tracking natural vs. fishing net spawn
    public boolean getHasNotSpawned() {
        return hasNotSpawned;
    }

    public void setHasNotSpawned(boolean hasNotSpawned) {
        this.hasNotSpawned = hasNotSpawned;
    }

    // Movement is never blocked
    protected boolean func_70610_aX() {
        return false;
    }

    @Override
    // Not losing air when on land
    public void func_70030_z() {
        // Air is read before the base update and restored only out of water, so on land the count
        // never changes.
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

    public int func_70627_aG() {
        return 0; // no interval between sound checks
    }

    // Add attributes
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();

        // Health
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);

        // Speed
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    protected SoundEvent func_184639_G() {
        return null; // no idle sound
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null; // no hurt sound
    }

    protected SoundEvent func_184615_bR() {
        return null; // no death sound
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        super.func_70628_a(recentlyHit, looting);
    }

    @Override
    public void func_70645_a(DamageSource damageSource) {
        super.func_70645_a(damageSource);
    }

    // Render size
    public float getRenderSize() {
        return this.field_70180_af.func_187225_a(RENDER_SIZE);
    }

    public void setRenderSize(float renderSize) {
        if (!this.field_70170_p.field_72995_K) {
            this.field_70180_af.func_187227_b(RENDER_SIZE, renderSize);
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(RENDER_SIZE, 0.0F);
    }

    // NBT tags for saving/loading entity data
    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74776_a("RenderSize", this.getRenderSize());
        tag.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // A missing key reads back 0.0, the same as the default.
        this.setRenderSize(tag.func_74760_g("RenderSize"));
        // A missing key reads back false, not the field's initial true.
        this.setHasNotSpawned(tag.func_74767_n("HasNotSpawned"));
    }

    // Any name other than "Patrick" turns this entity into a starfish
    @Override
    public void func_70636_d() {
        // The base update runs first, then the name check runs every tick.
        super.func_70636_d();

        if (this.func_145818_k_()) { // check if the entity has a name
            // equals is case-sensitive, so "patrick" in lower case also triggers the swap. An
            // unnamed entity never swaps.
            if (!this.func_95999_t().equals("Patrick")) { // only a name other than "Patrick" transforms it

                // create new EntityStarfish to "transform" it into an EntityStarfish
                EntityStarfish star = new EntityStarfish(this.field_70170_p, 6);
                star.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);

                if (!this.field_70170_p.field_72995_K) {
                    // Only the server adds the starfish to the world.
                    this.field_70170_p.func_72838_d(star); // spawn the starfish entity
                }

                star.func_96094_a("Patrick"); // Set name to Patrick on the new starfish.
                // Removal happens on both sides on the first tick the name differs.
                this.func_70106_y(); // remove EntityPatrick
            }
        }
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    // making patricks interactable with fishing nets
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        final int damage = 10;

        ItemStack item = player.func_184586_b(hand);

        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet) { // must use fishing net to harvest

            ItemStack patrick = new ItemStack(FantasticItems.starfish, 1); // starfish is the item we want to use
            // Always 6, matching the starfish created on rename.
            patrick.func_77964_b(6);

            if (this.func_145818_k_()) {
                patrick.func_151001_c(this.func_95999_t());   // preserve name
            }

            // spawn the Patrick as an item entity
            EntityItem droppedItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, patrick);

            if (!this.field_70170_p.field_72995_K) { // check if on server side
                field_70170_p.func_72838_d(droppedItem);  // spawn the item inside the world
                // Unlike the lobster, removal here happens only on the server.
                this.func_70106_y(); // remove the entity
            }

            if (!player.field_71075_bZ.field_75098_d) {
                // Each net use costs 10 durability, except in creative.
                item.func_77972_a(damage, player);
            }
            return EnumActionResult.SUCCESS;

        } else if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s()) {
            // Only a name tag with a custom name applies. A plain tag returns PASS.
            this.func_96094_a(item.func_82833_r());   // naming a Patrick with a nametag, stacks can be renamed in anvil
            item.func_190918_g(1); // uses up one nametag from the stack
            return EnumActionResult.SUCCESS;
        } else {
            return EnumActionResult.PASS;
        }
    }

    public boolean func_70692_ba() {
        return false;
    }

    // allows for patricks to be generated in the ocean
    @Override
    public boolean func_70058_J() {
        return true;
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {

        if (!this.func_70090_H()) {  // Check if not in water

            // call the standard movement update from the parent class
            super.func_191986_a(strafe, vertical, forward);

        } else {  // In water

            // apply gravity
            if (!this.func_189652_ae()) {
                this.field_70181_x -= 0.02D;  // soft gravity when swimming
            }

            // no further downward motion when on the bottom
            if (this.field_70122_E) {
                // On the bottom, upward speed is kept but downward speed is cut to 0.
                this.field_70181_x = Math.max(this.field_70181_x, 0.0D);
            }

            // move the entity based on water movement
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

            // underwater friction (slow movement)
            this.field_70159_w *= 0.8D;
            // Friction is applied after the move, so each push settles at 0.8 of its prior speed
            // per tick.
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;

        }
    }


}
