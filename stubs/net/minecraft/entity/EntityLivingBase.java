// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<Potion, PotionEffect> effects = new HashMap<>();
    private float health;
    private EnumHand activeHand;
    private int itemInUseCount;
    public float field_191988_bg; // moveForward
    public float field_70761_aq; // renderYawOffset
    public float field_184619_aG, field_70721_aZ; // limbSwing, limbSwingAmount

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        func_110147_ax();
        func_70606_j(maxHealth());
    }

    protected void func_110147_ax() {}

    /**
     * Makes an instance at the attribute's default on first request and never applies modifiers.
     * Minecraft returns null for an attribute the entity never registered.
     */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new IAttributeInstance() {
            private double value = a.func_111110_b();
            public void func_111128_a(double v) { value = v; }
            public double func_111126_e() { return value; }
        });
    }

    private float maxHealth() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth())); }

    /** attackEntityFrom: takes the damage, plays the hurt sound, dies at 0 health (server side only). */
    public boolean func_70097_a(DamageSource source, float amount) {
        // This stub has no armor, potion reduction, knockback or hurt-resistance ticks, so each
        // server-side call takes the full amount, unlike Minecraft.
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) return false;
        func_70606_j(health - amount);
        playSound(health <= 0.0F ? func_184615_bR() : func_184601_bQ(source));
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    void playSound(SoundEvent sound) {
        if (sound != null) field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, SoundCategory.NEUTRAL, func_70599_aP(), 1.0F);
    }

    /** onDeath: drops (dropFewItems) on the server, then the entity is dead. */
    public void func_70645_a(DamageSource cause) {
        if (!field_70170_p.field_72995_K) func_70628_a(cause.func_76346_g() instanceof EntityPlayer, 0);
        func_70106_y();
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {}

    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent func_184615_bR() { return null; }
    protected float func_70599_aP() { return 1.0F; }
    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }
    public boolean func_70648_aU() { return false; }
    protected boolean func_70610_aX() { return health <= 0.0F; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (activeHand != null && --itemInUseCount <= 0) {
            ItemStack stack = func_184586_b(activeHand);
            func_184611_a(activeHand, stack.func_77973_b().func_77654_b(stack, field_70170_p, this));
            activeHand = null;
        }
        func_70636_d();
    }

    /** onEntityUpdate: air under water (unless it can breathe there), then the potion effects run down. */
    public void func_70030_z() {
        super.func_70030_z();
        if (func_70055_a(Material.field_151586_h) && !func_70648_aU() && !func_70644_a(MobEffects.field_76427_o)) {
            func_70050_g(func_70086_ai() - 1);
            if (func_70086_ai() <= -20) {
                func_70050_g(0);
                func_70097_a(DamageSource.field_76369_e, 2.0F);
            }
        } else if (!func_70055_a(Material.field_151586_h)) {
            func_70050_g(300);
        }
        for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext(); )
            if (!it.next().func_76455_a(this)) it.remove();
    }

    /** onLivingUpdate: collides with touching living entities and moves by its motion (travel). */
    public void func_70636_d() {
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ()))
            if (e instanceof EntityLivingBase) e.func_70108_f(this);
        func_191986_a(0.0F, 0.0F, func_70610_aX() ? 0.0F : field_191988_bg);
    }

    /** travel: in water slow drag and sinking; on land walking at the movement speed, gravity and friction. */
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (func_70090_H()) {
            moveRelative(strafe, vertical, forward, 0.02F);
            func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.8D; field_70181_x *= 0.8D; field_70179_y *= 0.8D;
            if (!func_189652_ae()) field_70181_x -= 0.02D;
        } else {
            float friction = field_70122_E ? 0.6F * 0.91F : 0.91F;
            float speed = field_70122_E ? (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.16277136F / (friction * friction * friction) : 0.02F;
            moveRelative(strafe, vertical, forward, speed);
            func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
            if (!func_189652_ae()) field_70181_x -= 0.08D;
            field_70181_x *= 0.98D;
            field_70159_w *= friction; field_70179_y *= friction;
        }
    }

    private void moveRelative(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f < 1.0E-4F) return;
        f = friction / Math.max(1.0F, (float) Math.sqrt(f));
        strafe *= f; up *= f; forward *= f;
        double sin = Math.sin(Math.toRadians(field_70177_z)), cos = Math.cos(Math.toRadians(field_70177_z));
        field_70159_w += strafe * cos - forward * sin;
        field_70181_x += up;
        field_70179_y += forward * cos + strafe * sin;
    }

    public void func_70014_b(NBTTagCompound compound) {
        // Only Health is saved and read here. Minecraft also stores hurt and death times,
        // absorption, attributes and active effects.
        compound.func_74776_a("Health", health);
    }

    public void func_70037_a(NBTTagCompound compound) {
        if (compound.func_74764_b("Health")) func_70606_j(compound.func_74760_g("Health"));
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /**
     * The hand argument is ignored, so both hands share the main-hand slot. Minecraft keeps a
     * separate off-hand slot.
     */
    public ItemStack func_184586_b(EnumHand hand) { return func_184582_a(EntityEquipmentSlot.MAINHAND); }
    public void func_184611_a(EnumHand hand, ItemStack stack) { func_184201_a(EntityEquipmentSlot.MAINHAND, stack); }
    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
    public void func_184609_a(EnumHand hand) {}

    /** setActiveHand: starts using the held item for its use duration. */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b()) return;
        activeHand = hand;
        itemInUseCount = stack.func_77973_b().func_77626_a(stack);
    }

    public int func_184605_cv() { return activeHand == null ? 0 : itemInUseCount; }

    /**
     * An effect of the same potion is replaced outright here, while Minecraft combines it with the
     * existing one.
     */
    public void func_70690_d(PotionEffect effect) { effects.put(effect.func_188419_a(), effect); }
    public boolean func_70644_a(Potion potion) { return effects.containsKey(potion); }
}
