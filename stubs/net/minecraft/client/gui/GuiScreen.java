// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** No drawing: a screen of a given size with its buttons. */
public class GuiScreen {
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/**
	 * A fixed size here; the real screen is given its size when it is opened.
	 */
	public int field_146294_l = 427, field_146295_m = 240;

	/** initGui */
	public void func_73866_w_() {}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException {}

}
