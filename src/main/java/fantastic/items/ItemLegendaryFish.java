/*
 * Creates a fish entity at render size 1.8 from a held stack, picking the variant from the stack's
 * func_77952_i value. A click on a block face goes through func_180614_a, which targets the
 * adjacent block. A plain use goes through func_77659_a, which acts only on a ray-traced water
 * block. Both paths hand the stack to spawnFish, which spawns the entity and consumes one item
 * unless the player's field_75098_d flag is set.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityBasicFish;
import fantastic.entities.EntityCatfish;
import fantastic.entities.EntityCaveFish;
import fantastic.entities.EntityFeeder;
import fantastic.entities.EntityFungus;
import fantastic.entities.EntityMossy;
import fantastic.entities.EntitySalmon;
import fantastic.entities.EntityTuna;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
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

public class ItemLegendaryFish extends Item {
	/**
	 * func_77667_c indexes this same array; here only its length matters, fixing how many stacks
	 * func_150895_a adds.
	 */
	private static final String[] ICON = Names.LegendaryFish_UnlocalizedName;
	public ItemLegendaryFish() {
		super();
		func_77625_d(1);
		func_77637_a(FantasticItems.tabFish);
		func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// There is no bounds handling: a func_77952_i value equal to or above the array length
		// throws ArrayIndexOutOfBoundsException.
		return "item." + Names.LegendaryFish_UnlocalizedName[itemStack.func_77952_i()];
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// With field_72995_K set, nothing is spawned, yet SUCCESS is still returned.
		if (world.field_72995_K)
			return EnumActionResult.SUCCESS;
		else {
			//Raises the spawn position by half a block when used on top of a block with light opacity 11.
			IBlockState iblockstate = world.func_180495_p(pos);
	        Block block = iblockstate.func_177230_c();
			// The spawn goes into the block on the far side of the clicked face; a click on the
			// north face of (0,70,0) gives (0,70,-1).
			BlockPos newPos = pos.func_177972_a(side);
			double yOffset = 0.0D;

	        // yOffset becomes 0.5 only for the UP face; spawnFish adds it to the block's y
	        // coordinate.
	        if (side == EnumFacing.UP && (block != null && iblockstate.getLightOpacity(world, pos) == 11))
	            yOffset = 0.5D;

			ItemStack itemstack = player.func_184586_b(hand);
			// If spawnFish returns false for an unknown variant, PASS is returned and the stack is
			// left as it was.
			if (spawnFish(world, itemstack.func_77952_i(), newPos, yOffset, itemstack, player))
				return EnumActionResult.SUCCESS;
			else 
				return EnumActionResult.PASS;
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		if (world.field_72995_K)
			return new ActionResult(EnumActionResult.PASS, itemstack);
		else {
			RayTraceResult raytraceresult = this.func_77621_a(world, player, true);
			
			// A null trace result and, further down, a non-block hit or non-water block all end in
			// PASS.
			if (raytraceresult == null)
				return new ActionResult(EnumActionResult.PASS, itemstack);
			else {
				if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
					BlockPos blockPos = raytraceresult.func_178782_a();
					// Either refusal, from the world on the position or from the player on the hit
					// face with this stack, stops the spawn.
					if (!world.func_175660_a(player, blockPos) || !player.func_175151_a(blockPos, raytraceresult.field_178784_b, itemstack))
						return new ActionResult(EnumActionResult.PASS, itemstack);
					IBlockState iblockstate = world.func_180495_p(blockPos);
					// Only a block whose material is Material.field_151586_h qualifies; the fish
					// spawns inside it with offset 0.
					if (iblockstate.func_185904_a() == Material.field_151586_h) {
						if (!spawnFish(world, itemstack.func_77952_i(), blockPos, 0.0D, itemstack, player))
							return new ActionResult(EnumActionResult.PASS, itemstack);
						
						return new ActionResult(EnumActionResult.SUCCESS, itemstack);
					}
				}
			}
			
			return new ActionResult(EnumActionResult.PASS, itemstack);
		}
	}

    /**
     * Gives true after the entity joins the world; for a variant outside 0 to 13, it returns false
     * with the stack untouched.
     */
    private boolean spawnFish(World world, int metadata, BlockPos pos, double verticalOffset, ItemStack itemstack, EntityPlayer player) {
    	Entity entity = null;
    	
    	switch (metadata) {
    		// Variants 0 to 5 share EntityBasicFish with metadata passed through; 11 and 12 both
    		// use EntitySalmon and differ in the last argument.
    		case 0:		case 1:		case 2:		case 3:		case 4:		case 5:	
    			entity = new EntityBasicFish(world, metadata, 3);
    			((EntityBasicFish)entity).setRenderSize(1.8F);
    	    	break;
    		case 6:
    			entity = new EntityCaveFish(world, 3);
    			((EntityCaveFish)entity).setRenderSize(1.8F);
    			break;
    		case 7:
    			entity = new EntityFeeder(world, 3);
    			((EntityFeeder)entity).setRenderSize(1.8F);
    			break;
    		case 8:
    			entity = new EntityMossy(world, 3);
    			((EntityMossy)entity).setRenderSize(1.8F);
    			break;
    		case 9:
    			entity = new EntityTuna(world, 1);
    			((EntityTuna)entity).setRenderSize(1.8F);
    			break;
    		case 10:
    			entity = new EntityCatfish(world, 1);
    			((EntityCatfish)entity).setRenderSize(1.8F);
    			break;
    		case 11:
    			entity = new EntitySalmon(world, 3, 0);
    			((EntitySalmon)entity).setRenderSize(1.8F);
    			break;
    		case 12:
    			entity = new EntitySalmon(world, 3, 1);
    			((EntitySalmon)entity).setRenderSize(1.8F);
    			break;
    		case 13:
    			entity = new EntityFungus(world, 3);
    			((EntityFungus)entity).setRenderSize(1.8F);
    			break;
    		
        	default:
        		return false;
    	}
    	
        if (entity != null) {
        	// Block centre on x and z plus verticalOffset on y, e.g. (2,63,5) with offset 0
        	// becomes (2.5,63.0,5.5).
        	entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + verticalOffset, pos.func_177952_p() + 0.5D);
            
            // Each setHasNotSpawned call needs its own instanceof test and cast, because entity is
            // declared as Entity.
            if (entity instanceof EntityBasicFish) ((EntityBasicFish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityCaveFish) ((EntityCaveFish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityFeeder) ((EntityFeeder)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityMossy) ((EntityMossy)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityTuna) ((EntityTuna)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityCatfish) ((EntityCatfish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntitySalmon) ((EntitySalmon)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityFungus) ((EntityFungus)entity).setHasNotSpawned(false);
        	
            if (itemstack.func_82837_s())
                entity.func_96094_a(itemstack.func_82833_r());
            
            world.func_72838_d(entity);
            
            // One item is removed after spawning, skipped when the field_75098_d flag of the
            // player's field_71075_bZ is set.
            if (!player.field_71075_bZ.field_75098_d)
            	itemstack.func_190918_g(1);
        
            return true;
        }
        else 
        	return false;
        
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Lists variants only for the tab set in the constructor, adding stacks of size 1 with
        // damage 0 up to ICON.length minus 1.
        if (tab == func_77640_w()) {
        	for (int i = 0; i < ICON.length; i++)
        		subItems.add(new ItemStack(this, 1, i));
        }
    }
}
