/*
 * Record payload that Honor.set sends with the new honor and the amount applied, and that
 * Honor.sync sends with a delta of 0.
 */
package com.dorvidor.gods.network;

import com.dorvidor.gods.Gods;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: the player's current honor and the last applied change. */
public record HonorSyncPayload(int honor, int delta) implements CustomPacketPayload {

    public static final Type<HonorSyncPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(Gods.MODID, "honor_sync"));

    /**
     * Writes honor and then delta as variable-length ints, and reads them back in the same order
     * into the constructor.
     */
    public static final StreamCodec<ByteBuf, HonorSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, HonorSyncPayload::honor,
            ByteBufCodecs.VAR_INT, HonorSyncPayload::delta,
            HonorSyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
