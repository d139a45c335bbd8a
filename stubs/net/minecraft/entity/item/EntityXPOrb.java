// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Experience lying in the world. */
public class EntityXPOrb extends Entity {
    /**
     * The value is dropped, and the orb never moves or is collected, unlike Minecraft's.
     */
    public EntityXPOrb(World worldIn, double x, double y, double z, int value) {
        super(worldIn);
        func_70105_a(0.5F, 0.5F);
        func_70107_b(x, y, z);
    }
}
