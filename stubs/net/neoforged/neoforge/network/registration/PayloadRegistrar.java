// Stand-in for the host's API (NeoForge): keeps each payload type's stream codec.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadRegistrar {
    /**
     * A public static map shared by every registrar, which NeoForge's registrar does not expose.
     */
    public static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super ByteBuf, ?>> CODECS = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
                                                                        StreamCodec<? super ByteBuf, T> codec) {
        CODECS.put(type, codec);
        return this;
    }
}
