/*
 * Defines the compressor block. Each placed block gets a new TileAirCompressor. A right-click on
 * the server asks Forge to open the GuiHandler.AIR_COMPRESSOR screen, passing the block's x, y and
 * z.
 */
package fantastic.blocks;

import fantastic.FantasticMod;
import fantastic.gui.GuiHandler;
import fantastic.tiles.FantasticContainer;
import fantastic.tiles.TileAirCompressor;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Refills diving tanks: its tile holds one tank and its GUI has the refill button.
 */
public class BlockAirCompressor extends FantasticContainer {
	/**
	 * The block sets both of its names itself, which is why FantasticBlocks adds it without its
	 * naming helpers; the unlocalized name already carries the "fantastic:" prefix.
	 */
	public BlockAirCompressor() {
		super();
		this.func_149663_c("fantastic:air_compressor");
		this.setRegistryName(FantasticMod.MODID, "air_compressor");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// The meta is ignored, and every placed block gets its own new tile, so each compressor
		// holds its own tank.
		return new TileAirCompressor();
	}

	// The server opens the container and Forge then opens the screen on the client, so the
	// client only reports the click as handled.
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			player.openGui(FantasticMod.instance, GuiHandler.AIR_COMPRESSOR, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// True is returned on both sides, so the click counts as used even when no screen was
		// opened on this side.
		return true;
	}
}
