// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    /**
     * Defaults only; Minecraft's attributes also carry names and clamping ranges.
     */
    public static final IAttribute field_111267_a = () -> 20.0D; // max health
    public static final IAttribute field_111265_b = () -> 32.0D; // follow range
    public static final IAttribute field_111263_d = () -> 0.7D; // movement speed
}
