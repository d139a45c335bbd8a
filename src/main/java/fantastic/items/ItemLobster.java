/*
 * Turns a held stack into an EntityLobster whose variant is the stack's damage value.
 * func_180614_a spawns in the block beside the clicked face, and func_77659_a ray-traces and
 * spawns inside a hit water block the player may act on. Each path repeats the same steps inline:
 * centre the lobster, clear hasNotSpawned, copy func_82833_r when func_82837_s holds, add it to
 * the world and shrink the stack unless field_75098_d is set.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityLobster;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemLobster extends Item {
	private static final String[] ICON = Names.Lobster_UnlocalizedName;
	public ItemLobster() {
		super();
		func_77625_d(1);
		func_77637_a(FantasticItems.tabFish);
		func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// A damage value at or past the array's length throws ArrayIndexOutOfBoundsException.
		return "item." + Names.Lobster_UnlocalizedName[itemStack.func_77952_i()];
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// The lobster is spawned only when field_72995_K is clear, but SUCCESS is returned on both
		// branches.
		if (!world.field_72995_K) {
			//Raises the spawn position by half a block when used on top of a block with light opacity 11.
			IBlockState iblockstate = world.func_180495_p(pos);
	        Block block = iblockstate.func_177230_c();
			// The neighbour across the clicked face, e.g. the top of (3,64,7) gives (3,65,7).
			BlockPos newPos = pos.func_177972_a(side);
			double yOffset = 0.0D;

	        if (side == EnumFacing.UP && (block != null && iblockstate.getLightOpacity(world, pos) == 11))
	            yOffset = 0.5D;

	        ItemStack itemstack = player.func_184586_b(hand);
			// The damage value goes straight to the constructor, so no variant is refused here,
			// unlike in the fish items.
			EntityLobster entity = new EntityLobster(world, getDamage(itemstack));
	        
	        // x and z get +0.5 to centre the lobster; y gets yOffset, e.g. (3,65,7) above an
	        // opacity-11 top becomes (3.5,65.5,7.5).
	        entity.func_70107_b(newPos.func_177958_n() + 0.5D, newPos.func_177956_o() + yOffset, newPos.func_177952_p() + 0.5D);
			entity.setHasNotSpawned(false);
            
            if (itemstack.func_82837_s()) {
                entity.func_96094_a(itemstack.func_82833_r());
            }
    		world.func_72838_d(entity);
	        if (!player.field_71075_bZ.field_75098_d) {
	            itemstack.func_190918_g(1);
	        }
		}

        return EnumActionResult.SUCCESS;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		if (world.field_72995_K)
			return new ActionResult(EnumActionResult.PASS, itemstack);
		else {
			RayTraceResult raytraceresult = this.func_77621_a(world, player, true);
			
			if (raytraceresult == null)
				return new ActionResult(EnumActionResult.PASS, itemstack);
			else {
				if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
					BlockPos blockPos = raytraceresult.func_178782_a();
					// Either refusal, from the world or from the player for the hit face, ends in
					// PASS with no spawn.
					if (!world.func_175660_a(player, blockPos) || !player.func_175151_a(blockPos, raytraceresult.field_178784_b, itemstack))
						return new ActionResult(EnumActionResult.PASS, itemstack);
					IBlockState iblockstate = world.func_180495_p(blockPos);
					if (iblockstate.func_185904_a() == Material.field_151586_h) {
				        EntityLobster entity = new EntityLobster(world, getDamage(itemstack));
				        
				        // Uses the hit water block itself and adds nothing to y, unlike
				        // func_180614_a, which uses the neighbour and may add 0.5.
				        entity.func_70107_b(blockPos.func_177958_n() + 0.5D, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5D);
						entity.setHasNotSpawned(false);
			            
			            if (itemstack.func_82837_s()) {
			                entity.func_96094_a(itemstack.func_82833_r());
			            }
			    		world.func_72838_d(entity);
				        if (!player.field_71075_bZ.field_75098_d) {
				            itemstack.func_190918_g(1);
				        }
				        
				        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
					}
				}
			}
			
			// Reached for non-block hits and non-water blocks.
			return new ActionResult(EnumActionResult.PASS, itemstack);
		}
	}

    @SideOnly(Side.CLIENT)
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // One size-1 stack per ICON index, only for the tab set in the constructor.
        if (tab == func_77640_w()) {
        	for (int i = 0; i < ICON.length; i++)
        		subItems.add(new ItemStack(this, 1, i));
        }
    }
}
