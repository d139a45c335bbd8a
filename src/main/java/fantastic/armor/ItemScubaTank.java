/*
 * Defines an armor item that counts down from 6000. The tooltip turns 6000 minus func_77960_j of
 * the stack into minutes and seconds. The per-tick hook calls func_77972_a(1, player) and
 * func_70050_g(300) while func_70055_a(Material.field_151586_h) holds and func_77952_i stays below
 * 6000. The model hook fetches proxy model 2 and sets which parts and arm poses show for the slot
 * being drawn.
 */
package fantastic.armor;

import fantastic.FantasticMod;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemScubaTank extends ItemArmor {
	public ItemScubaTank(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlotType) {
		super(material, renderIndex, equipmentSlotType);
	}

	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		return "fantastic".toLowerCase() + ":textures/models/armor/scuba_1.png";
	}

	@Override
	public void func_77624_a(ItemStack itemStack, World world, List<String> tooltip, ITooltipFlag flag) {
		// Remaining air in ticks, shown as minutes:seconds
		int airTicks = 6000 - itemStack.func_77960_j();
		// Ticks become seconds, and each full 60 is carried into minutes. 6000 gives 300 seconds,
		// five carries, so it shows "5:00".
		int seconds = airTicks / 20;
		int minutes = 0;
		while (seconds >= 60) {
			seconds -= 60;
			minutes++;
		}

		// Seconds below ten get a leading zero so the field has two digits: 190 ticks left gives 9
		// seconds and shows "0:09", not "0:9". The division drops leftover ticks under 20.
		if (seconds < 10) {
			tooltip.add(minutes + ":" + "0" + seconds);
		} else {
			tooltip.add(minutes + ":" + seconds);
		}
	}

	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
		player.func_184582_a(EntityEquipmentSlot.HEAD);
		player.func_184582_a(EntityEquipmentSlot.CHEST);
		player.func_184582_a(EntityEquipmentSlot.LEGS);
		player.func_184582_a(EntityEquipmentSlot.FEET);
		// Both tests must hold. Once func_77952_i reaches 6000, the same figure the tooltip
		// subtracts from, the two calls below stop.
		if ((player.func_70055_a(Material.field_151586_h)) && (stack.func_77952_i() < 6000)) {
			stack.func_77972_a(1, player);
			player.func_70050_g(300);
		}
	}

	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped _default) {
		// Returned as null when func_190926_b reports the stack, or when the proxy gives no model
		// for index 2.
		ModelBiped armorModel = null;
		if (!itemStack.func_190926_b()) {
			armorModel = FantasticMod.proxy.getArmorModel(2);
			if (armorModel != null) {
				// All seven flags are set on every call, so none keeps a value from an earlier
				// slot. CHEST shows only field_78115_e; LEGS shows field_178724_i, field_178721_j
				// and field_178722_k; FEET shows field_178724_i, field_78116_c and field_178720_f;
				// HEAD shows field_78116_c and field_178720_f; field_178723_h never shows.
				armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				armorModel.field_178723_h.field_78806_j = false;
				armorModel.field_178724_i.field_78806_j = (armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET);
				armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_78116_c.field_78806_j = (armorSlot == EntityEquipmentSlot.FEET || armorSlot == EntityEquipmentSlot.HEAD);
				armorModel.field_178720_f.field_78806_j = (armorSlot == EntityEquipmentSlot.FEET || armorSlot == EntityEquipmentSlot.HEAD);
				armorModel.field_78117_n = entityLiving.func_70093_af();
				// Poses start from defaults on each call: field_187076_m is ITEM when the
				// main-hand slot is not empty, and field_187075_l is EMPTY. The player branch
				// below may override one of them.
				armorModel.field_187076_m = entityLiving.func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b() == false ? ModelBiped.ArmPose.ITEM
						: ModelBiped.ArmPose.EMPTY;
				armorModel.field_187075_l = ModelBiped.ArmPose.EMPTY;
				if (entityLiving instanceof EntityPlayer) {
					// Only players reach this check, since func_184605_cv is read through the
					// cast. When holding Items.field_151031_f, field_187075_l turns ITEM once
					// func_184605_cv exceeds 2. When holding anything else or nothing, any
					// positive func_184605_cv sets field_187076_m to BLOCK.
					if (!entityLiving.func_184614_ca().func_190926_b() && entityLiving.func_184614_ca().func_77973_b() == Items.field_151031_f) {
						if (((EntityPlayer) entityLiving).func_184605_cv() > 2) {
							armorModel.field_187075_l = ModelBiped.ArmPose.ITEM;
						}
					} else if (((EntityPlayer) entityLiving).func_184605_cv() > 0) {
						armorModel.field_187076_m = ModelBiped.ArmPose.BLOCK;
					}
				}
			}

		}
		return armorModel;
	}


}
