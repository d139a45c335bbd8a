/*
 * Defines an armor item with a fixed scuba_1 texture whose model comes from proxy index 3, with
 * part flags set from the rendered slot. Arm poses depend on the main-hand stack: holding
 * Items.field_151031_f can set field_187075_l to ITEM, while with any other or an empty main hand
 * a positive func_184605_cv sets field_187076_m to BLOCK.
 */
package fantastic.armor;

import fantastic.FantasticMod;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemFlippers extends ItemArmor {

	public ItemFlippers(ArmorMaterial armorMaterial, int renderIndex, EntityEquipmentSlot armorType){
		super(armorMaterial, renderIndex, armorType);
	}

	public String getArmorTexture(ItemStack itemStack, Entity entity, int slot, String layer){
		return "fantastic".toLowerCase() + ":textures/models/armor/scuba_1.png";
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		ModelBiped armorModel = null;
		if (!itemStack.func_190926_b()){
			armorModel = FantasticMod.proxy.getArmorModel(3);
			if (armorModel != null){
				armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				armorModel.field_178723_h.field_78806_j = false;
				// Here field_178724_i follows LEGS or FEET, so for FEET it is true along with
				// field_78116_c and field_178720_f.
				armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET;
				armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.FEET || armorSlot == EntityEquipmentSlot.HEAD;
				armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.FEET || armorSlot == EntityEquipmentSlot.HEAD;
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_187076_m = !entityLiving.func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b() ? ModelBiped.ArmPose.ITEM : ModelBiped.ArmPose.EMPTY;
				armorModel.field_187075_l = ModelBiped.ArmPose.EMPTY;
				// Non-players keep the poses set just above.
				if (entityLiving instanceof EntityPlayer){
					// With Items.field_151031_f held, func_184605_cv must exceed 2; otherwise,
					// including an empty main hand, any positive value overrides the
					// field_187076_m pose with BLOCK, so 1 gives BLOCK and 0 keeps ITEM or EMPTY.
					if (!entityLiving.func_184614_ca().func_190926_b() && entityLiving.func_184614_ca().func_77973_b() == Items.field_151031_f){
						if (((EntityPlayer)entityLiving).func_184605_cv() > 2)	armorModel.field_187075_l = ModelBiped.ArmPose.ITEM;
					}
					else if (((EntityPlayer)entityLiving).func_184605_cv() > 0)	armorModel.field_187076_m = ModelBiped.ArmPose.BLOCK;
				}
			}
		}
		return armorModel;
	}
}
