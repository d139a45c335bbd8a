// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityWaterMob extends EntityLiving {
    public EntityWaterMob(World worldIn) { super(worldIn); }

    public boolean func_70648_aU() { return true; }

    /** onEntityUpdate: out of water the air runs down and then it drowns; in water the air is full. */
    public void func_70030_z() {
        int air = func_70086_ai();
        super.func_70030_z();
        if (!field_70128_L && !func_70090_H()) {
            func_70050_g(--air);
            if (air <= -20) {
                func_70050_g(0);
                func_70097_a(DamageSource.field_76369_e, 2.0F);
            }
        } else {
            func_70050_g(300);
        }
    }
}
