/*
 * Server-side proxy: the only hook that does any work is registerVillagers, which calls
 * FantasticVillagers.registerTradesAndHandler; the other hooks are empty and getArmorModel gives
 * null for every id.
 */
package fantastic.proxies;

import fantastic.world.FantasticVillagers;

import net.minecraft.client.model.ModelBiped;

/**
 * Server side: nothing is drawn, so the render, key and GUI hooks do nothing and no armor model
 * is given (the armor then returns null).
 */
public class CommonProxy {
	public void initRenderers() {}

	public void loadKeys() {}

	public void initTileRenders() {}

	public void loadGUI() {}

	public void registerVillagers() {
		FantasticVillagers.registerTradesAndHandler();
	}

	public ModelBiped getArmorModel(int id) {
		return null;
	}
}
