// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	/**
	 * Drops the label and registers nothing, unlike the real tab.
	 */
	public CreativeTabs(String label) {}

	/** getTabIconItem */
	public abstract ItemStack func_78016_d();
}
