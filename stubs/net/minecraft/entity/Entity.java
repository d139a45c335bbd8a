// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s; // prevPos
    public double field_70165_t, field_70163_u, field_70161_v; // pos
    public double field_70142_S, field_70137_T, field_70136_U; // lastTickPos
    public double field_70159_w, field_70181_x, field_70179_y; // motion
    public float field_70177_z, field_70125_A; // yaw, pitch
    public boolean field_70122_E, field_70123_F, field_70133_I, field_70128_L; // onGround, collidedHorizontally, velocityChanged, isDead
    public float field_70130_N = 0.6F, field_70131_O = 1.8F; // width, height
    public int field_70173_aa; // ticksExisted
    public int field_70176_ah, field_70162_ai, field_70164_aj; // chunk coordinates
    protected Random field_70146_Z = new Random();
    protected EntityDataManager field_70180_af;
    private AxisAlignedBB box = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private boolean noGravity, sneaking;
    private int air = 300;
    private String customName = "";

    public Entity(World worldIn) {
        field_70170_p = worldIn;
        field_70180_af = new EntityDataManager(this);
        func_70107_b(0, 0, 0);
        func_70088_a();
    }

    protected void func_70088_a() {}
    protected void func_70037_a(NBTTagCompound compound) {}
    protected void func_70014_b(NBTTagCompound compound) {}

    public int func_145782_y() { return entityId; }

    /** writeToNBT: position, motion, rotation, air, name, then the subclass hook. */
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        // Uses separate keys for position and motion; the real entity writes Pos, Motion and
        // Rotation lists and more fields, such as Fire and UUID.
        double[] v = {field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y};
        for (int i = 0; i < 6; i++) nbt.func_74780_a(NBT_KEYS[i], v[i]);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        nbt.func_74777_a("Air", (short) air);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74757_a("NoGravity", noGravity);
        if (func_145818_k_()) nbt.func_74778_a("CustomName", customName);
        func_70014_b(nbt);
        return nbt;
    }

    /** readFromNBT, the reverse of func_189511_e. */
    public void func_70020_e(NBTTagCompound nbt) {
        field_70159_w = nbt.func_74769_h("MotionX");
        field_70181_x = nbt.func_74769_h("MotionY");
        field_70179_y = nbt.func_74769_h("MotionZ");
        func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        air = nbt.func_74765_d("Air");
        field_70122_E = nbt.func_74767_n("OnGround");
        noGravity = nbt.func_74767_n("NoGravity");
        customName = nbt.func_74779_i("CustomName");
        func_70037_a(nbt);
    }
    private static final String[] NBT_KEYS = {"PosX", "PosY", "PosZ", "MotionX", "MotionY", "MotionZ"};

    public void func_70071_h_() { func_70030_z(); }

    /**
     * Does only the position bookkeeping and the tick count here; the real update also handles
     * water, fire, portals and the void.
     */
    public void func_70030_z() {
        field_70142_S = field_70169_q = field_70165_t;
        field_70137_T = field_70167_r = field_70163_u;
        field_70136_U = field_70166_s = field_70161_v;
        field_70173_aa++;
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
        // Chunk coordinates follow every move here; in the game, the chunk that adds the entity
        // sets them.
        field_70176_ah = MathHelper.func_76128_c(x / 16.0D);
        field_70162_ai = MathHelper.func_76128_c(y / 16.0D);
        field_70164_aj = MathHelper.func_76128_c(z / 16.0D);
        double w = field_70130_N / 2.0F;
        box = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = field_70169_q = x;
        field_70137_T = field_70167_r = y;
        field_70136_U = field_70166_s = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() { return box; }

    public BlockPos func_180425_c() {
        return new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D), MathHelper.func_76128_c(field_70161_v));
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    /** getLookVec: unit vector of yaw and pitch. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x; field_70181_x += y; field_70179_y += z;
    }

    /** move: shifts the box by the offset, stopping at the collision boxes of blocks (Y, then X, then Z); then touches the blocks it is in. */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        // The mover type is ignored and only block boxes stop the entity: there is no step-up,
        // sneaking edge, entity box or fall damage as in the real move.
        double dx = x, dy = y, dz = z;
        dy = clip(1, dy);
        box = box.func_72317_d(0, dy, 0);
        dx = clip(0, dx);
        box = box.func_72317_d(dx, 0, 0);
        dz = clip(2, dz);
        box = box.func_72317_d(0, 0, dz);
        field_70123_F = dx != x || dz != z;
        field_70122_E = dy != y && y < 0;
        if (dx != x) field_70159_w = 0;
        if (dy != y) field_70181_x = 0;
        if (dz != z) field_70179_y = 0;
        AxisAlignedBB b = box;
        func_70107_b((b.field_72340_a + b.field_72336_d) / 2, b.field_72338_b, (b.field_72339_c + b.field_72334_f) / 2);
        for (BlockPos pos : blocksIn(box.func_186662_g(-0.001D))) {
            IBlockState state = field_70170_p.func_180495_p(pos);
            state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
        }
    }

    private double clip(int axis, double d) {
        if (d == 0) return 0;
        AxisAlignedBB b = box, reach = box.func_72317_d(axis == 0 ? d : 0, axis == 1 ? d : 0, axis == 2 ? d : 0);
        for (BlockPos pos : blocksIn(new AxisAlignedBB(Math.min(b.field_72340_a, reach.field_72340_a), Math.min(b.field_72338_b, reach.field_72338_b), Math.min(b.field_72339_c, reach.field_72339_c),
                Math.max(b.field_72336_d, reach.field_72336_d), Math.max(b.field_72337_e, reach.field_72337_e), Math.max(b.field_72334_f, reach.field_72334_f)))) {
            IBlockState state = field_70170_p.func_180495_p(pos);
            AxisAlignedBB c = state.func_177230_c().func_180646_a(state, field_70170_p, pos);
            if (c == null) continue;
            c = c.func_186670_a(pos);
            double[] lo = {c.field_72340_a - b.field_72336_d, c.field_72338_b - b.field_72337_e, c.field_72339_c - b.field_72334_f};
            double[] hi = {c.field_72336_d - b.field_72340_a, c.field_72337_e - b.field_72338_b, c.field_72334_f - b.field_72339_c};
            boolean overlap = true;
            for (int a = 0; a < 3; a++) if (a != axis && (lo[a] >= 0 || hi[a] <= 0)) overlap = false;
            if (!overlap) continue;
            if (d > 0 && lo[axis] >= 0) d = Math.min(d, lo[axis]);
            else if (d < 0 && hi[axis] <= 0) d = Math.max(d, hi[axis]);
        }
        return d;
    }

    private static java.util.List<BlockPos> blocksIn(AxisAlignedBB b) {
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        for (int x = MathHelper.func_76128_c(b.field_72340_a); x < Math.ceil(b.field_72336_d); x++)
            for (int y = MathHelper.func_76128_c(b.field_72338_b); y < Math.ceil(b.field_72337_e); y++)
                for (int z = MathHelper.func_76128_c(b.field_72339_c); z < Math.ceil(b.field_72334_f); z++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    /** isInWater: a water block touches the box shrunk by 0.4 at top and bottom. */
    public boolean func_70090_H() {
        AxisAlignedBB b = box;
        // Tests the box on each call; the real method returns a flag set during the update by
        // water handling, which also pushes the entity with the flow.
        return field_70170_p.func_72918_a(new AxisAlignedBB(b.field_72340_a + 0.001, b.field_72338_b + 0.401, b.field_72339_c + 0.001, b.field_72336_d - 0.001, b.field_72337_e - 0.401, b.field_72334_f - 0.001), Material.field_151586_h, this);
    }

    /** isInsideOfMaterial: the block at eye height is of that material. */
    public boolean func_70055_a(Material material) {
        // No check against the liquid's surface height, which the real method makes for liquids.
        BlockPos pos = new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + func_70047_e()), MathHelper.func_76128_c(field_70161_v));
        return field_70170_p.func_180495_p(pos).func_185904_a() == material;
    }

    public boolean func_189652_ae() { return noGravity; }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public int func_70086_ai() { return air; }
    public void func_70050_g(int air) { this.air = air; }

    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    public boolean func_145818_k_() { return !customName.isEmpty(); }

    public boolean func_70067_L() { return false; }
    protected boolean func_70041_e_() { return true; }

    /** applyEntityCollision: the two entities push each other apart. */
    public void func_70108_f(Entity other) {
        // No riding check or collision reduction here, both of which the real method applies.
        double dx = other.field_70165_t - field_70165_t, dz = other.field_70161_v - field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01D) return;
        d = Math.sqrt(d);
        dx = dx / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        dz = dz / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        func_70024_g(-dx, 0, -dz);
        other.func_70024_g(dx, 0, dz);
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) { return EnumActionResult.PASS; }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        // No pickup delay is set here, unlike the real method.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_70106_y() { field_70128_L = true; }
}
