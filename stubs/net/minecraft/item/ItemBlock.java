// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
	public ItemBlock(Block block) {
		// The block is not stored here, unlike Minecraft's ItemBlock, which keeps it.
		BLOCK_TO_ITEM.put(block, this);
	}
}
