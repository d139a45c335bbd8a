// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A fixed number of item slots, saved to NBT. */
public class ItemStackHandler {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {}

    /** "Size" and one compound "Item<slot>" per filled slot. */
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        // This layout differs from Forge, which saves the filled slots as an "Items" list of
        // compounds, each holding a "Slot" number, so NBT written by one does not load in the
        // other.
        nbt.func_74768_a("Size", stacks.length);
        for (int i = 0; i < stacks.length; i++)
            if (!stacks[i].func_190926_b()) nbt.func_74782_a("Item" + i, stacks[i].func_77955_b(new NBTTagCompound()));
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        stacks = new ItemStack[nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.length];
        for (int i = 0; i < stacks.length; i++)
            stacks[i] = nbt.func_74764_b("Item" + i) ? new ItemStack(nbt.func_74775_l("Item" + i)) : ItemStack.field_190927_a;
    }
}
