// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** The thread that runs a connection's world; one thread here, so tasks run at once. */
    public IThreadListener getWorldThread(INetHandler net) {
        return Runnable::run;
    }
}
