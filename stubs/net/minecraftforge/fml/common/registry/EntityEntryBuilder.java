// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityEntryBuilder<E extends Entity> {
    private Class<? extends E> cls;
    private ResourceLocation registryName;
    private int id = -1;
    private int[] egg;

    public static <E extends Entity> EntityEntryBuilder<E> create() { return new EntityEntryBuilder<>(); }

    @SuppressWarnings("unchecked")
    public <T extends E> EntityEntryBuilder<T> entity(Class<? extends T> cls) {
        this.cls = cls;
        return (EntityEntryBuilder<T>) this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation registryName, int id) {
        this.registryName = registryName;
        this.id = id;
        return this;
    }

    /**
     * Ignores the name, unlike Forge's builder, which keeps it.
     */
    public EntityEntryBuilder<E> name(String name) {
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        egg = new int[] {primary, secondary};
        return this;
    }

    /**
     * Ignores the tracking settings, unlike Forge's builder, which registers them.
     */
    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this;
    }

    public EntityEntry build() {
        EntityEntry e = new EntityEntry(cls);
        e.setRegistryName(registryName);
        e.id = id;
        e.egg = egg;
        return e;
    }
}
