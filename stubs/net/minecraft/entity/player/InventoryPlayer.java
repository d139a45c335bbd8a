// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Slots 0-35 main inventory (0-8 hotbar), 36-39 armor (feet to head). */
public class InventoryPlayer implements IInventory {
    /**
     * Unlike Minecraft's inventory, this one has no off-hand slot 40.
     */
    private final ItemStack[] stacks = new ItemStack[40];
    public int field_70461_c; // currentItem

    public InventoryPlayer() {
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int index) { return stacks[index]; }
    public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }
}
