// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.util;

public class FoodStats {
	private int foodLevel = 20;
	private float saturation = 5.0F;

	/** addStats: food capped at 20, saturation grows by amount * modifier * 2, capped at the food level. */
	public void func_75122_a(int amount, float modifier) {
		foodLevel = Math.min(foodLevel + amount, 20);
		saturation = Math.min(saturation + amount * modifier * 2.0F, foodLevel);
	}

	public int func_75116_a() { return foodLevel; }
	public void func_75114_a(int level) { foodLevel = level; }
	public float func_75115_e() { return saturation; }
	public boolean func_75121_c() { return foodLevel < 20; }
}
