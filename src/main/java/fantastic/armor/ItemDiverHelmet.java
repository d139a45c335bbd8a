/*
 * Defines an armor item with a fixed diver_helm texture that, on each armor tick, applies a potion
 * effect to a player wearing all four diver pieces while func_70090_H holds. On the client it
 * takes model index 5 from the proxy and sets its part flags and poses from the slot and wearer on
 * every call.
 */
package fantastic.armor;

import fantastic.FantasticMod;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDiverHelmet extends ItemArmor {

	public ItemDiverHelmet(ArmorMaterial armorMaterial, int renderIndex, EntityEquipmentSlot armorType){
		super(armorMaterial, renderIndex, armorType);
	}

	/**
	 * The arguments are ignored, and toLowerCase leaves the mod id unchanged, so every stack and
	 * layer gets the same path.
	 */
	public String getArmorTexture(ItemStack itemStack, Entity entity, int slot, String layer){
		return "fantastic".toLowerCase() + ":textures/models/armor/diver_helm.png";
	}

	/**
	 * Reads all four equipment slots itself, so the check does not depend on the itemStack passed
	 * in.
	 */
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack){
		ItemStack helm = player.func_184582_a(EntityEquipmentSlot.HEAD);
		ItemStack chest = player.func_184582_a(EntityEquipmentSlot.CHEST);
		ItemStack pants = player.func_184582_a(EntityEquipmentSlot.LEGS);
		ItemStack boots = player.func_184582_a(EntityEquipmentSlot.FEET);

		// Wearing the full diver set applies a one-tick water breathing effect while in water
		if(!helm.func_190926_b() && !chest.func_190926_b() && !pants.func_190926_b() && !boots.func_190926_b()){
			// Pieces are matched by identity against the FantasticArmor items; the emptiness test
			// runs first, so an empty slot fails before any item is compared.
			if(helm.func_77973_b() == FantasticArmor.diverHelm && chest.func_77973_b() == FantasticArmor.diverChest && pants.func_77973_b() == FantasticArmor.diverPants && boots.func_77973_b() == FantasticArmor.diverBoots){
				if (player.func_70090_H()){
					// Duration 1 and amplifier 1, so the effect lasts only while later ticks keep
					// reapplying it.
					player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 1, 1));
				}
			}
		}
	}

	/**
	 * Returns null when the stack is empty or the proxy has no model for index 5.
	 */
	@Override
	@SideOnly(value=Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		ModelBiped armorModel = null;
		if (!itemStack.func_190926_b()){
			armorModel = FantasticMod.proxy.getArmorModel(5);
			if (armorModel != null){
				// Each part flag depends only on armorSlot; for HEAD, field_178724_i,
				// field_78116_c and field_178720_f become true and the rest false, while
				// field_178723_h is false for every slot.
				armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				armorModel.field_178723_h.field_78806_j = false;
				armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.HEAD;
				armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
				armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
				armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_187076_m = !entityLiving.func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b() ? ModelBiped.ArmPose.ITEM : ModelBiped.ArmPose.EMPTY;
				// Reset before the player check so an earlier ITEM pose never carries into a later
				// call.
				armorModel.field_187075_l = ModelBiped.ArmPose.EMPTY;
				// Only players can raise it: func_184605_cv of 3 gives ITEM, while 2 or less
				// leaves EMPTY.
				if (entityLiving instanceof EntityPlayer && ((EntityPlayer)entityLiving).func_184605_cv() > 2){
					armorModel.field_187075_l = ModelBiped.ArmPose.ITEM;
				}
			}
		}
		return armorModel;
	}
}
