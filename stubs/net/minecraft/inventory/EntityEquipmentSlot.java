// Stand-in for the host (Minecraft 1.12.2), not the real class: only what the mod calls.
package net.minecraft.inventory;

/**
 * There is no OFFHAND here, so the ordinals differ from Minecraft's enum.
 */
public enum EntityEquipmentSlot { MAINHAND, FEET, LEGS, CHEST, HEAD }
