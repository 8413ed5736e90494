// Stand-in for the host's API (Minecraft): a registry of ids and values, both ways.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        // A repeated id silently overwrites here, while the game's registry rejects duplicates.
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public Collection<T> values() {
        return byId.values();
    }

    public Holder<T> wrapAsHolder(T value) {
        return Holder.direct(value, String.valueOf(getKey(value)));
    }
}
