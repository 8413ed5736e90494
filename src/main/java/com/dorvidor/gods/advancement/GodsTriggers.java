/*
 * Registers the single god_event trigger and offers named entry points that turn gameplay moments
 * into trigger calls with an event name, a god id and a value. register must receive the mod event
 * bus before any call site runs, because GOD_EVENT.get() resolves only once the deferred register
 * has been filled.
 */
package com.dorvidor.gods.advancement;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.god.God;

import java.util.Locale;

import net.minecraft.advancements.triggers.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GodsTriggers {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =
            DeferredRegister.create(Registries.TRIGGER_TYPE, Gods.MODID);

    public static final DeferredHolder<CriterionTrigger<?>, GodTrigger> GOD_EVENT =
            TRIGGERS.register("god_event", GodTrigger::new);

    public static void register(IEventBus modEventBus) {
        TRIGGERS.register(modEventBus);
    }

    // --- Call sites, one per milestone group ---

    public static void honorChanged(ServerPlayer player, String reason, int delta, int total) {
        // The lowercased reason takes the god slot, so an advancement can filter honor_change by
        // reason through its god field and by the signed delta through min and max. The second
        // call, honor, reports the running total.
        GOD_EVENT.get().trigger(player, "honor_change", reason.toLowerCase(Locale.ROOT), delta);
        GOD_EVENT.get().trigger(player, "honor", "", total);
    }

    public static void honorReached(ServerPlayer player, int total) {
        GOD_EVENT.get().trigger(player, "honor", "", total);
    }

    public static void stageReached(ServerPlayer player, God god, int stage) {
        GOD_EVENT.get().trigger(player, "stage", god.id(), stage);
    }

    public static void godActed(ServerPlayer player, God god, String event) {
        GOD_EVENT.get().trigger(player, event, god.id(), 0);
    }

    public static void followed(ServerPlayer player, God god) {
        GOD_EVENT.get().trigger(player, "follow", god.id(), 0);
    }

    public static void renounced(ServerPlayer player, God god) {
        GOD_EVENT.get().trigger(player, "renounce", god.id(), 0);
    }

    public static void offered(ServerPlayer player, God god, int favor) {
        // AltarBlock passes the player's favor total after the gift rather than the amount just
        // given, so both events are bounded by the accumulated favor.
        GOD_EVENT.get().trigger(player, "offering", god.id(), favor);
        GOD_EVENT.get().trigger(player, "favor", god.id(), favor);
    }

    /** Situational moments identified only by their event name. */
    public static void moment(ServerPlayer player, String event) {
        GOD_EVENT.get().trigger(player, event);
    }

    private GodsTriggers() {}
}
