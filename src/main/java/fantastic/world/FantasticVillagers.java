/*
 * Registers a custom villager profession and career, then attaches eighteen trade factories spread
 * across career levels 1 to 5, along with a village creation handler. registerProfession must run
 * before registerTradesAndHandler, because the latter returns without doing anything while
 * fishermanCareer is still null. Each nested class implements EntityVillager.ITradeList, and its
 * func_190888_a appends one or two MerchantRecipe entries to the list it is given. Any metadata,
 * count or name that varies is drawn from the Random passed in, so the same draws give the same
 * offers.
 */
package fantastic.world;

import fantastic.armor.FantasticArmor;
import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

public class FantasticVillagers {

	/**
	 * Set by registerProfession and only read in this class to build the career.
	 */
	public static VillagerProfession fishermanProfession;
	/**
	 * Shared static state: registerTradesAndHandler treats null here as "profession not registered
	 * yet" and skips all trade and handler setup.
	 */
	public static VillagerCareer fishermanCareer;
	/**
	 * TradePearlForNamedFish picks one entry uniformly with random.nextInt(FISH_NAMES.length);
	 * adding or removing names changes the range automatically.
	 */
	private static final String[] FISH_NAMES = new String[] {"§r§6Bertha", "§r§6Henrietta", "§r§6Eugene", "§r§6Agatha", "§r§6Sir Reginald","§r§6Lord Timberton", "§r§6Mr. Wiggles", "§r§6Maurice", "§r§6Agnes", "§r§6Millicent", "§r§6Beatrice", "§r§6Gertrude", "§r§6Mildred", "§r§6Myrtle", "§r§6Byron", "§r§6Luther", "§r§6Hugo", "§r§6Thaddeus", "§r§6Wilfred", "§r§6Helga", "§r§6Walder", "§r§6Waldo", "§r§6Madge", "§r§6Ethel", "§r§6Granny Stumps"};
	private static final String[] MOSSY_NAMES = new String[] {"§r§6Mossette", "§r§6Mossingsly", "§r§6Cookie Mosster", "§r§6Mossbert", "§r§6Sir Mossly", "§r§6Mossybottom"};
	
	/**
	* Adds villager profession and careers
	* Professions:
	* - Fisherman: Trades items for various fishing related stuff.
	**/
	
	public static void registerProfession() {
		fishermanProfession = new VillagerProfession("fantastic:fisherman", "fantastic:textures/models/mobs/fantastic_fisherman.png", "minecraft:textures/entity/zombie_villager/zombie_villager.png");
		// The career is bound to the profession created on the line above, so this order within
		// the method is required.
		fishermanCareer = new VillagerCareer(fishermanProfession, "fisherman");
	}
	
	public static void registerTradesAndHandler() {
		// Without this guard each addTrade call below would dereference a null career if
		// registerProfession had not run.
		if(fishermanCareer == null) return;

		// The first argument of addTrade is the career level; levels 1 to 4 each get up to four
		// factories and level 5 gets the three armor trades.
		fishermanCareer.addTrade(1, new TradePearlForEmerald());
		fishermanCareer.addTrade(1, new TradeEmeraldForPearl());
		fishermanCareer.addTrade(1, new TradePearlForFillet());
		fishermanCareer.addTrade(1, new TradePearlForBottle());
		fishermanCareer.addTrade(2, new TradeLegendaryForGold());
		fishermanCareer.addTrade(2, new TradeGoldForPearl());
		fishermanCareer.addTrade(2, new TradePearlForCooked());
		fishermanCareer.addTrade(2, new TradeShellForPearl());
		fishermanCareer.addTrade(3, new TradePearlForNamedFish());
		fishermanCareer.addTrade(3, new TradePearlForLobster());
		fishermanCareer.addTrade(3, new TradePearlForGuppy());
		fishermanCareer.addTrade(3, new TradePearlForStarfish());
		fishermanCareer.addTrade(4, new TradeGoldPearlForRandomFish());
		fishermanCareer.addTrade(4, new TradePearlForClaw());
		fishermanCareer.addTrade(4, new TradePearlForTail()); 
		fishermanCareer.addTrade(5, new TradeForGoggles()); 
		fishermanCareer.addTrade(5, new TradeForWetsuit()); 
		fishermanCareer.addTrade(5, new TradeForFlippers());
		
		// The handler is registered only after the career exists, so it is skipped whenever the
		// guard above returns early.
		VillagerRegistry.instance().registerVillageCreationHandler(new FishermanHandler());
	}

	static class TradePearlForEmerald implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// The two-argument MerchantRecipe takes the stack the player pays, then the stack the
			// villager gives: 5 pearls for 1 field_151166_bC.
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 5), new ItemStack(Items.field_151166_bC, 1)));
		}
	}

	static class TradeEmeraldForPearl implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// Combined with TradePearlForEmerald the rates differ: one field_151166_bC buys 3
			// pearls but costs 5 to get back.
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, 1), new ItemStack(FantasticItems.pearl, 3)));
		}
	}

	static class TradePearlForFillet implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 4), new ItemStack(FantasticItems.filletRaw, 10)));
		}
	}

	static class TradePearlForBottle implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 3), new ItemStack(Items.field_151069_bo, 1)));
		}
	}

	static class TradeLegendaryForGold implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// This factory adds two offers per call. The metadata 5 + nextInt(6) falls in 5..10
			// and pays 25 field_151043_k; the next line uses nextInt(5), giving 0..4 for 20.
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.legendaryFish, 1, 5 + random.nextInt(6)), new ItemStack(Items.field_151043_k, 25)));
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.legendaryFish, 1, random.nextInt(5)), new ItemStack(Items.field_151043_k, 20)));
		}
	}

	static class TradeGoldForPearl implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// 2 field_151043_k buy 8 pearls, a better rate than TradeEmeraldForPearl.
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151043_k, 2), new ItemStack(FantasticItems.pearl, 8)));
		}
	}

	static class TradePearlForCooked implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 6), new ItemStack(FantasticItems.filletCooked, 8)));
		}
	}

	static class TradeShellForPearl implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// The player pays 8 clamShell of a random metadata 0..3, so only shells of that one
			// variant are accepted for this offer.
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.clamShell, 8, random.nextInt(4)), new ItemStack(FantasticItems.pearl, 2)));
		}
	}
	
	static class TradePearlForNamedFish implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// Metadata 0..7 comes from the first draw, and the name index comes from a second draw
			// on the next line, so the variant and the name vary independently.
			ItemStack fish = new ItemStack(FantasticItems.largeFish, 1, random.nextInt(8));
			// For example, a draw of 4 for the name picks "§r§6Sir Reginald" and applies it to the
			// stack through func_151001_c before the recipe is built.
			fish.func_151001_c(FISH_NAMES[random.nextInt(FISH_NAMES.length)]);
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 16), fish));
		}
	}
	
	static class TradePearlForLobster implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// Fixed metadata 1 and a fixed name, so this offer is the same for every villager and
			// ignores random.
			ItemStack larry = new ItemStack(FantasticItems.lobster, 1, 1);
			larry.func_151001_c("§r§6Larry");
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 16), larry));
		}
	}
	
	static class TradePearlForGuppy implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// nextInt(9) gives metadata 0..8, one more variant than the largeFish range.
			ItemStack guppy = new ItemStack(FantasticItems.tinyFish, 1, random.nextInt(9));
			guppy.func_151001_c("§r§6Goobie");
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 16), guppy));
		}
	}
	
	static class TradePearlForStarfish implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// The dearest single-input trade: 32 pearls for metadata 6 only.
			ItemStack patrick = new ItemStack(FantasticItems.starfish, 1, 6);
			patrick.func_151001_c("§r§6Patrick");
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 32), patrick));
		}
	}
	
	static class TradeGoldPearlForRandomFish implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// The three-argument form takes two stacks the player pays, 4 field_151043_k and 4
			// pearls, then the result; the result count 1 + nextInt(5) is 1..5.
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151043_k, 4), new ItemStack(FantasticItems.pearl, 4), new ItemStack(FantasticItems.randomFish, 1 + random.nextInt(5))));
		}
	}

	static class TradePearlForClaw implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 4), new ItemStack(FantasticItems.clawCooked, 8)));
		}
	}

	static class TradePearlForTail implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(FantasticItems.pearl, 6), new ItemStack(FantasticItems.tailRaw, 8)));
		}
	}

	static class TradeForGoggles implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// All three armor trades need both input stacks at once; each pays 7 field_151043_k
			// plus one differing item for a single armor piece.
			recipeList.add(new MerchantRecipe(new ItemStack(Blocks.field_150359_w, 4), new ItemStack(Items.field_151043_k, 7), new ItemStack(FantasticArmor.goggles, 1)));
		}
	}

	static class TradeForWetsuit implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151027_R, 1), new ItemStack(Items.field_151043_k, 7), new ItemStack(FantasticArmor.wetsuit, 1)));
		}
	}

	static class TradeForFlippers implements EntityVillager.ITradeList {
		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151021_T, 1), new ItemStack(Items.field_151043_k, 7), new ItemStack(FantasticArmor.flippers, 1)));
		}
	}
}
