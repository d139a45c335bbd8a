// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

/** Keeps entries by registry name, in registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    public Class<V> getRegistrySuperType() { return type; }

    /**
     * Entries get no numeric ids and the registry is never locked here, while Forge assigns ids
     * and refuses new entries once a registry is locked.
     */
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't register an entry without a registry name: " + value);
        V old = entries.get(name);
        if (old != null && old != value) throw new IllegalArgumentException("Registry name " + name + " is already taken by " + old);
        entries.put(name, value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    public V getValue(ResourceLocation key) { return entries.get(key); }

    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }
}
