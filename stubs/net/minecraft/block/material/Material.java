// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, true); // air
    public static final Material field_151586_h = new Material(false, true); // water
    public static final Material field_151576_e = new Material(true, false); // rock
    public static final Material field_151573_f = new Material(true, false); // iron
    public static final Material field_151578_c = new Material(true, false); // ground
    public static final Material field_151595_p = new Material(true, false); // sand
    public static final Material field_151571_B = new Material(true, false); // clay
    public static final Material field_151575_d = new Material(true, false); // wood
    public static final Material field_151592_s = new Material(true, false); // glass
    public static final Material field_151594_q = new Material(false, false); // circuits
    private final boolean solid, replaceable;
    /**
     * Takes the two flags directly; the real constructor takes a map colour, and subclasses or
     * builder calls set these flags.
     */
    public Material(boolean solid, boolean replaceable) { this.solid = solid; this.replaceable = replaceable; }
    public boolean func_76230_c() { return solid; }
    public boolean func_76222_j() { return replaceable; }
}
