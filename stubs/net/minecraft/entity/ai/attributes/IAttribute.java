// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.ai.attributes;

/**
 * Only the default value here; Minecraft's interface also has a name and clamping.
 */
public interface IAttribute {
    /** getDefaultValue */
    double func_111110_b();
}
