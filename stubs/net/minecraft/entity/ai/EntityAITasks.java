// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    /** The tasks kept, each as {priority, task}. */
    public final List<Object[]> field_75782_a = new ArrayList<>();

    /**
     * Only records the pair; nothing here runs the tasks, unlike Minecraft's scheduler.
     */
    public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new Object[] {priority, task}); }
}
