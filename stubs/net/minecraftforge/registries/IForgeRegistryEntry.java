// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Something kept in an IForgeRegistry under its registry name. */
public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + ", new " + name);
            // A name without a colon goes straight into ResourceLocation here, while Forge puts
            // the active mod's id in front of it.
            registryName = new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
