// Stand-in for the host's API (Minecraft): reads an entity's save data, here from a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);

    static ValueInput of(JsonObject json) {
        return new ValueInput() {
            @Override
            public <T> Optional<T> read(String key, Codec<T> codec) {
                return json.has(key) ? Optional.of(codec.decode(json.get(key))) : Optional.empty();
            }
        };
    }
}
