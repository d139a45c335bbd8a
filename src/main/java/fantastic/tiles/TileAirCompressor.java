/*
 * Block entity that holds one scuba or single tank. refill resets the held tank's damage to 0. The
 * slot is saved under the NBT key "Tank". The update tag is built by the same save method, so the
 * client gets the tank too. Every slot change and every refill calls func_70296_d.
 */
package fantastic.tiles;

import fantastic.armor.ItemScubaTank;
import fantastic.armor.ItemSingleTank;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Holds one tank. A tank's damage counts the air used, so refilling sets it back to 0.
 */
public class TileAirCompressor extends TileFantastic {
	public final ItemStackHandler tank = new ItemStackHandler(1) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			// The handler refuses any other item, so the slot can only ever hold one of the two
			// tank kinds.
			return stack.func_77973_b() instanceof ItemScubaTank || stack.func_77973_b() instanceof ItemSingleTank;
		}

		@Override
		protected void onContentsChanged(int slot) {
			func_70296_d();
		}
	};

	public void refill() {
		ItemStack stack = tank.getStackInSlot(0);
		// With an empty slot, refill does nothing and nothing is marked.
		if (!stack.func_190926_b()) {
			stack.func_77964_b(0);
			func_70296_d();
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74782_a("Tank", tank.serializeNBT());
		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		tank.deserializeNBT(compound.func_74775_l("Tank"));
	}

	// The client gets the tank too, not only the base fields.
	@Override
	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}
}
