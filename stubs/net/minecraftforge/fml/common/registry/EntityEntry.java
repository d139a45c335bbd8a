// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A registered entity type; built by EntityEntryBuilder, which also keeps id, egg and tracker here. */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> cls;
    private final String name;
    int id = -1;
    int[] egg;
    int[] tracker;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this.cls = cls;
        this.name = name;
    }

    public Class<? extends Entity> getEntityClass() { return cls; }

    public String getName() { return name; }

    /** A new entity through its (World) constructor. */
    public Entity newInstance(World world) {
        try {
            return cls.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't create " + cls.getName(), e);
        }
    }

    /** Numeric network id (-1 if none was given). */
    public int getId() { return id; }

    /** {primary, secondary} spawn egg colours, or null without an egg. */
    public int[] getEggColors() { return egg; }

    /** {range, update frequency, velocity updates ? 1 : 0}, or null if not tracked. */
    public int[] getTracker() { return tracker; }
}
