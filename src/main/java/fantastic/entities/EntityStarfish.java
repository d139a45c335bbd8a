/*
 * Stores its variant in a synced data entry, so the client draws the variant the server chose, and
 * saves it to NBT along with a HasNotSpawned flag. Only the server writes the variant; the client
 * only reads the synced value. Each update it keeps its air while on land, and in water its travel
 * code makes it sink instead of swim. A right-click with the fishing net swaps the entity for an
 * item on the server and wears down the net on both sides.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Sea-floor creature like the clam and Patrick: it sinks, never runs out of air, and a fishing net
 * turns it into the starfish item of its variant (the item's meta), keeping a custom name.
 */
public class EntityStarfish extends EntityWaterMob {

    /**
     * The default of 0 is set in func_70088_a, which the base Entity constructor runs before this
     * class's constructor body, so the key exists by the time setTexture writes it.
     */
    private static final DataParameter<Integer> TEXTURE = EntityDataManager.func_187226_a(EntityStarfish.class, DataSerializers.field_187192_b);

    private static Random rand = new Random();
    /**
     * Starts true for every new starfish; this class only saves, loads and exposes it, and never
     * reads it itself.
     */
    private boolean hasNotSpawned = true;

    public EntityStarfish(World worldIn) {
        // Variants 0 to 5; 6 is the one a renamed Patrick becomes.
        this(worldIn, rand.nextInt(6));
    }

    public EntityStarfish(World worldIn, int variant) {
        super(worldIn);
        this.setTexture(variant);
        this.func_189654_d(false); // gravity stays on
        this.func_70105_a(0.8F, 0.3F);
    }

    public boolean getHasNotSpawned() {
        return hasNotSpawned;
    }

    public void setHasNotSpawned(boolean hasNotSpawned) {
        this.hasNotSpawned = hasNotSpawned;
    }

    @Override
    // Not losing air when on land
    public void func_70030_z() {
        // Air is read before the base update can lower it and put back only out of water, so in
        // water the normal air rules still apply.
        int air = this.func_70086_ai();
        super.func_70030_z();

        if (!this.func_70090_H()) {
            this.func_70050_g(air);
        }
    }

    /**
     * Reports that it breathes under water, so it never drowns.
     */
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Maximum health is 5.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);
    }

    public void setTexture(int texture) {
        // On the client this does nothing: the constructor's random pick is ignored there, and the
        // server's value arrives through sync.
        if (!this.field_70170_p.field_72995_K) {
            this.field_70180_af.func_187227_b(TEXTURE, texture);
        }
    }

    public int getTexture() {
        // Works on both sides, reading the synced value.
        return this.field_70180_af.func_187225_a(TEXTURE);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(TEXTURE, 0);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Texture", this.getTexture());
        tag.func_74757_a("HasNotSpawned", this.getHasNotSpawned());
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Goes through setTexture, so the loaded variant takes effect only on the server. A save
        // without HasNotSpawned loads as false, because a missing boolean tag reads as false.
        this.setTexture(tag.func_74762_e("Texture"));
        this.setHasNotSpawned(tag.func_74767_n("HasNotSpawned"));
    }

    // catching with a fishing net gives the starfish item of this variant, as for Patrick
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        ItemStack item = player.func_184586_b(hand);

        // An empty hand or any other item falls through to PASS, leaving the click to the normal
        // handling.
        if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet) {
            ItemStack starfish = new ItemStack(FantasticItems.starfish, 1);
            // The variant becomes the item meta, so variant 3 gives the starfish item with meta 3.
            starfish.func_77964_b(this.getTexture());

            if (this.func_145818_k_()) {
                starfish.func_151001_c(this.func_95999_t());   // preserve name
            }

            // Spawning the item and removing the entity happen only on the server; the client
            // still returns SUCCESS, so the click counts as used on both sides.
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, starfish));
                this.func_70106_y();
            }

            // Creative players keep the net undamaged. Otherwise the net loses 10 durability, and
            // this runs on both sides.
            if (!player.field_71075_bZ.field_75098_d) {
                item.func_77972_a(10, player);
            }
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (!this.func_70090_H()) {
            super.func_191986_a(strafe, vertical, forward);
        } else {
            // In water it sinks to the floor and rests there, with underwater friction.
            if (!this.func_189652_ae()) {
                // It loses 0.02 a tick before drag. With the 0.8 factor below, the stored motion
                // settles at -0.08, so the starfish sinks about 0.1 blocks a tick.
                this.field_70181_x -= 0.02D;
            }
            if (this.field_70122_E) {
                // Once it is resting on the floor, any upward motion is cut to 0, so it stays
                // down.
                this.field_70181_x = Math.min(this.field_70181_x, 0.0D);
            }
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;
        }
    }
}
