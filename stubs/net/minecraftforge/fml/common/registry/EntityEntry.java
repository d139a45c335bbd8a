// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A registered entity type; built by EntityEntryBuilder, which also keeps id and egg here. */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> cls;
    int id = -1;
    int[] egg;

    public EntityEntry(Class<? extends Entity> cls) {
        this.cls = cls;
    }

    public Class<? extends Entity> getEntityClass() { return cls; }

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
}
