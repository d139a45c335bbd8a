// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {
    private final String name;
    private final Collection<T> values;
    protected PropertyEnum(String name, T[] values) { this.name = name; this.values = Arrays.asList(values); }
    /**
     * Takes no enum class here, although every real create overload takes one.
     */
    public static <T extends Enum<T>> PropertyEnum<T> func_177708_a(String name, T... values) { return new PropertyEnum<>(name, values); }
    public String func_177701_a() { return name; }
    public Collection<T> func_177700_c() { return values; }
}
