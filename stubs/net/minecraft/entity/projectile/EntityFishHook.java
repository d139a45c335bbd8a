// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A fishing hook cast from its angler's eyes along the look direction. */
public class EntityFishHook extends Entity {
    private EntityPlayer angler;
    public Entity field_146043_c; // caughtEntity

    public EntityFishHook(World worldIn, EntityPlayer player) {
        super(worldIn);
        angler = player;
        func_70105_a(0.25F, 0.25F);
        float yaw = player.field_70177_z, pitch = player.field_70125_A;
        Vec3d look = player.func_70040_Z();
        func_70012_b(player.field_70165_t + look.field_72450_a * 0.3D, player.field_70163_u + player.func_70047_e(), player.field_70161_v + look.field_72449_c * 0.3D, yaw, pitch);
        field_70159_w = look.field_72450_a * 0.6D; field_70181_x = look.field_72448_b * 0.6D; field_70179_y = look.field_72449_c * 0.6D;
    }

    /** getAngler */
    public EntityPlayer func_190619_l() { return angler; }

    /** Gone when the angler is dead or over 32 blocks away; follows what it caught; touches entities; floats in water. */
    public void func_70071_h_() {
        super.func_70071_h_();
        // Unlike Minecraft's hook, this one is not removed when the angler stops holding a fishing
        // rod.
        if (angler == null || angler.field_70128_L || func_70092_e(angler.field_70165_t, angler.field_70163_u, angler.field_70161_v) > 1024.0D) {
            func_70106_y();
            if (angler != null && angler.field_71104_cf == this) angler.field_71104_cf = null;
            return;
        }
        if (field_146043_c != null && field_146043_c.field_70128_L) field_146043_c = null;
        if (field_146043_c != null) {
            func_70107_b(field_146043_c.field_70165_t, field_146043_c.field_70163_u + field_146043_c.field_70131_O * 0.8D, field_146043_c.field_70161_v);
            return;
        }
        // Touching an entity only pushes it. Unlike Minecraft, this never sets field_146043_c, and
        // no fish bite is ever timed.
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ()))
            if (e != angler) e.func_70108_f(this);
        boolean inWater = func_70090_H();
        if (!inWater && !func_189652_ae()) field_70181_x -= 0.03D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        double drag = inWater ? 0.8D : 0.92D;
        field_70159_w *= drag; field_70181_x *= drag; field_70179_y *= drag;
    }
}
