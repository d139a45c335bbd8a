/*
 * Maps a GUI id and block position to what opens there: both sides look up the tile at x, y, z and
 * build matching objects, and the client wraps its own container in the screen.
 */
package fantastic.gui;

import fantastic.tiles.TileAirCompressor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * The server side gets the container, the client the screen over it. An unknown id or a missing
 * compressor gives null, and no GUI opens.
 */
public class GuiHandler implements IGuiHandler {
	/**
	 * Both methods compare against this id, so any call that opens the compressor GUI must pass 0.
	 */
	public static final int AIR_COMPRESSOR = 0;

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
		if (id == AIR_COMPRESSOR && tile instanceof TileAirCompressor) {
			return new ContainerAirCompressor(player, (TileAirCompressor) tile);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
		if (id == AIR_COMPRESSOR && tile instanceof TileAirCompressor) {
			// The client builds its own container, so its slot layout mirrors the server's one
			// slot for slot.
			return new GuiAirCompressor(new ContainerAirCompressor(player, (TileAirCompressor) tile), (TileAirCompressor) tile);
		}
		return null;
	}
}
