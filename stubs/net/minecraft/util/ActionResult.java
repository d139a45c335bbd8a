// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

public class ActionResult<T> {
	private final EnumActionResult type;

	public ActionResult(EnumActionResult type, T result) {
		// The result is not kept here, while Minecraft's getResult returns it.
		this.type = type;
	}

	public EnumActionResult func_188397_a() { return type; }
}
