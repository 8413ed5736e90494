// Stand-in for the host's API (NeoForge client): mod-bus events about entity renderers.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            PROVIDERS.put(type, provider);
        }

        /** Builds a new renderer for the type from its registered provider (null if none). */
        public static EntityRenderer<?, ?> create(EntityType<?> type) {
            EntityRendererProvider<?> provider = PROVIDERS.get(type);
            return provider == null ? null : provider.create(new EntityRendererProvider.Context());
        }
    }
}
