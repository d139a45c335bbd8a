// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message channel within one process: a message sent is written to bytes, read back into a new
 * message of the class its id names and handed to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    private final Map<Integer, Class<? extends IMessage>> byId = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> ids = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    /** The handler runs on {@code side}, the side that receives the message. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> message, int discriminator, Side side) {
        if (byId.containsKey(discriminator) && byId.get(discriminator) != message)
            throw new IllegalArgumentException("Id " + discriminator + " is already taken by " + byId.get(discriminator));
        byId.put(discriminator, message);
        ids.put(message, discriminator);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(message, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't create handler " + handler.getName(), e);
        }
    }

    /** The handler of a message class on a side, or null. */
    public IMessageHandler<?, ?> getHandler(Class<? extends IMessage> message, Side side) {
        return handlers.getOrDefault(side, Map.of()).get(message);
    }

    /** Stand-in for the client's connection: the player whose client sends (the server handler's player). */
    public static EntityPlayer sender;

    /**
     * Runs the server handler, and the client handler of any reply, on the caller's thread before
     * returning; Forge sends the bytes over the connection and the handler runs later on the
     * network thread.
     */
    public void sendToServer(IMessage message) { deliver(message, Side.SERVER, sender); }

    private void deliver(IMessage message, Side to, EntityPlayer player) {
        Integer id = ids.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        IMessage received;
        try {
            received = byId.get((int) buf.readByte()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't create message " + message.getClass().getName(), e);
        }
        received.fromBytes(buf);
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(to, Map.of()).get(received.getClass());
        if (handler == null) throw new IllegalStateException("No " + to + " handler for " + received.getClass().getName());
        INetHandler net = to == Side.SERVER ? new NetHandlerPlayServer(player) : new INetHandler() {};
        IMessage reply = handler.onMessage(received, new MessageContext(net));
        if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
    }
}
