/*
 * An empty message: nothing is written or read, so each one sent has no payload bytes.
 */
package fantastic.network;

import io.netty.buffer.ByteBuf;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Registered on the channel but sent by no code yet, so it carries nothing and its handler does
 * nothing.
 */
public class MoveMessage implements IMessage {
	/**
	 * The channel needs this no-argument constructor to build an instance when one arrives.
	 */
	public MoveMessage() {}

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	public static class Handler implements IMessageHandler<MoveMessage, IMessage> {
		@Override
		public IMessage onMessage(MoveMessage message, MessageContext ctx) {
			// Returning null sends no reply back.
			return null;
		}
	}
}
