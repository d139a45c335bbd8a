// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c = new ModelRenderer(), field_178720_f = new ModelRenderer(), field_78115_e = new ModelRenderer(),
			field_178723_h = new ModelRenderer(), field_178724_i = new ModelRenderer(), field_178721_j = new ModelRenderer(),
			field_178722_k = new ModelRenderer();
	public boolean field_78117_n;
	public ArmPose field_187076_m = ArmPose.EMPTY, field_187075_l = ArmPose.EMPTY;

	/** modelSize: the inflation of the boxes (drawing only). */
	public ModelBiped(float modelSize) {}

	/**
	 * Lacks the bow-and-arrow pose that the real enum has.
	 */
	public enum ArmPose { EMPTY, ITEM, BLOCK }
}
