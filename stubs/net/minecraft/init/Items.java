// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items the mod names, as plain items. */
public class Items {
	/**
	 * These are plain Items, so unlike Minecraft the bow cannot be drawn and the armor cannot be
	 * worn.
	 */
	public static final Item field_151031_f = item("bow", 1, 384);
	public static final Item field_151043_k = item("gold_ingot", 64, 0);
	public static final Item field_151054_z = item("bowl", 64, 0);
	public static final Item field_151055_y = item("stick", 64, 0);
	public static final Item field_151057_cb = item("name_tag", 64, 0);
	public static final Item field_151069_bo = item("glass_bottle", 64, 0);
	public static final Item field_151100_aR = item("dye", 64, 0).func_77627_a(true);
	public static final Item field_151166_bC = item("emerald", 64, 0);
	public static final Item field_151027_R = item("leather_chestplate", 1, 80);
	public static final Item field_151021_T = item("leather_boots", 1, 65);

	private static Item item(String name, int stackSize, int maxDamage) {
		return new Item().setRegistryName("minecraft", name).func_77655_b(name).func_77625_d(stackSize).func_77656_e(maxDamage);
	}
}
