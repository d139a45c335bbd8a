// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySquid extends EntityWaterMob {
    /**
     * Unlike Minecraft's squid, this one has no swimming movement or ink.
     */
    public EntitySquid(World worldIn) {
        super(worldIn);
        func_70105_a(0.8F, 0.8F);
    }
}
