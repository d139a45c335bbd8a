// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.world.gen.structure;

import java.util.Random;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class StructureVillagePieces {

    public static class PieceWeight {
        public Class<? extends Village> field_75090_b;
        public final int field_75087_d;
        public int field_75088_e;

        public PieceWeight(Class<? extends Village> pieceClass, int weight, int limit) {
            field_75090_b = pieceClass;
            field_75087_d = weight;
            field_75088_e = limit;
        }
    }

    public abstract static class Village extends StructureComponent {
        /** Ground level the piece stands on; -1 until found. */
        protected int field_143015_k = -1;
        private int villagersSpawned;

        public Village() {}

        protected Village(Start start, int type) {}

        @Override
        protected void func_143012_a(NBTTagCompound nbt) {
            // Only HPos and VCount are written, while the game also stores the piece's Type and
            // Zombie flag.
            nbt.func_74768_a("HPos", field_143015_k);
            nbt.func_74768_a("VCount", villagersSpawned);
        }

        @Override
        protected void func_143011_b(NBTTagCompound nbt, TemplateManager templates) {
            field_143015_k = nbt.func_74762_e("HPos");
            villagersSpawned = nbt.func_74762_e("VCount");
        }

        /** Mean height above the highest non-air block over the piece's columns inside box at y 64; -1 if none. */
        protected int func_74889_b(World world, StructureBoundingBox box) {
            int sum = 0, n = 0;
            for (int z = field_74887_e.field_78896_c; z <= field_74887_e.field_78892_f; z++)
                for (int x = field_74887_e.field_78897_a; x <= field_74887_e.field_78893_d; x++) {
                    if (!box.func_175898_b(new BlockPos(x, 64, z))) continue;
                    // Any non-air block counts as ground, while the game skips leaves and takes at
                    // least the world's average ground level minus one.
                    int y = 255;
                    while (y >= 0 && world.func_175623_d(new BlockPos(x, y, z))) y--;
                    sum += y + 1;
                    n++;
                }
            return n == 0 ? -1 : sum / n;
        }

        protected static boolean func_74895_a(StructureBoundingBox box) {
            return box != null && box.field_78895_b > 10;
        }

        /** Spawns villagers at local (x + i, y, z) up to count in all, those inside box. */
        protected void func_74893_a(World world, StructureBoundingBox box, int x, int y, int z, int count) {
            for (int i = villagersSpawned; i < count; i++) {
                int wx = func_74865_a(x + i, z), wy = func_74862_a(y), wz = func_74873_b(x + i, z);
                if (!box.func_175898_b(new BlockPos(wx, wy, wz))) break;
                villagersSpawned++;
                // No zombie-infested branch or initial-spawn setup runs here, unlike the game.
                EntityVillager villager = new EntityVillager(world);
                villager.func_70012_b(wx + 0.5D, wy, wz + 0.5D, 0.0F, 0.0F);
                villager.setProfession(chooseForgeProfession(i, villager.getProfessionForge()));
                world.func_72838_d(villager);
            }
        }

        protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession prof) {
            return prof;
        }
    }

    public static class Start extends Village {
        public Start() {}

        @Override
        public boolean func_74875_a(World world, Random rand, StructureBoundingBox box) {
            // Places nothing, while the game's Start is a well and builds it.
            return true;
        }
    }
}
