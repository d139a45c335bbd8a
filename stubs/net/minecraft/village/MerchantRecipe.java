// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack buy1, buy2, sell;

    /**
     * No use counts are kept here, while the real three-stack constructor starts the trade at 0
     * uses of 7.
     */
    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        this.buy1 = buy1;
        this.buy2 = buy2;
        this.sell = sell;
    }

    public MerchantRecipe(ItemStack buy, ItemStack sell) {
        this(buy, ItemStack.field_190927_a, sell);
    }

    public ItemStack func_77394_a() { return buy1; }

    public ItemStack func_77396_b() { return buy2; }

    public ItemStack func_77397_d() { return sell; }
}
