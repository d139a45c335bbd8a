/*
 * Client screen for the compressor; clicking its one button sends the tile's position to the
 * server as an ACMessage and changes nothing on the client.
 */
package fantastic.gui;

import fantastic.FantasticMod;
import fantastic.network.ACMessage;
import fantastic.tiles.TileAirCompressor;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * The compressor's screen: its one button asks the server to refill the tank.
 */
public class GuiAirCompressor extends GuiContainer {
	private final TileAirCompressor tile;

	public GuiAirCompressor(ContainerAirCompressor container, TileAirCompressor tile) {
		super(container);
		this.tile = tile;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Id 0 must match the check in func_146284_a; the button is offset 104 and 35 from
		// field_147003_i and field_147009_r.
		this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 104, this.field_147009_r + 35, 50, 20, "Refill"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) {
			// The refill itself happens only in the server-side handler.
			FantasticMod.network.sendToServer(new ACMessage(tile.func_174877_v()));
		}
	}

	// The background art is missing, so nothing is drawn behind the slots.
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
