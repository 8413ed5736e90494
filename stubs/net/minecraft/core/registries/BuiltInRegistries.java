// Stand-in for the host's API (Minecraft): the game's registries, found by key.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    private static final Map<Identifier, Registry<?>> ALL = new HashMap<>();
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<Item> ITEM = get(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = get(Registries.ENTITY_TYPE);

    /** The registry under this key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key.location(), k -> new Registry<>());
    }

    private BuiltInRegistries() {}
}
