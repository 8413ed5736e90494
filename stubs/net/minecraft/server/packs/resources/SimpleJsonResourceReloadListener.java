// Stand-in for the host's API (Minecraft): decodes each JSON file of a data folder with a codec.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public abstract class SimpleJsonResourceReloadListener<T> extends SimplePreparableReloadListener<Map<Identifier, T>> {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** A file that fails to decode is logged and left out. */
    public static <T> Map<Identifier, T> scanDirectory(ResourceManager manager, FileToIdConverter lister,
                                                       DynamicOps<JsonElement> ops, Codec<T> codec, Map<Identifier, T> output) {
        manager.listJson("data", lister.directory()).forEach((id, json) -> {
            try {
                output.put(id, codec.decode(json));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse data file '{}': {}", id, e.getMessage());
            }
        });
        return output;
    }
}
