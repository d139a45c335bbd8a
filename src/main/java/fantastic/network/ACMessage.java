/*
 * Carries a block position from client to server, written as x, y and z ints in that order, and
 * fromBytes must read them back in the same order or the coordinates swap. The handler defers the
 * tile lookup and refill to a task, which reads the tile from the sending player's world.
 */
package fantastic.network;

import fantastic.tiles.TileAirCompressor;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the compressor screen's button: the position of the compressor whose tank to refill.
 */
public class ACMessage implements IMessage {
	private BlockPos pos;

	/**
	 * The channel needs this no-argument constructor to build an instance before fromBytes fills
	 * pos.
	 */
	public ACMessage() {}

	public ACMessage(BlockPos pos) {
		this.pos = pos;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
	}

	public static class Handler implements IMessageHandler<ACMessage, IMessage> {
		/**
		 * Runs on the server thread; a position without a compressor does nothing.
		 */
		@Override
		public IMessage onMessage(ACMessage message, MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// The position is looked up in the sending player's own world, so it resolves in
				// whatever dimension that player is in.
				TileEntity tile = player.field_70170_p.func_175625_s(message.pos);
				if (tile instanceof TileAirCompressor) {
					((TileAirCompressor) tile).refill();
				}
			});
			// Returning null sends no reply to the client.
			return null;
		}
	}
}
