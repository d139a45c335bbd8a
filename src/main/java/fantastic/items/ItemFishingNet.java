package fantastic.items;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Durable single-stack item (64 uses) whose use only plays the eating animation.
 */
public class ItemFishingNet extends Item
{

    public ItemFishingNet()
    {
		super();
	    this.func_77637_a(FantasticItems.tabFantastic);
	    this.func_77655_b("fishing_net");
	    this.func_77656_e(64);
	    this.func_77625_d(1);
    }

	/**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.EAT;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed.
     */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        player.func_184598_c(hand);
        // Always SUCCESS with the held stack unchanged.
        return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
    
    @SideOnly(Side.CLIENT)
	 public boolean func_77662_d()
	 {
	 	return true;
	 }
    
	public ItemStack func_77654_b(ItemStack itemstack, World world, EntityLivingBase entity)
	{
		// Finishing the use returns the stack untouched: nothing is consumed and no durability is
		// lost.
		return itemstack;
	}

}
