/*
 * Lays out the compressor's screen: one slot over the tile's tank handler, above the player's
 * inventory, with access decided by the tile and shift-click turned off.
 */
package fantastic.gui;

import fantastic.tiles.TileAirCompressor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot 0 is the compressor's tank, then the player's 27 inventory slots and 9 hotbar slots.
 */
public class ContainerAirCompressor extends Container {
	private final TileAirCompressor tile;

	public ContainerAirCompressor(EntityPlayer player, TileAirCompressor tile) {
		this.tile = tile;
		func_75146_a(new SlotItemHandler(tile.tank, 0, 80, 35));
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Main inventory uses player indices 9 to 35, 18 pixels apart; for example row 1,
				// col 2 is index 20, drawn at 44, 102.
				func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// Hotbar indices 0 to 8 all sit in one row at y 142.
			func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return tile.isUseableByPlayer(player);
	}

	// Shift-click moves nothing; the empty stack ends the host's move loop.
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return ItemStack.field_190927_a;
	}
}
