/*
 * Lets a player put an EntityCreepedo into the world in one of two ways: by using the item on a
 * block face, or by aiming at a block of Material.field_151586_h. Both paths build the entity with
 * getDamage plus one, centre it on a block and spawn it. They then round its yaw to a quarter turn
 * and take one item unless player.field_71075_bZ.field_75098_d is set. The func_77952_i value
 * indexes Names.CreeperFish_UnlocalizedName for the name key. The tab listing adds one stack per
 * entry of that same array, so the array length bounds the indexes in use.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityCreepedo;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCreeperFish extends Item
{
    public ItemCreeperFish()
    {
        super();
        this.func_77625_d(16);
        this.func_77637_a(FantasticItems.tabFantastic);
        this.func_77627_a(true);
    }
 
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> info, ITooltipFlag flag)
    {
        // Three fixed lines are looked up through I18n, the same for every stack whatever its
        // damage.
        info.add(I18n.func_135052_a("fantastic.creepedo.tooltip1"));
        info.add(I18n.func_135052_a("fantastic.creepedo.tooltip2"));
        info.add(I18n.func_135052_a("fantastic.creepedo.tooltip3"));
    }
 
    @Override
    public String func_77667_c(ItemStack itemstack)
    {
        // Usable index values run from 0 to the array length minus one, matching the stacks the
        // tab listing creates.
        return "item." + Names.CreeperFish_UnlocalizedName[itemstack.func_77952_i()];
    }
 
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
 
        // Returns SUCCESS at once when world.field_72995_K is true, so spawning and item use
        // happen only when it is false.
        if (world.field_72995_K)
        {
            return EnumActionResult.SUCCESS;
            
        }
        else
        {
        	ItemStack itemstack = player.func_184586_b(hand);
            Block block = world.func_180495_p(pos).func_177230_c();
            // The spawn block is pos shifted by facing, so the creepedo appears in front of the
            // clicked face rather than inside the clicked block.
            BlockPos blockpos = pos.func_177972_a(facing);
            double yOffset = 0.0D;
 
            // A half-block lift applies only when the top face was clicked and func_149717_k of
            // the clicked state returns 11; any other face or value leaves yOffset at 0.
            if (facing == EnumFacing.UP && block != null && block.func_149717_k(world.func_180495_p(pos)) == 11)
            {
                yOffset = 0.5D;
            }
 
            // The variant is getDamage plus one, so damage 0 gives 1 and damage 2 gives 3.
            EntityCreepedo entity = new EntityCreepedo(world, player, this.getDamage(itemstack) + 1);
            // X and Z get 0.5 added to sit at the block centre; the player's field_70177_z is the
            // first angle and 0 the second.
            entity.func_70012_b(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + yOffset, blockpos.func_177952_p() + 0.5D, player.field_70177_z, 0.0F);
            world.func_72838_d(entity);
            // The yaw is rounded to the nearest quarter turn, masked to 0..3, then shifted back
            // one step. For 100 the quotient 1.11 plus 0.5 floors to 1, giving (1 - 1) * 90 = 0.
            // For -90 it floors to -1, masks to 3 and gives 180. The result is always -90, 0, 90
            // or 180.
            entity.field_70177_z = ((MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) - 1) * 90;
            entity.setHasNotSpawned(false);
 
            if (!player.field_71075_bZ.field_75098_d)
            {
                itemstack.func_190918_g(1);
            }
 
            return EnumActionResult.SUCCESS;
        }
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);

        if (world.field_72995_K)
        {
        	return new ActionResult(EnumActionResult.PASS, itemstack);
        }
        else
        {
        	
    		// func_77621_a is called with true; a null result ends with PASS and the stack
    		// untouched.
    		RayTraceResult rayTraceResult = this.func_77621_a(world, player, true);
 
            if (rayTraceResult == null)
            {
                return new ActionResult(EnumActionResult.PASS, itemstack);
            }
            else
            {
                if (rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK)
                {
                    BlockPos blockPos = rayTraceResult.func_178782_a();
 
                    // Either permission check failing returns PASS before anything is spawned.
                    if (!world.func_175660_a(player, blockPos))
                    {
                    	return new ActionResult(EnumActionResult.PASS, itemstack);
                    }
 
                    if (!player.func_175151_a(blockPos, rayTraceResult.field_178784_b, itemstack))
                    {
                    	return new ActionResult(EnumActionResult.PASS, itemstack);
                    }
 
                    // Unlike the block-face path, the spawn uses the hit block's own position with
                    // no neighbour shift and no half-block lift.
                    if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151586_h)
                    {
                    	 EntityCreepedo entity = new EntityCreepedo(world, player, this.getDamage(itemstack) + 1);
                    	 // As in block placement, the creepedo stands at the block's centre.
                    	 entity.func_70012_b(blockPos.func_177958_n() + 0.5D, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5D, player.field_70177_z, 0.0F);
                    	 world.func_72838_d(entity);
                    	 // Same quarter-turn rounding as in func_180614_a.
                    	 entity.field_70177_z = ((MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) - 1) * 90;
                    	 entity.setHasNotSpawned(false);                   	
                    	 if (!player.field_71075_bZ.field_75098_d)
                    	 {
                    	     itemstack.func_190918_g(1);
                    	 }
                    	 return new ActionResult(EnumActionResult.SUCCESS, itemstack);
                    }
                }
 
                // A hit that is not BLOCK, or a block of any other material, ends here with PASS.
                return new ActionResult(EnumActionResult.PASS, itemstack);
            }
        }
    }
    
    //one stack per subtype in this item's creative tab
    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list){
        if(tab == this.func_77640_w()){
            // Loops over ICON, which is the same array used for names, so every listed index has a
            // name entry.
            for(int i = 0; i < ICON.length; i++){
                list.add(new ItemStack(this, 1, i));
            }
        }
    }
    
    
    /**
     * Its length sets how many subtype stacks func_150895_a lists.
     */
    private static final String[] ICON = Names.CreeperFish_UnlocalizedName;
}
