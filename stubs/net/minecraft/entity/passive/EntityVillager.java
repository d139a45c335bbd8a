// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityLiving implements IMerchant {
    /**
     * Null until setProfession is called, whereas Minecraft's villager gets a profession when
     * created.
     */
    private VillagerRegistry.VillagerProfession profession;

    public EntityVillager(World worldIn) {
        super(worldIn);
        func_70105_a(0.6F, 1.95F);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) { this.profession = profession; }
    public VillagerRegistry.VillagerProfession getProfessionForge() { return profession; }

    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }
}
