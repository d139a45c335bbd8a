// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyInteger implements IProperty<Integer> {
    private final String name;
    private final List<Integer> values = new ArrayList<>();
    protected PropertyInteger(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        this.name = name;
        for (int i = min; i <= max; i++) values.add(i);
    }
    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }
    public String func_177701_a() { return name; }
    /**
     * Hands out the live, changeable list itself, while Minecraft's property gives an immutable
     * set.
     */
    public Collection<Integer> func_177700_c() { return values; }
}
