// Stand-in for the host's API (Minecraft): writes an entity's save data, here into a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import org.jspecify.annotations.Nullable;

public interface ValueOutput {
    <T> void store(String key, Codec<T> codec, T value);

    default <T> void storeNullable(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) store(key, codec, value);
    }

    static ValueOutput of(JsonObject json) {
        return new ValueOutput() {
            @Override
            public <T> void store(String key, Codec<T> codec, T value) {
                json.add(key, codec.encode(value));
            }
        };
    }
}
