// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, "block.gravel.place");
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, "block.grass.place");
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, "block.stone.place");
    private final float volume, pitch;
    private final SoundEvent placeSound;
    /**
     * Keeps only a place sound built from its name; the real type also holds break, step, hit and
     * fall sounds.
     */
    public SoundType(float volume, float pitch, String place) { this.volume = volume; this.pitch = pitch; this.placeSound = new SoundEvent(new ResourceLocation(place)); }
    public float func_185843_a() { return volume; }
    public float func_185847_b() { return pitch; }
    public SoundEvent func_185841_e() { return placeSound; }
}
