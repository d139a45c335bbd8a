// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.util.SoundEvent;
import sun.misc.Unsafe;

/** Makes new constants of host enums at run time. */
public class EnumHelper {
    private static int added;

    public static ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts,
            int enchantability, SoundEvent soundOnEquip, float toughness) {
        // Sets only one field, from durability, ignoring the other arguments, and leaves values()
        // unchanged; Forge's EnumHelper sets every field and adds the constant to values().
        ArmorMaterial m = newConstant(ArmorMaterial.class, name);
        m.field_78049_g = durability;
        return m;
    }

    /** A new instance of the enum with that constant name, made without running a constructor. */
    private static <E extends Enum<E>> E newConstant(Class<E> type, String name) {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe unsafe = (Unsafe) f.get(null);
            E e = type.cast(unsafe.allocateInstance(type));
            unsafe.putObject(e, unsafe.objectFieldOffset(Enum.class.getDeclaredField("name")), name);
            unsafe.putInt(e, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), type.getEnumConstants().length + added++);
            return e;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Can't add " + name + " to " + type.getName(), ex);
        }
    }
}
