/*
 * Defines an armor item with a fixed diver_pants texture whose client model comes from proxy index
 * 7, with no tick behaviour of its own. getArmorModel sets part flags and arm poses from the slot
 * and wearer on every call, returning null when the stack is empty or the proxy gives no model.
 */
package fantastic.armor;

import fantastic.FantasticMod;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDiverPants extends ItemArmor {

	public ItemDiverPants(ArmorMaterial armorMaterial, int renderIndex, EntityEquipmentSlot armorType){
		super(armorMaterial, renderIndex, armorType);
	}

	public String getArmorTexture(ItemStack itemStack, Entity entity, int slot, String layer){
		// Same path for every stack, entity, slot and layer.
		return "fantastic".toLowerCase() + ":textures/models/armor/diver_pants.png";
	}

	@Override
	@SideOnly(value=Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		ModelBiped armorModel = null;
		if (!itemStack.func_190926_b()){
			armorModel = FantasticMod.proxy.getArmorModel(7);
			if (armorModel != null){
				armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				// Unlike ItemDiverHelmet, field_178723_h is shown for CHEST, so rendering CHEST
				// turns on both field_78115_e and field_178723_h.
				armorModel.field_178723_h.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				// For LEGS, field_178724_i, field_178721_j and field_178722_k are true and the
				// remaining parts false.
				armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.HEAD;
				armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
				armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_187076_m = !entityLiving.func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b() ? ModelBiped.ArmPose.ITEM : ModelBiped.ArmPose.EMPTY;
				// Reset first so the result depends only on this call; a player with
				// func_184605_cv above 2, for example 3, switches it to ITEM.
				armorModel.field_187075_l = ModelBiped.ArmPose.EMPTY;
				if (entityLiving instanceof EntityPlayer && ((EntityPlayer)entityLiving).func_184605_cv() > 2){
					armorModel.field_187075_l = ModelBiped.ArmPose.ITEM;
				}
			}
		}
		return armorModel;
	}
}
