// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	/** setInventorySlotContents */
	void func_70299_a(int index, ItemStack stack);
}
