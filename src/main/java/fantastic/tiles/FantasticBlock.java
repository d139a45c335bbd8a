package fantastic.tiles;

import fantastic.items.FantasticItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Base for every block in this mod; sets a shared material and creative tab.
 */
public class FantasticBlock extends Block {
	public FantasticBlock() {
		super(Material.field_151576_e);
		//add this block to the fantastic creative tab
		func_149647_a(FantasticItems.tabFantastic);
	}
	
	
}
