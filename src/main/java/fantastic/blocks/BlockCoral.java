/*
 * Plain block that only sets a sound type, the mod's creative tab and a value of 1.0 through
 * func_149715_a.
 */
package fantastic.blocks;

import fantastic.items.FantasticItems;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockCoral extends Block {
	public BlockCoral(Material material) {
		super(material);
        func_149672_a(SoundType.field_185849_b);
		func_149647_a(FantasticItems.tabFantastic);
        func_149715_a(1.0f);
	}
}
