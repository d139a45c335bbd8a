// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public class MapGenStructureIO {
    private static final Map<String, Class<? extends StructureComponent>> componentByName = new HashMap<>();

    public static void func_143031_a(Class<? extends StructureComponent> clazz, String name) {
        componentByName.put(name, clazz);
    }

    /** Test-facing: the component class registered under name, or null. */
    public static Class<? extends StructureComponent> componentClass(String name) {
        return componentByName.get(name);
    }
}
