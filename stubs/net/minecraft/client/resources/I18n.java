// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.client.resources;

public class I18n {
	/** No language file here: the key itself, formatted with the arguments. */
	public static String func_135052_a(String key, Object... args) {
		return String.format(key, args);
	}
}
