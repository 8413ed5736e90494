// Stand-in for the host's API (NeoForge): encodes a payload for a player; with a client, it is decoded and handled there.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Encodes each payload and, given a local client and handler, handles it at once instead of
 * sending it over the network.
 */
public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) {
        StreamCodec<ByteBuf, CustomPacketPayload> codec = (StreamCodec<ByteBuf, CustomPacketPayload>) PayloadRegistrar.CODECS.get(payload.type());
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        var handler = (IPayloadHandler<CustomPacketPayload>) RegisterClientPayloadHandlersEvent.HANDLERS.get(payload.type());
        if (player.client != null && handler != null) {
            var local = player.client;
            handler.handle(codec.decode(buffer), () -> local);
        }
        for (CustomPacketPayload next : more) sendToPlayer(player, next);
    }

    private PacketDistributor() {}
}
