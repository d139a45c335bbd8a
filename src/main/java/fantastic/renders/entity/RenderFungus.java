/*
 * Draws the fungus fish mob. Each render call is cast to EntityFungus and passed to the base
 * RenderLiving pass, which calls back into the overridden hooks below. Before the model is drawn,
 * the GL matrix is scaled evenly by the entity's render size. The rotation hook then turns the
 * model and shifts it down by an amount that depends on that size, laying it on its side when
 * getIsOutOfWater returns 0 and the block beneath is not Blocks.field_150355_j. Any entity passed
 * in must be an EntityFungus, or the casts throw ClassCastException.
 */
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
    private static final ResourceLocation TEXTURE = new ResourceLocation("fantastic".toLowerCase() + ":textures/models/mobs/fungus_fish.png");
    /**
     * This runs after the super constructor returns, so it holds whatever the base class stored in
     * field_77045_g at that point; the cast fails unless that is a ModelBasicFish or null.
     */
    protected ModelBasicFish model = (ModelBasicFish) this.field_77045_g;

	public RenderFungus(RenderManager renderManagerIn, ModelBase modelBase, float shadowSize) {
		super(renderManagerIn, modelBase, shadowSize);
	}

	public void renderFungus(EntityFungus fungus, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The super call reaches the base implementation directly, so it does not loop back
		// through this class's func_76986_a override, which itself calls renderFungus.
		super.func_76986_a(fungus, x, y, z, entityYaw, partialTicks);
	}

	/**
	 * Both entry points lead into renderFungus, so the EntityFungus cast is made in one place per
	 * entry.
	 */
	public void doRenderLiving(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderFungus((EntityFungus)entity, x, y, z, entityYaw, partialTicks);
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderFungus((EntityFungus)entity, x, y, z, entityYaw, partialTicks);
	}

    protected ResourceLocation func_110775_a(Entity entity)
    {
    	return TEXTURE;
    }
    
    /**
     * Allows the render to do state modifications necessary before the model is rendered.
     */
    protected void func_77041_b(EntityLivingBase livingEntity, float partialTicks)
    {
        this.scaleFish((EntityFungus)livingEntity, partialTicks);
    }
    
    protected void scaleFish(EntityFungus fungus, float partialTicks) 
    {

        // The same value selects the translation branch in func_82430_a, which keeps scale and
        // vertical shift matched.
        float scale = fungus.getRenderSize();
        GL11.glScalef(scale, scale, scale);
    }

    protected void func_82430_a(EntityFungus fungus, float ageInTicks, float rotationYaw, float xRotation) 
    {
    	//lay the fish on its side when the block below it isn't water
            float zRotation = 1.0F;
            float partialTicks = xRotation;

            // The block checked is one below the floored entity position.
            if(fungus.getIsOutOfWater() == 0 && fungus.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(fungus.field_70165_t), (int)Math.floor(fungus.field_70163_u) - 1, (int)Math.floor(fungus.field_70161_v))).func_177230_c() != Blocks.field_150355_j)
            {
            	// xRotation is overwritten in both branches; its incoming partial ticks are kept above.
            	xRotation = 90 + fungus.field_70177_z;
            	// With field_70177_z at 30, for example, the x angle becomes 120 degrees while the
            	// z angle is 90.
            	zRotation = 90;
            }
            else
            {
            	xRotation = 0.0F;
            	zRotation = 0.0F;
            }

            // The z rotation is issued first, so in OpenGL's matrix order it is applied to the
            // vertices after the x rotation. In the else branch both angles are 0 and the model is
            // not rotated.
            GL11.glRotatef(zRotation, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(xRotation, 1.0F, 0.0F, 0.0F);
            // These are exact float comparisons, so only sizes equal to these literals pick a
            // branch. A size of 1.8 shifts y by -2.52, 1.3 by -1.56, 1.0 by -1.0 and 0.8 by -0.72.
            // Any other size, say 0.5, falls to the last branch and shifts by -0.35.
            if(fungus.getRenderSize() == 1.8F)
            	GL11.glTranslatef(0.0F, 1.4F * -fungus.getRenderSize(), 0.0F);
            else if(fungus.getRenderSize() == 1.3F)
            	GL11.glTranslatef(0.0F, 1.2F * -fungus.getRenderSize(), 0.0F);
            else if(fungus.getRenderSize() == 1.0F)
            	GL11.glTranslatef(0.0F, 1.0F * -fungus.getRenderSize(), 0.0F);
            else if(fungus.getRenderSize() == 0.8F)
            	GL11.glTranslatef(0.0F, 0.9F * -fungus.getRenderSize(), 0.0F);
            else
            	GL11.glTranslatef(0.0F, -0.7F * fungus.getRenderSize(), 0.0F);
            // The base call receives the incoming partial ticks as its last argument.
            super.func_77043_a(fungus, ageInTicks, rotationYaw, partialTicks);
    }

    

    protected void func_77043_a(EntityLivingBase livingEntity, float ageInTicks, float rotationYaw, float partialTicks)
    {
        // Sends the base rotation hook into func_82430_a, whose fourth parameter receives
        // partialTicks under the name xRotation.
        this.func_82430_a((EntityFungus)livingEntity, ageInTicks, rotationYaw, partialTicks);
    }
    
    
}
