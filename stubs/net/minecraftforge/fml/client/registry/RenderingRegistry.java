// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.*;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Keeps the renderer factory of each entity class until the client's RenderManager exists. */
public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new LinkedHashMap<>();
    private static final Map<Class<? extends Entity>, Render<? extends Entity>> RENDERERS = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> cls, IRenderFactory<? super T> factory) {
        FACTORIES.put(cls, factory);
    }

    /** Builds every registered renderer with the client's manager. */
    public static void loadEntityRenderers(RenderManager manager) {
        FACTORIES.forEach((cls, factory) -> RENDERERS.put(cls, factory.createRenderFor(manager)));
    }

    /** The renderers built, per entity class. */
    public static Map<Class<? extends Entity>, Render<? extends Entity>> getRenderers() {
        return Collections.unmodifiableMap(RENDERERS);
    }
}
