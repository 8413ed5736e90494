// Stand-in for the host's API (NeoForge FML): the loader's part, once per JVM: builds the mods, their registries and mod bus events.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModLoader {
    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static final Map<String, ModContainer> CONTAINERS = new LinkedHashMap<>();
    private static boolean loaded;

    /**
     * Constructs each @Mod class meant for this side (constructor parameters by type), then creates every
     * deferred register's entries and posts the mod bus events; with a client, the client's too.
     */
    public static synchronized void load(boolean client, Class<?>... mods) {
        if (loaded) return;
        loaded = true;
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        try {
            for (Class<?> mod : mods) {
                Mod info = mod.getAnnotation(Mod.class);
                if (!Arrays.asList(info.dist()).contains(dist)) continue;
                IEventBus bus = BUSES.computeIfAbsent(info.value(), id -> BusBuilder.builder().build());
                ModContainer container = CONTAINERS.computeIfAbsent(info.value(), ModContainer::new);
                Constructor<?> ctor = mod.getConstructors()[0];
                ctor.newInstance(Arrays.stream(ctor.getParameterTypes())
                        .map(type -> type == IEventBus.class ? bus : type == ModContainer.class ? container : dist).toArray());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct a mod", e);
        }
        DeferredRegister.createAll();
        for (IEventBus bus : BUSES.values()) {
            bus.post(new EntityAttributeCreationEvent());
            bus.post(new RegisterPayloadHandlersEvent());
            if (client) {
                bus.post(new RegisterGuiLayersEvent());
                bus.post(new EntityRenderersEvent.RegisterRenderers());
                bus.post(new RegisterClientPayloadHandlersEvent());
            }
        }
    }

    private ModLoader() {}
}
