/*
 * Diver boots armor item. It returns one fixed texture path and, on the client, prepares a model
 * from the proxy for the slot being drawn, copying the wearer's crouch state and arm poses into
 * it.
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

public class ItemDiverBoots extends ItemArmor {
    public ItemDiverBoots(ItemArmor.ArmorMaterial armorMaterial, int renderIndex, EntityEquipmentSlot armorType){
        super(armorMaterial, renderIndex, armorType);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer){
        // Every slot and layer gets the same path, and MODID is already lower case, so the path
        // resolves to the "fantastic" domain.
        return FantasticMod.MODID.toLowerCase() + ":textures/models/armor/diver_boots.png";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped _default)
    {
        // This stays null when the stack check fails or the proxy gives no model, and null is what
        // gets returned in both cases.
        ModelBiped armorModel = null;
        if (!itemStack.func_190926_b())
        {
            armorModel = FantasticMod.proxy.getArmorModel(8);
            if (armorModel == null){
                return armorModel;
            }

            // Each of the seven visibility flags is set from armorSlot alone, so a model shared
            // across slots is reset on every call. For example, with FEET only the flags on the
            // last two lines come out true.
            armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
            armorModel.field_178723_h.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
            armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.HEAD;
            armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
            armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
            armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
            armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD || armorSlot == EntityEquipmentSlot.FEET;
            // These values are copied from the entity on each call, so the reused model follows
            // whoever is wearing it now.
            armorModel.field_78117_n = entityLiving.func_70093_af();
            armorModel.field_187076_m = !entityLiving.func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b() ? ModelBiped.ArmPose.ITEM : ModelBiped.ArmPose.EMPTY;
            // Resetting this pose to EMPTY first stops an ITEM pose left by an earlier call from
            // carrying over.
            armorModel.field_187075_l = ModelBiped.ArmPose.EMPTY;

            // Only players take this branch. A func_184605_cv() value of 3 sets ITEM, while 2
            // leaves the pose EMPTY.
            if (entityLiving instanceof EntityPlayer && ((EntityPlayer) entityLiving).func_184605_cv() > 2){
                armorModel.field_187075_l = ModelBiped.ArmPose.ITEM;
            }
        }
        return armorModel;
    }
}
