// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values by key; numbers read back as any numeric type, a missing key gives 0, false, "" or an empty tag. */
public class NBTTagCompound extends NBTBase {
	/**
	 * Keeps keys in insertion order, unlike Minecraft's compound, which holds them in a hash map.
	 */
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	/**
	 * Number casts cut toward zero, while Minecraft floors float and double tags read as whole
	 * numbers, so -1.5 reads back as -1 here but -2 there.
	 */
	private Number num(String key) {
		Object o = map.get(key);
		return o instanceof Number ? (Number) o : 0;
	}

	public void func_74768_a(String key, int v) { map.put(key, v); }
	public int func_74762_e(String key) { return num(key).intValue(); }
	public void func_74774_a(String key, byte v) { map.put(key, v); }
	public byte func_74771_c(String key) { return num(key).byteValue(); }
	public void func_74777_a(String key, short v) { map.put(key, v); }
	public short func_74765_d(String key) { return num(key).shortValue(); }
	public void func_74776_a(String key, float v) { map.put(key, v); }
	public float func_74760_g(String key) { return num(key).floatValue(); }
	public void func_74780_a(String key, double v) { map.put(key, v); }
	public double func_74769_h(String key) { return num(key).doubleValue(); }
	public void func_74757_a(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
	public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }
	public void func_74778_a(String key, String v) { map.put(key, v); }
	public String func_74779_i(String key) { Object o = map.get(key); return o instanceof String ? (String) o : ""; }
	public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }
	public NBTTagCompound func_74775_l(String key) {
		Object o = map.get(key);
		return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
	}
	public boolean func_74764_b(String key) { return map.containsKey(key); }

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet())
			copy.map.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
		return copy;
	}
}
