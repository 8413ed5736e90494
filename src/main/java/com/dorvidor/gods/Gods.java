/*
 * Mod entry point that wires everything in when the loader constructs it. Registries, the network
 * payload listener and the server config attach to the mod event bus passed in. Gameplay handlers
 * (honor events and actions, the god ticker, offerings, two entity hooks and command registration)
 * attach to the global NeoForge game bus. Nothing is created here; deferred entries are built
 * later, when the mod bus fires its registration events.
 */
package com.dorvidor.gods;

import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.altar.Offerings;
import com.dorvidor.gods.command.GodsCommand;
import com.dorvidor.gods.command.HonorCommand;
import com.dorvidor.gods.entity.Entity303Entity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.entity.NotchEntity;
import com.dorvidor.gods.god.GodTicker;
import com.dorvidor.gods.honor.HonorActions;
import com.dorvidor.gods.honor.HonorAttachments;
import com.dorvidor.gods.honor.HonorEvents;
import com.dorvidor.gods.network.GodsNetwork;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

@Mod(Gods.MODID)
public class Gods {
    public static final String MODID = "gods";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Gods(IEventBus modEventBus, ModContainer modContainer) {
        // Each call only hands a deferred register to the mod bus, so these must run in the
        // constructor, before the bus fires registration.
        HonorAttachments.ATTACHMENT_TYPES.register(modEventBus);
        GodsBlocks.register(modEventBus);
        GodsEntities.register(modEventBus);
        GodsEffects.register(modEventBus);
        GodsTriggers.register(modEventBus);
        modEventBus.addListener(GodsNetwork::register);
        // Registered as a SERVER config, so its values belong to the running server, not the
        // client.
        modContainer.registerConfig(ModConfig.Type.SERVER, GodsConfig.SPEC);

        // Registering a class rather than an instance subscribes only its static annotated handler
        // methods.
        NeoForge.EVENT_BUS.register(HonorEvents.class);
        NeoForge.EVENT_BUS.register(HonorActions.class);
        NeoForge.EVENT_BUS.register(GodTicker.class);
        NeoForge.EVENT_BUS.addListener(Offerings::register);
        NeoForge.EVENT_BUS.addListener(NotchEntity::onPlayerDamaged);
        NeoForge.EVENT_BUS.addListener(Entity303Entity::onChangeDimension);
        // The explicit parameter type lets addListener infer the event type; both command trees go
        // into the same dispatcher each time commands are registered.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> {
            HonorCommand.register(event.getDispatcher());
            GodsCommand.register(event.getDispatcher());
        });
    }
}
