/*
 * Draws the mossy feeder mob by casting each entity to EntityMossy and handing it to
 * RenderLiving's base pass, which calls the hooks overridden here. The pre-render hook scales the
 * GL matrix evenly by getRenderSize. The rotation hook turns the model 90 degrees onto its side
 * when getIsOutOfWater is 0 and the block one below is not Blocks.field_150355_j. It then lowers
 * the model by a size-dependent offset before calling the base rotation. Passing any other entity
 * type throws ClassCastException at the casts.
 */
package fantastic.renders.entity;

import fantastic.entities.EntityMossy;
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

public class RenderMossy extends RenderLiving
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("fantastic".toLowerCase() + ":textures/models/mobs/mossy_feeder.png");
    /**
     * This is set after the super constructor has run and copies the base class's field_77045_g;
     * the cast fails if that holds anything other than a ModelBasicFish or null.
     */
    protected ModelBasicFish model = (ModelBasicFish) this.field_77045_g;

	public RenderMossy(RenderManager renderManagerIn, ModelBase modelBase, float shadowSize) {
		super(renderManagerIn, modelBase, shadowSize);
	}

	public void renderMossy(EntityMossy mossy, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The super call reaches the base implementation directly, so the func_76986_a override
		// below, which routes back here, is not re-entered.
		super.func_76986_a(mossy, x, y, z, entityYaw, partialTicks);
	}

	/**
	 * Both overrides narrow the entity to EntityMossy and share renderMossy as their single path
	 * into the base draw.
	 */
	public void doRenderLiving(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderMossy((EntityMossy)entity, x, y, z, entityYaw, partialTicks);
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderMossy((EntityMossy)entity, x, y, z, entityYaw, partialTicks);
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
        this.scaleFish((EntityMossy)livingEntity, partialTicks);
    }
    
    protected void scaleFish(EntityMossy mossy, float partialTicks) 
    {
        // The same size is compared against fixed values in func_82430_a to pick the downward
        // shift, so scale and offset change together.
        float scale = mossy.getRenderSize();
        GL11.glScalef(scale, scale, scale);
    }

    protected void func_82430_a(EntityMossy mossy, float ageInTicks, float rotationYaw, float xRotation) 
    {
    	//lay the fish on its side when the block below it isn't water
            float zRotation = 1.0F;
            float partialTicks = xRotation;

            // The flag must be 0, and the block under the floored position must not be water.
            if(mossy.getIsOutOfWater() == 0 && mossy.field_70170_p.func_180495_p(new BlockPos((int)Math.floor(mossy.field_70165_t), (int)Math.floor(mossy.field_70163_u) - 1, (int)Math.floor(mossy.field_70161_v))).func_177230_c() != Blocks.field_150355_j)
            {
            	// Whatever xRotation the caller passed is overwritten; its partial ticks are kept above.
            	xRotation = 90 + mossy.field_70177_z;
            	// For example, with field_70177_z at 45 the model is turned 90 degrees about z and
            	// 135 about x.
            	zRotation = 90;
            }
            else
            {
            	xRotation = 0.0F;
            	zRotation = 0.0F;
            }

            // The z rotation is issued before the x rotation, so in OpenGL's matrix order the x
            // rotation acts on the vertices first. When both angles are 0, these calls leave the
            // matrix unchanged.
            GL11.glRotatef(zRotation, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(xRotation, 1.0F, 0.0F, 0.0F);
            // The size must exactly equal one of these float literals to use its factor: 1.8 gives
            // a shift of -2.52, 1.3 gives -1.56, 1.0 gives -1.0 and 0.8 gives -0.72. Any other
            // value, such as 0.6, uses -0.7 times the size, which is -0.42.
            if(mossy.getRenderSize() == 1.8F)
            	GL11.glTranslatef(0.0F, 1.4F * -mossy.getRenderSize(), 0.0F);
            else if(mossy.getRenderSize() == 1.3F)
            	GL11.glTranslatef(0.0F, 1.2F * -mossy.getRenderSize(), 0.0F);
            else if(mossy.getRenderSize() == 1.0F)
            	GL11.glTranslatef(0.0F, 1.0F * -mossy.getRenderSize(), 0.0F);
            else if(mossy.getRenderSize() == 0.8F)
            	GL11.glTranslatef(0.0F, 0.9F * -mossy.getRenderSize(), 0.0F);
            else
            	GL11.glTranslatef(0.0F, -0.7F * mossy.getRenderSize(), 0.0F);
            // The last argument is the partial ticks the caller passed.
            super.func_77043_a(mossy, ageInTicks, rotationYaw, partialTicks);
    }

    

    protected void func_77043_a(EntityLivingBase livingEntity, float ageInTicks, float rotationYaw, float partialTicks)
    {
        // Routes the base rotation hook to func_82430_a, where partialTicks arrives in the
        // parameter named xRotation.
        this.func_82430_a((EntityMossy)livingEntity, ageInTicks, rotationYaw, partialTicks);
    }
    
    
}
