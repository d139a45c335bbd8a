/*
 * Food item that can roll one potion effect and hands back an Items.field_151054_z stack when the
 * last item of the stack is eaten. setPotionEffect and setAlwaysEdible configure an instance
 * through chained calls, and their fields are read later during use. func_77659_a starts use only
 * when player.func_71043_e accepts alwaysEdible. func_77654_b then shrinks the stack, feeds a
 * player user, plays a sound and calls func_77849_c for the effect roll.
 */
package fantastic.items;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class ItemFinSoup extends ItemFood
{
	
    /**
     * Passed to player.func_71043_e; false until setAlwaysEdible or func_77848_i runs.
     */
    private boolean alwaysEdible;
    /**
     * A value of 0 or below disables the effect roll, and 0 is the default.
     */
    private int potionId;
    /**
     * Multiplied by 20 when the effect is built, so 30 here becomes 600.
     */
    private int potionDuration;
    private int potionAmplifier;
    /**
     * Compared with a random float in [0, 1): 1.0 always passes and 0.0 never does.
     */
    private float potionEffectProbability;

    public ItemFinSoup(int amount, float saturation, boolean isWolfFood)
    {
        super(amount, saturation, isWolfFood);
        this.func_77625_d(1);
        this.func_77637_a(FantasticItems.tabFantastic);
    }

    public ItemFinSoup(int amount, boolean isWolfFood)
    {
        // Uses a fixed saturation of 0.6F.
        this(amount, 0.6F, isWolfFood);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving)
    {
        // Shrinks first so an emptied stack can be swapped for the Items.field_151054_z stack at
        // the end.
        stack.func_190918_g(1);
        ItemStack bowl = new ItemStack(Items.field_151054_z, 1);

        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)entityLiving;
            player.func_71024_bL().func_75122_a(this.func_150905_g(stack), this.func_150906_h(stack));
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        }

        this.func_77849_c(stack, world, entityLiving instanceof EntityPlayer ? (EntityPlayer)entityLiving : null);
        // If that was the last item the caller gets a new one-item Items.field_151054_z stack;
        // otherwise the shrunk stack is returned and nothing extra is given.
        return stack.func_190926_b() ? bowl : stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
    {
        // Applies only when world.field_72995_K is false, potionId is positive and the roll falls
        // below potionEffectProbability.
        if (!world.field_72995_K && potionId > 0 && world.field_73012_v.nextFloat() < potionEffectProbability)
        {
            player.func_70690_d(new PotionEffect(Potion.func_188412_a(potionId), potionDuration * 20, potionAmplifier));
        }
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
    	ItemStack itemstack = player.func_184586_b(hand);

        // SUCCESS is returned whether or not use actually started.
        if (player.func_71043_e(alwaysEdible))
        {
            player.func_184598_c(hand);
        }

        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

    /**
     * Returns this so the setters can be chained at registration.
     */
    public ItemFinSoup setPotionEffect(int id, int duration, int amplifier, float probability)
    {
        potionId = id;
        potionDuration = duration;
        potionAmplifier = amplifier;
        potionEffectProbability = probability;
        return this;
    }

    public ItemFinSoup setAlwaysEdible()
    {
        alwaysEdible = true;
        return this;
    }
    
	/**
	 * Routes the inherited setter to setAlwaysEdible so this class's own alwaysEdible field is the
	 * one set.
	 */
	public ItemFood func_77848_i()
    {
		return this.setAlwaysEdible();
    }

}
