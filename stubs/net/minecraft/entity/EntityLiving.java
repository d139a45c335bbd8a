// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks(); // tasks
    private int livingSoundTime;

    public enum SpawnPlacementType { ON_GROUND, IN_WATER }

    public EntityLiving(World worldIn) { super(worldIn); }

    /** onEntityUpdate: now and then (getTalkInterval) plays the ambient sound. */
    public void func_70030_z() {
        super.func_70030_z();
        if (!field_70128_L && field_70146_Z.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -func_70627_aG();
            playSound(func_184639_G());
        }
    }

    public int func_70627_aG() { return 80; }
    protected SoundEvent func_184639_G() { return null; }
    protected boolean func_70692_ba() { return true; }
    /**
     * Always true in this stub. Minecraft's version checks whether the block below lets the entity
     * spawn.
     */
    public boolean func_70601_bi() { return true; }

    /** isNotColliding: no other entity in the box. */
    public boolean func_70058_J() { return field_70170_p.func_72839_b(this, func_174813_aQ()).isEmpty(); }
}
