/*
 * Client-only entry point that wires up the mod's visuals and input. It registers HUD layers for
 * the honor bar and its popup, binds each god entity type to a configured humanoid renderer, and
 * installs handlers for the honor-sync and fake-crash packets. It also rewrites movement input
 * while the inverted effect is active. Received honor is stored on the local player, where the bar
 * layer reads it each frame, and nonzero changes feed the popup state.
 */
package com.dorvidor.gods.client;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.GodsEffects;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.honor.HonorAttachments;
import com.dorvidor.gods.network.FakeCrashPayload;
import com.dorvidor.gods.network.HonorSyncPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.ClientInput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = Gods.MODID, dist = Dist.CLIENT)
public class GodsClient {
    /**
     * The three registration events are mod-bus events, whereas MovementInputUpdateEvent is posted
     * on NeoForge.EVENT_BUS, so the listeners are split between the two buses.
     */
    public GodsClient(IEventBus modEventBus) {
        modEventBus.addListener(GodsClient::registerGuiLayers);
        modEventBus.addListener(GodsClient::registerRenderers);
        modEventBus.addListener(GodsClient::registerPayloadHandlers);
        NeoForge.EVENT_BUS.addListener(GodsClient::invertMovement);
    }

    private static void registerPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        // Stores the absolute honor value on the player attachment that HonorBarLayer.render
        // reads. A popup is queued only for a nonzero delta, so a delta of 0 updates the bar
        // silently.
        event.register(HonorSyncPayload.TYPE, (payload, context) -> {
            context.player().setData(HonorAttachments.HONOR, payload.honor());
            if (payload.delta() != 0) {
                HonorPopups.push(payload.delta());
            }
        });
        // Opening this screen replaces any open screen, and the payload's tick count becomes
        // FakeCrashScreen's countdown.
        event.register(FakeCrashPayload.TYPE, (payload, context) ->
                Minecraft.getInstance().gui.setScreen(new FakeCrashScreen(payload.ticks())));
    }

    /**
     * Each god string must match its folder and file names under textures/entity; alex is the only
     * one using the slim arm model.
     */
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(GodsEntities.HEROBRINE.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "herobrine", false, GodHumanoidRenderer.Style.GLOWING_EYES));
        event.registerEntityRenderer(GodsEntities.NULL.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "null", false, GodHumanoidRenderer.Style.GLITCHY));
        event.registerEntityRenderer(GodsEntities.ENTITY_303.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "entity303", false, GodHumanoidRenderer.Style.GLOWING_EYES));
        event.registerEntityRenderer(GodsEntities.NOTCH.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "notch", false, GodHumanoidRenderer.Style.PLAIN));
        event.registerEntityRenderer(GodsEntities.ALEX.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "alex", true, GodHumanoidRenderer.Style.PLAIN));
        event.registerEntityRenderer(GodsEntities.STEVE.get(),
                ctx -> new GodHumanoidRenderer<>(ctx, "steve", false, GodHumanoidRenderer.Style.PLAIN));
    }

    private static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // The bar is placed just below the health layer in layer order, and the popup is
        // registered above all layers so the floating number is drawn last.
        event.registerBelow(VanillaGuiLayers.PLAYER_HEALTH,
                Identifier.fromNamespaceAndPath(Gods.MODID, "honor_bar"), HonorBarLayer::render);
        event.registerAboveAll(Identifier.fromNamespaceAndPath(Gods.MODID, "honor_popup"), HonorBarLayer::renderPopup);
    }

    private static void invertMovement(MovementInputUpdateEvent event) {
        // This handler only acts while the local player has the inverted effect; otherwise the
        // input is left untouched.
        if (!event.getEntity().hasEffect(GodsEffects.INVERTED)) {
            return;
        }
        ClientInput input = event.getInput();
        Input keys = input.keyPresses;
        // The keys are swapped pairwise, forward with backward and left with right, while jump,
        // shift and sprint pass through unchanged.
        input.keyPresses = new Input(keys.backward(), keys.forward(), keys.right(), keys.left(),
                keys.jump(), keys.shift(), keys.sprint());
        // The move vector is negated to match the swapped keys; e.g. (0.3, 1.0) becomes (-0.3,
        // -1.0).
        input.moveVector = new Vec2(-input.moveVector.x, -input.moveVector.y);
    }
}
