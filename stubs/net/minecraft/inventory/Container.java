// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Only holds slots. Shift-click always gives empty here, while Minecraft's default gives the
 * clicked slot's stack.
 */
public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<Slot>();

	/** addSlotToContainer: numbered in the order added. */
	protected Slot func_75146_a(Slot slot) {
		field_75151_b.add(slot);
		return slot;
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer player);

	/** transferStackInSlot (shift-click) */
	public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }
}
