// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private final Potion potion;
    private int duration;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
    }

    public Potion func_188419_a() { return potion; }

    /** onUpdate: one tick of the effect; false once it has run out. */
    public boolean func_76455_a(EntityLivingBase entity) {
        // No effect is applied to the entity here, unlike Minecraft's onUpdate.
        if (duration > 0) duration--;
        return duration > 0;
    }
}
