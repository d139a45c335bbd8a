/*
 * Client-only overrides of CommonProxy: registers entity renderers for two fish types and serves
 * armor models from a cache keyed by id.
 */
package fantastic.proxies;

import fantastic.entities.EntityFungus;
import fantastic.entities.EntityMossy;
import fantastic.renders.entity.RenderFungus;
import fantastic.renders.entity.RenderMossy;
import fantastic.renders.models.ModelBasicFish;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientProxy extends CommonProxy {
	/**
	 * One model per index the armor asks for (2 to 8), made on first use and reused after, so
	 * each piece sets its part flags on its own model.
	 */
	private final Map<Integer, ModelBiped> armorModels = new HashMap<Integer, ModelBiped>();

	@Override
	public void initRenderers() {
		// Factories, since the RenderManager does not exist yet during preInit.
		RenderingRegistry.registerEntityRenderingHandler(EntityFungus.class, manager -> new RenderFungus(manager, new ModelBasicFish(), 0.5F));
		// The mossy fish gets the same ModelBasicFish and 0.5F argument as the fungus fish,
		// through its own renderer class.
		RenderingRegistry.registerEntityRenderingHandler(EntityMossy.class, manager -> new RenderMossy(manager, new ModelBasicFish(), 0.5F));
	}

	@Override
	public ModelBiped getArmorModel(int id) {
		// A ModelBiped(1.0F) is built only for an id not seen before; asking for 3 twice returns
		// the same instance.
		return armorModels.computeIfAbsent(id, i -> new ModelBiped(1.0F));
	}
}
