// Stand-in for the host's API (Minecraft): chat text, rendered in English from the lang files.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent translatable(String key) {
        return new MutableComponent(key, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    MutableComponent copy();

    /** The text with its styles shown: struck-through text gets a combining stroke on each letter. */
    String render();
}
