// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private final List<IVillageCreationHandler> creationHandlers = new ArrayList<>();

    public static VillagerRegistry instance() { return INSTANCE; }

    public void registerVillageCreationHandler(IVillageCreationHandler handler) {
        creationHandlers.add(handler);
    }

    public List<IVillageCreationHandler> getVillageCreationHandlers() {
        return Collections.unmodifiableList(creationHandlers);
    }

    /** Adds a village piece type: its weight, its class and how to build it. */
    public interface IVillageCreationHandler {
        StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size);

        Class<?> getComponentClass();

        StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece,
            List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type);
    }

    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombieTexture) {
            // The texture and zombieTexture arguments are ignored here, while Forge keeps them for
            // rendering this profession's villagers and zombie villagers.
            setRegistryName(name);
        }

        /** The career of that index (its id), the first one for an unknown index. */
        public VillagerCareer getCareer(int id) {
            return id >= 0 && id < careers.size() ? careers.get(id) : careers.get(0);
        }

        public List<VillagerCareer> getCareers() { return Collections.unmodifiableList(careers); }
    }

    public static class VillagerCareer {
        private final String name;
        private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<>();

        public VillagerCareer(VillagerProfession profession, String name) {
            this.name = name;
            profession.careers.add(this);
        }

        public String getName() { return name; }

        /** Trades offered from career level {@code level} (1 and up). */
        public VillagerCareer addTrade(int level, EntityVillager.ITradeList... tradeLists) {
            if (level < 1) throw new IllegalArgumentException("Levels start at 1: " + level);
            while (trades.size() < level) trades.add(new ArrayList<>());
            trades.get(level - 1).addAll(Arrays.asList(tradeLists));
            return this;
        }

        /** The trades of a level (1 and up); empty for a level without trades. */
        public List<EntityVillager.ITradeList> getTrades(int level) {
            return level >= 1 && level <= trades.size() ? Collections.unmodifiableList(trades.get(level - 1)) : List.of();
        }
    }
}
