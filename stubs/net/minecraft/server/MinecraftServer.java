// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    /**
     * The task is always queued here, while Minecraft runs it at once when called on the server
     * thread.
     */
    public void func_152344_a(Runnable task) { synchronized (tasks) { tasks.add(task); } }
    /** Runs the tasks queued so far (the server tick does this). */
    public void tick() {
        Runnable r;
        while ((r = next()) != null) r.run();
    }
    private Runnable next() { synchronized (tasks) { return tasks.poll(); } }
}
