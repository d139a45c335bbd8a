/*
 * Village-creation handler that offers ComponentFishermanHut to village generation and hands the
 * actual building to the hut's static buildComponent.
 */
package fantastic.world;

import java.util.List;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * Lets villages pick ComponentFishermanHut: weight 15, at most one hut plus one per village size
 * step.
 */
public class FishermanHandler implements VillagerRegistry.IVillageCreationHandler {

	@Override
	public StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int i) {
		// The limit is 1 + i, where i is the size value the village passes in. An i of 0 allows
		// one hut and an i of 2 allows three. Weight 15 is the hut's share in each random pick.
		return new StructureVillagePieces.PieceWeight(ComponentFishermanHut.class, 15, 1 + i);
	}

	@Override
	public Class<?> getComponentClass() {
		// This is the same class as the one in the weight above, so the weight and the builder
		// refer to one piece type.
		return ComponentFishermanHut.class;
	}

	@Override
	public StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type) {
		// The hut takes the facing as its horizontal index, the form EnumFacing.func_176731_b reads back.
		return ComponentFishermanHut.buildComponent(startPiece, pieces, random, x, y, z, facing.func_176736_b(), type);
	}
}
