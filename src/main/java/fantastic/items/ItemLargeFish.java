/*
 * Turns a held stack into a fish entity drawn at render size 1.3, with the stack's func_77952_i
 * value choosing one of fourteen variants. func_180614_a spawns in the block beside the clicked
 * face, and func_77659_a ray-traces and spawns only inside a water block the player may act on.
 * Both pass the stack to spawnFish, which builds, places and adds the entity, then shrinks the
 * stack by one unless the player's field_75098_d flag is set.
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

public class ItemLargeFish extends Item {
	private static final String[] ICON = Names.LargeFish_UnlocalizedName;
	public ItemLargeFish() {
		super();
		func_77625_d(1);
		func_77637_a(FantasticItems.tabFish);
		func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// The variant index is used directly as an array index, so a value at or past the array's
		// length throws ArrayIndexOutOfBoundsException.
		return "item." + Names.LargeFish_UnlocalizedName[itemStack.func_77952_i()];
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// With field_72995_K set, it reports SUCCESS and spawns nothing; the entity is only
		// created on the else branch.
		if (world.field_72995_K)
			return EnumActionResult.SUCCESS;
		else {
			//Raises the spawn position by half a block when used on top of a block with light opacity 11.
			IBlockState iblockstate = world.func_180495_p(pos);
	        Block block = iblockstate.func_177230_c();
			// The target is the neighbour across the clicked face, e.g. clicking the top of
			// (3,64,7) gives (3,65,7).
			BlockPos newPos = pos.func_177972_a(side);
			double yOffset = 0.0D;

	        // Only the UP face can raise the spawn; on any other face yOffset stays 0 and the fish
	        // sits at the base of the neighbour block.
	        if (side == EnumFacing.UP && (block != null && iblockstate.getLightOpacity(world, pos) == 11))
	            yOffset = 0.5D;

			ItemStack itemstack = player.func_184586_b(hand);
			// Returns PASS when spawnFish rejects the variant index, in which case nothing spawns
			// and the stack keeps its count.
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
			
			if (raytraceresult == null)
				return new ActionResult(EnumActionResult.PASS, itemstack);
			else {
				if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
					BlockPos blockPos = raytraceresult.func_178782_a();
					// Both the world check and the player check on the hit face must pass; if
					// either fails, nothing spawns.
					if (!world.func_175660_a(player, blockPos) || !player.func_175151_a(blockPos, raytraceresult.field_178784_b, itemstack))
						return new ActionResult(EnumActionResult.PASS, itemstack);
					IBlockState iblockstate = world.func_180495_p(blockPos);
					// Unlike func_180614_a, the fish goes into the hit water block itself, with no
					// vertical offset.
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
     * Returns true only once an entity has been added to the world; metadata outside 0 to 13
     * returns false before anything is created or consumed.
     */
    private boolean spawnFish(World world, int metadata, BlockPos pos, double verticalOffset, ItemStack itemstack, EntityPlayer player) {
    	Entity entity = null;
    	
    	switch (metadata) {
    		// Indices 0 to 5 share EntityBasicFish and pass metadata on to it; 11 and 12 both
    		// build EntitySalmon, told apart by the last argument.
    		case 0:		case 1:		case 2:		case 3:		case 4:		case 5:	
    			entity = new EntityBasicFish(world, metadata, 4);
    			((EntityBasicFish)entity).setRenderSize(1.3F);
    	    	break;
    		case 6:
    			entity = new EntityCaveFish(world, 4);
    			((EntityCaveFish)entity).setRenderSize(1.3F);
    			break;
    		case 7:
    			entity = new EntityFeeder(world, 4);
    			((EntityFeeder)entity).setRenderSize(1.3F);
    			break;
    		case 8:
    			entity = new EntityMossy(world, 4);
    			((EntityMossy)entity).setRenderSize(1.3F);
    			break;
    		case 9:
    			entity = new EntityTuna(world, 1);
    			((EntityTuna)entity).setRenderSize(1.3F);
    			break;
    		case 10:
    			entity = new EntityCatfish(world, 1);
    			((EntityCatfish)entity).setRenderSize(1.3F);
    			break;
    		case 11:
    			entity = new EntitySalmon(world, 4, 0);
    			((EntitySalmon)entity).setRenderSize(1.3F);
    			break;
    		case 12:
    			entity = new EntitySalmon(world, 4, 1);
    			((EntitySalmon)entity).setRenderSize(1.3F);
    			break;
    		case 13:
    			entity = new EntityFungus(world, 4);
    			((EntityFungus)entity).setRenderSize(1.3F);
    			break;
    		
        	default:
        		return false;
    	}
    	
        if (entity != null) {
        	// Centres the entity horizontally by adding 0.5 to x and z, and adds verticalOffset to
        	// y, e.g. pos (3,65,7) with offset 0.5 gives (3.5,65.5,7.5).
        	entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + verticalOffset, pos.func_177952_p() + 0.5D);
            
            // Entity is the declared type, so each class is tested and cast separately to clear
            // its hasNotSpawned flag.
            if (entity instanceof EntityBasicFish) ((EntityBasicFish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityCaveFish) ((EntityCaveFish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityFeeder) ((EntityFeeder)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityMossy) ((EntityMossy)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityTuna) ((EntityTuna)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityCatfish) ((EntityCatfish)entity).setHasNotSpawned(false);
        	if (entity instanceof EntitySalmon) ((EntitySalmon)entity).setHasNotSpawned(false);
        	if (entity instanceof EntityFungus) ((EntityFungus)entity).setHasNotSpawned(false);
        	
            // Runs before func_72838_d, so the entity enters the world already carrying the
            // stack's func_82833_r.
            if (itemstack.func_82837_s())
                entity.func_96094_a(itemstack.func_82833_r());
            
            world.func_72838_d(entity);
            
            // The stack is shrunk only after the entity is added, and only when field_75098_d on
            // the player's field_71075_bZ is false.
            if (!player.field_71075_bZ.field_75098_d)
            	itemstack.func_190918_g(1);
        
            return true;
        }
        else 
        	return false;
        
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Only the tab set in the constructor gets entries: one size-1 stack per ICON index, e.g.
        // a 14-entry array yields damage values 0 to 13.
        if (tab == func_77640_w()) {
        	for (int i = 0; i < ICON.length; i++)
        		subItems.add(new ItemStack(this, 1, i));
        }
    }
}
