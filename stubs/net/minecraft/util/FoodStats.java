// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

public class FoodStats {
	private int foodLevel = 20;

	/** addStats: food capped at 20. */
	public void func_75122_a(int amount, float modifier) {
		// Saturation is not kept, so the modifier is ignored here, unlike Minecraft.
		foodLevel = Math.min(foodLevel + amount, 20);
	}

	public int func_75116_a() { return foodLevel; }
	public void func_75114_a(int level) { foodLevel = level; }
	public boolean func_75121_c() { return foodLevel < 20; }
}
