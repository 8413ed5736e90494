/*
 * Record payload holding one int, identified by the fake_crash id and registered by GodsNetwork
 * for server-to-client play.
 */
package com.dorvidor.gods.network;

import com.dorvidor.gods.Gods;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: fake crash payload carrying a tick count. */
public record FakeCrashPayload(int ticks) implements CustomPacketPayload {

    public static final Type<FakeCrashPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(Gods.MODID, "fake_crash"));

    /**
     * Encodes the tick count as a single variable-length int. The map call builds the record from
     * the decoded int and reads ticks back when writing.
     */
    public static final StreamCodec<ByteBuf, FakeCrashPayload> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(FakeCrashPayload::new, FakeCrashPayload::ticks);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
