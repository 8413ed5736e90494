// Stand-in for the host's API (Minecraft): a tag of a registry; entity-type tags are loaded from data/.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(Identifier registry, Identifier location) {
    /** Loaded members by tag, filled when a server starts. */
    public static final Map<TagKey<?>, Set<Identifier>> LOADED = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry.location(), location);
    }

    public boolean contains(Identifier id) {
        return LOADED.getOrDefault(this, Set.of()).contains(id);
    }
}
