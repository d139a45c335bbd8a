/*
 * Builds the mod's four sound events once, when the class loads, and registerSounds later hands
 * those same instances to the registry event. Each field is a static final, so a new sound needs
 * both a field here and an entry in registerAll, or it is built but never registered.
 */
package fantastic.events;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;

public class FantasticSounds {
	public static final SoundEvent CLAM_SHUT = create("clam_shut");
	public static final SoundEvent LOBSTER_IDLE1 = create("lobster_idle1");
	public static final SoundEvent LOBSTER_IDLE2 = create("lobster_idle2");
	public static final SoundEvent LOBSTER_HURT = create("lobster_hurt");

	// The sound's name and its registry name are both fantastic:<name>.
	private static SoundEvent create(String name) {
		ResourceLocation location = new ResourceLocation("fantastic", name);
		SoundEvent sound = new SoundEvent(location);
		sound.setRegistryName(location);
		return sound;
	}

	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().registerAll(CLAM_SHUT, LOBSTER_IDLE1, LOBSTER_IDLE2, LOBSTER_HURT);
	}
}
