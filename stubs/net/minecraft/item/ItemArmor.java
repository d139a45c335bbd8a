// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11}; // feet, legs, chest, head

	/**
	 * renderIndex is ignored here, while Minecraft's ItemArmor stores it, along with the slot's
	 * armor value and toughness.
	 */
	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
		this.func_77656_e(material.func_78046_a(slot));
		this.field_77777_bU = 1;
	}

	/** No vanilla constant is named by the mod: Forge's EnumHelper.addArmorMaterial allocates each one and sets its durability. */
	public enum ArmorMaterial {
		;
		public int field_78049_g;

		/** getDurability: {13, 15, 16, 11} (feet, legs, chest, head) times the material's durability factor. */
		public int func_78046_a(EntityEquipmentSlot slot) { return MAX_DAMAGE_ARRAY[armorIndex(slot)] * field_78049_g; }

		private static int armorIndex(EntityEquipmentSlot slot) {
			return slot.ordinal() - EntityEquipmentSlot.FEET.ordinal();
		}
	}
}
