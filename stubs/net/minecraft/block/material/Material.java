// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true); // air
    public static final Material field_151586_h = new Material(true, false, true); // water
    public static final Material field_151576_e = new Material(false, true, false); // rock
    public static final Material field_151573_f = new Material(false, true, false); // iron
    public static final Material field_151578_c = new Material(false, true, false); // ground
    public static final Material field_151595_p = new Material(false, true, false); // sand
    public static final Material field_151571_B = new Material(false, true, false); // clay
    public static final Material field_151575_d = new Material(false, true, false); // wood
    public static final Material field_151592_s = new Material(false, true, false); // glass
    public static final Material field_151594_q = new Material(false, false, false); // circuits
    private final boolean liquid, solid, replaceable;
    public Material(boolean liquid, boolean solid, boolean replaceable) { this.liquid = liquid; this.solid = solid; this.replaceable = replaceable; }
    public boolean func_76224_d() { return liquid; }
    public boolean func_76230_c() { return solid; }
    public boolean func_76222_j() { return replaceable; }
}
