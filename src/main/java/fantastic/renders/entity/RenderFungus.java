package fantastic.renders.entity;

import fantastic.entities.EntityFungus;
import fantastic.renders.models.ModelBasicFish;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

public class RenderFungus extends RenderLiving
{
    private static final ResourceLocation texture1 = new ResourceLocation("fantastic".toLowerCase() + ":textures/models/mobs/fungus_fish.png");
    /**
     * Field initializers run after the super constructor, so this reads the model passed in;
     * anything other than a ModelBasicFish throws ClassCastException.
     */
    protected ModelBasicFish model = (ModelBasicFish) this.field_77045_g;

	public RenderFungus(RenderManager renderManagerIn, ModelBase modelBase, float shadowSize) {
		super(renderManagerIn, modelBase, shadowSize);
	}

	public void renderFungus(EntityFungus fungus, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Calls the super version directly, because this class's own func_76986_a routes back here
		// and would recurse without end.
		super.func_76986_a(fungus, x, y, z, entityYaw, partialTicks);
	}

	public void doRenderLiving(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderFungus((EntityFungus)entity, x, y, z, entityYaw, partialTicks);
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// The cast is unconditional, so this renderer must only receive EntityFungus instances.
		renderFungus((EntityFungus)entity, x, y, z, entityYaw, partialTicks);
	}

    protected ResourceLocation func_110775_a(Entity entity)
    {
    	return texture1;
    }
    
    /**
     * Allows the render to do state modifications necessary before the model is rendered.
     */
    protected void func_77041_b(EntityLivingBase livingEntity, float partialTicks)
    {
        this.scaleFish((EntityFungus)livingEntity, partialTicks);
    }
    
    protected void scaleFish(EntityFungus par1EntityFungus, float partialTicks) 
    {

        // The same factor goes on all three axes; a render size of 1.3 draws the model 1.3 times
        // as large.
        float scale = par1EntityFungus.getRenderSize();
        GL11.glScalef(scale, scale, scale);
    }

    protected void func_82430_a(EntityFungus par1EntityFungus, float par2, float par3, float par4) 
    {
    	//lay the fish on its side when the block below it isn't water
            float f1 = 1.0F;
            float partialTicks = par4;

            // The block checked is one below the floored entity position.
            if(par1EntityFungus.getIsOutOfWater() == 0 && par1EntityFungus.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(par1EntityFungus.field_70165_t), (int)Math.floor(par1EntityFungus.field_70163_u) - 1, (int)Math.floor(par1EntityFungus.field_70161_v))).func_177230_c() != Blocks.field_150355_j)
            {
            	// par4 is overwritten in both branches; its incoming partial ticks are kept above.
            	par4 = 90 + par1EntityFungus.field_70177_z;
            	f1 = 90;
            }
            else
            {
            	par4 = 0.0F;
            	f1 = 0.0F;
            }

            GL11.glRotatef(f1, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(par4, 1.0F, 0.0F, 0.0F);
            // These are exact float matches, so only these four literals get their own factor. For
            // example, 1.8 shifts Y by -2.52, 0.8 by -0.72, and 0.5 falls through to -0.35.
            if(par1EntityFungus.getRenderSize() == 1.8F)
            	GL11.glTranslatef(0.0F, 1.4F * -par1EntityFungus.getRenderSize(), 0.0F);
            else if(par1EntityFungus.getRenderSize() == 1.3F)
            	GL11.glTranslatef(0.0F, 1.2F * -par1EntityFungus.getRenderSize(), 0.0F);
            else if(par1EntityFungus.getRenderSize() == 1.0F)
            	GL11.glTranslatef(0.0F, 1.0F * -par1EntityFungus.getRenderSize(), 0.0F);
            else if(par1EntityFungus.getRenderSize() == 0.8F)
            	GL11.glTranslatef(0.0F, 0.9F * -par1EntityFungus.getRenderSize(), 0.0F);
            else
            	GL11.glTranslatef(0.0F, -0.7F * par1EntityFungus.getRenderSize(), 0.0F);
            // The base call receives the incoming partial ticks as its last argument.
            super.func_77043_a(par1EntityFungus, par2, par3, partialTicks);
    }

    

    protected void func_77043_a(EntityLivingBase par1EntityLivingBase, float par2, float par3, float par4)
    {
        this.func_82430_a((EntityFungus)par1EntityLivingBase, par2, par3, par4);
    }
    
    
}
