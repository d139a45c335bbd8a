// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11}; // feet, legs, chest, head
	public final EntityEquipmentSlot field_77881_a;
	public final int field_77880_c;

	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
		this.field_77881_a = slot;
		this.field_77880_c = renderIndex;
		this.func_77656_e(material.func_78046_a(slot));
		this.field_77777_bU = 1;
	}

	/** No vanilla constant is named by the mod: Forge's EnumHelper.addArmorMaterial allocates each one and sets these fields. */
	public enum ArmorMaterial {
		;
		public String field_78048_f;
		public int field_78049_g;
		public int[] field_78050_h;
		public int field_78055_i;
		public SoundEvent field_185020_j;
		public float field_189416_n;

		/** getDurability: {13, 15, 16, 11} (feet, legs, chest, head) times the material's durability factor. */
		public int func_78046_a(EntityEquipmentSlot slot) { return MAX_DAMAGE_ARRAY[armorIndex(slot)] * field_78049_g; }

		private static int armorIndex(EntityEquipmentSlot slot) {
			return slot.ordinal() - EntityEquipmentSlot.FEET.ordinal();
		}
	}
}
