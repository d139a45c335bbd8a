// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** A container slot showing one slot of an ItemStackHandler. */
public class SlotItemHandler extends Slot {
    private final ItemStackHandler handler;
    private final int index;

    public SlotItemHandler(ItemStackHandler handler, int index, int x, int y) {
        super(view(handler), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    private static IInventory view(ItemStackHandler handler) {
        return new IInventory() {
            public void func_70299_a(int i, ItemStack stack) { handler.setStackInSlot(i, stack); }
        };
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Only isItemValid is asked here, while Forge simulates inserting the stack and accepts it
        // if any of it fits.
        return !stack.func_190926_b() && handler.isItemValid(index, stack);
    }
}
