// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	protected ModelBase field_77045_g;

	/**
	 * Drops the shadow size, which the real renderer keeps.
	 */
	public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
		super(renderManager);
		this.field_77045_g = model;
	}

	/** preRenderCallback */
	protected void func_77041_b(T entity, float partialTicks) {}

	/** applyRotations */
	protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {}
}
