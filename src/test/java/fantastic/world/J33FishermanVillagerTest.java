/*
 * Checks the trades of the fisherman career that FantasticVillagers sets up once Launcher.load has
 * run. roll draws one trade's recipes with a seeded Random and no merchant, so the same seed
 * always gives the same recipes, and assertStack compares a stack's item and count. The tests
 * cover the number of trades at each level, fixed trades, the ranges of random ones, and that
 * registering without a career adds nothing.
 */
package fantastic.world;

import static org.junit.Assert.*;

import fantastic.armor.FantasticArmor;
import fantastic.items.FantasticItems;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class J33FishermanVillagerTest {
	@BeforeClass
	public static void load() {
		Launcher.load(Side.SERVER);
	}

	private static MerchantRecipeList roll(int level, int trade, long seed) {
		MerchantRecipeList list = new MerchantRecipeList();
		// The merchant argument is null, so every trade must build its recipes without one.
		FantasticVillagers.fishermanCareer.getTrades(level).get(trade).func_190888_a(null, list, new Random(seed));
		return list;
	}

	private static void assertStack(ItemStack stack, Object item, int count) {
		assertSame(item, stack.func_77973_b());
		assertEquals(count, stack.func_190916_E());
	}

	@Test
	public void fishermanHasOneCareerWithFiveLevelsOfTrades() {
		VillagerRegistry.VillagerProfession prof = FantasticVillagers.fishermanProfession;
		assertEquals(1, prof.getCareers().size());
		// Trades per level for levels 1 to 5; level 6 must come back empty.
		int[] sizes = { 4, 4, 4, 3, 3 };
		for (int level = 1; level <= 5; level++) {
			List<EntityVillager.ITradeList> trades = prof.getCareer(0).getTrades(level);
			assertEquals(sizes[level - 1], trades.size());
			for (EntityVillager.ITradeList trade : trades) {
				MerchantRecipeList list = new MerchantRecipeList();
				// Each trade must add at least one recipe, and none may have an empty first bought
				// stack or an empty sold stack.
				trade.func_190888_a(null, list, new Random(level));
				assertFalse(list.isEmpty());
				for (MerchantRecipe r : list)
					assertFalse(r.func_77394_a().func_190926_b() || r.func_77397_d().func_190926_b());
			}
		}
		assertTrue(prof.getCareer(0).getTrades(6).isEmpty());

		// With seed 0, level 1's first trade takes 5 pearls and level 5's first trade asks a
		// second stack of 7 for the goggles.
		MerchantRecipe first = roll(1, 0, 0).get(0);
		assertStack(first.func_77394_a(), FantasticItems.pearl, 5);
		assertStack(first.func_77397_d(), Items.field_151166_bC, 1);
		MerchantRecipe goggles = roll(5, 0, 0).get(0);
		assertStack(goggles.func_77396_b(), Items.field_151043_k, 7);
		assertStack(goggles.func_77397_d(), FantasticArmor.goggles, 1);
	}

	@Test
	public void randomPartsOfTradesStayInTheirRanges() {
		for (long seed = 0; seed < 40; seed++) {
			// Over 40 seeds, level 2's first trade adds two recipes: the first takes metadata 5 to
			// 10 for 25 of its reward item, the second metadata 0 to 4 for 20.
			MerchantRecipeList legendary = roll(2, 0, seed);
			assertEquals(2, legendary.size());
			int high = legendary.get(0).func_77394_a().func_77960_j(), low = legendary.get(1).func_77394_a().func_77960_j();
			assertTrue(high >= 5 && high <= 10 && low >= 0 && low <= 4);
			assertStack(legendary.get(0).func_77397_d(), Items.field_151043_k, 25);
			assertStack(legendary.get(1).func_77397_d(), Items.field_151043_k, 20);

			ItemStack named = roll(3, 0, seed).get(0).func_77397_d();
			// The item sold by level 3's first trade carries a custom name with a fixed formatting
			// prefix, and its metadata is below 8.
			assertTrue(named.func_82837_s() && named.func_82833_r().startsWith("§r§6"));
			assertTrue(named.func_77960_j() < 8);

			int fish = roll(4, 0, seed).get(0).func_77397_d().func_190916_E();
			assertTrue(fish >= 1 && fish <= 5);
		}
	}

	@Test
	public void flippersTakeOneOfTheBootsThatDoNotStack() {
		MerchantRecipe flippers = roll(5, 2, 0).get(0);
		assertStack(flippers.func_77394_a(), Items.field_151021_T, 1);
		assertStack(flippers.func_77397_d(), FantasticArmor.flippers, 1);
	}

	@Test
	public void noTradesOrHutWithoutTheCareer() {
		VillagerRegistry.VillagerCareer career = FantasticVillagers.fishermanCareer;
		int handlers = VillagerRegistry.instance().getVillageCreationHandlers().size();
		// The career is cleared only for this one call and restored in finally, so later tests
		// keep it even if registering throws.
		FantasticVillagers.fishermanCareer = null;
		try {
			FantasticVillagers.registerTradesAndHandler();
		} finally {
			FantasticVillagers.fishermanCareer = career;
		}
		// Without a career no village handler is added, and level 1 still holds exactly its 4
		// trades, none added a second time.
		assertEquals(handlers, VillagerRegistry.instance().getVillageCreationHandlers().size());
		assertEquals(4, career.getTrades(1).size());
	}
}
