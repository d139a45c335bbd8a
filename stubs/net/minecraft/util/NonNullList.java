// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
	/**
	 * Only add rejects null here, while Minecraft's NonNullList also rejects it in set.
	 */
	@Override
	public boolean add(E e) {
		if (e == null) throw new NullPointerException();
		return super.add(e);
	}
}
