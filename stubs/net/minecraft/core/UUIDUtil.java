// Stand-in for the host's API (Minecraft): the UUID codec (as its string form).
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.UUID;

public final class UUIDUtil {
    public static final Codec<UUID> CODEC = Codec.of(id -> new JsonPrimitive(id.toString()),
            json -> UUID.fromString(json.getAsString()));

    private UUIDUtil() {}
}
