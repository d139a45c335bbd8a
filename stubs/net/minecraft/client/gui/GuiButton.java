// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.client.gui;

public class GuiButton {
	public int field_146127_k;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		// Keeps only the id; position, size and text are dropped, unlike the real button.
		this.field_146127_k = id;
	}
}
