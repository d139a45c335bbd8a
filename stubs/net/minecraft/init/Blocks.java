// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;

/**
 * Apart from air, chest, door and the liquids, each block is a plain Block of its material. So
 * stairs, logs and torches lack Minecraft's shapes and behavior, and sand and gravel do not fall.
 */
public class Blocks {
    public static final Block field_150350_a = named(new BlockAir(), "air");
    public static final Block field_150348_b = named(new Block(Material.field_151576_e), "stone");
    public static final Block field_150346_d = named(new Block(Material.field_151578_c), "dirt");
    public static final Block field_150347_e = named(new Block(Material.field_151576_e), "cobblestone");
    public static final Block field_150344_f = named(new Block(Material.field_151575_d), "planks");
    public static final Block field_150358_i = named(new BlockLiquid(Material.field_151586_h), "flowing_water");
    public static final Block field_150355_j = named(new BlockLiquid(Material.field_151586_h), "water");
    public static final Block field_150354_m = named(new Block(Material.field_151595_p), "sand");
    public static final Block field_150351_n = named(new Block(Material.field_151595_p), "gravel");
    public static final Block field_150364_r = named(new Block(Material.field_151575_d), "log");
    public static final Block field_150359_w = named(new Block(Material.field_151592_s), "glass");
    public static final Block field_150478_aa = named(new Block(Material.field_151594_q), "torch");
    public static final Block field_150476_ad = named(new Block(Material.field_151575_d), "oak_stairs");
    public static final Block field_150486_ae = named(new BlockChest(), "chest");
    public static final Block field_150458_ak = named(new Block(Material.field_151578_c), "farmland");
    public static final Block field_150446_ar = named(new Block(Material.field_151576_e), "stone_stairs");
    public static final Block field_180413_ao = named(new BlockDoor(Material.field_151575_d), "wooden_door");
    public static final Block field_150435_aG = named(new Block(Material.field_151571_B), "clay");
    public static final Block field_150420_aW = named(new Block(Material.field_151575_d), "brown_mushroom_block");
    public static final Block field_150419_aX = named(new Block(Material.field_151575_d), "red_mushroom_block");
    public static final Block field_150410_aZ = named(new Block(Material.field_151592_s), "glass_pane");
    public static final Block field_150487_bG = named(new Block(Material.field_151575_d), "birch_stairs");

    private static Block named(Block block, String name) { return block.setRegistryName("minecraft:" + name).func_149663_c(name); }
}
