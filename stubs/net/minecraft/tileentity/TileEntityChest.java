// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.util.ResourceLocation;

public class TileEntityChest extends TileEntity {
    protected ResourceLocation field_184284_m;
    /**
     * The seed is dropped here, while Minecraft keeps it for the loot roll.
     */
    public void func_189404_a(ResourceLocation lootTable, long seed) { field_184284_m = lootTable; }
    public ResourceLocation func_184276_b() { return field_184284_m; }
}
