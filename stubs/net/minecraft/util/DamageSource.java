// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    private Entity source;

    /**
     * The type name is dropped here, while Minecraft keeps it as damageType.
     */
    public DamageSource(String damageType) {}

    /** causeMobDamage */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        DamageSource s = new DamageSource("mob");
        s.source = mob;
        return s;
    }

    /** setExplosionSource */
    public static DamageSource func_94539_a(Explosion explosion) { return new DamageSource("explosion"); }

    /** getTrueSource */
    public Entity func_76346_g() { return source; }
}
