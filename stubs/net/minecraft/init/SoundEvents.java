// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187719_p = get("item.armor.equip_generic");
    public static final SoundEvent field_187737_v = get("entity.arrow.shoot");
    public static final SoundEvent field_187612_G = get("entity.bobber.throw");
    public static final SoundEvent field_187739_dZ = get("entity.player.burp");
    public static final SoundEvent field_187797_fA = get("field_187797_fA");

    /**
     * Builds new, unregistered events, whereas Minecraft takes these constants from the sound
     * registry.
     */
    private static SoundEvent get(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
