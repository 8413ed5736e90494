package com.dorvidor.gods.god;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Per-player, per-god standing: how much attention each god currently pays them,
 * when each god may act again, standing honor volatility, and which god - if any -
 * they follow.
 */
public final class GodState {
    /**
     * Every field is optional with a default, so an empty or partial record decodes to fresh
     * state. An absent patron becomes null.
     */
    public static final Codec<GodState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING, Codec.FLOAT).optionalFieldOf("attention", Map.of()).forGetter(s -> s.attention),
            Codec.unboundedMap(Codec.STRING, Codec.LONG).optionalFieldOf("next_action", Map.of()).forGetter(s -> s.nextAction),
            Codec.FLOAT.optionalFieldOf("volatility", 0f).forGetter(s -> s.volatility),
            Codec.STRING.optionalFieldOf("patron").forGetter(s -> Optional.ofNullable(s.patron)),
            Codec.INT.optionalFieldOf("favor", 0).forGetter(s -> s.favor),
            Codec.LONG.optionalFieldOf("favor_decay_at", 0L).forGetter(s -> s.favorDecayAt),
            Codec.LONG.optionalFieldOf("offering_ready_at", 0L).forGetter(s -> s.offeringReadyAt)
    ).apply(instance, (attention, nextAction, volatility, patron, favor, favorDecayAt, offeringReadyAt) ->
            new GodState(attention, nextAction, volatility, patron, favor, favorDecayAt, offeringReadyAt)));

    public static final int MAX_FAVOR = 100;

    private final Map<String, Float> attention;
    private final Map<String, Long> nextAction;
    /**
     * Package-private so GodTicker can decay and add to it directly.
     */
    float volatility;
    private String patron; // null = follows no one
    private int favor;
    private long favorDecayAt;
    private long offeringReadyAt;

    public GodState() {
        this(Map.of(), Map.of(), 0f, Optional.empty(), 0, 0L, 0L);
    }

    private GodState(Map<String, Float> attention, Map<String, Long> nextAction, float volatility,
                     Optional<String> patron, int favor, long favorDecayAt, long offeringReadyAt) {
        // Copied into HashMaps so later puts work even when handed Map.of().
        this.attention = new HashMap<>(attention);
        this.nextAction = new HashMap<>(nextAction);
        this.volatility = volatility;
        this.patron = patron.orElse(null);
        this.favor = favor;
        this.favorDecayAt = favorDecayAt;
        this.offeringReadyAt = offeringReadyAt;
    }

    public float attention(God god) {
        return attention.getOrDefault(god.id(), 0f);
    }

    public void setAttention(God god, float value) {
        // Attention is held within 0..100 (the BOSS threshold), so a large pull cannot bank credit
        // beyond BOSS.
        attention.put(god.id(), Math.clamp(value, 0f, GodStage.BOSS.threshold));
    }

    public GodStage stage(God god) {
        return GodStage.of(attention(god));
    }

    /** Game time (ticks) before which this god may do anything — one cooldown for all their arms. */
    long nextAction(God god) {
        return nextAction.getOrDefault(god.id(), 0L);
    }

    void setNextAction(God god, long gameTime) {
        this.nextAction.put(god.id(), gameTime);
    }

    /** Recent honor churn. Spikes from rapid swings, decays toward zero. */
    public float volatility() {
        return volatility;
    }

    public Optional<God> patron() {
        // An id that is no longer registered reads as no patron, although the id stays stored.
        return patron == null ? Optional.empty() : GodRegistry.get(patron);
    }

    public boolean follows(God god) {
        // A null patron makes equals return false.
        return god.id().equals(patron);
    }

    /** Starts a new vow at 0 favor. */
    public void setPatron(God god) {
        // Any call resets favor, even re-choosing the current patron. The decay and offering
        // timers are left unchanged.
        this.patron = god.id();
        this.favor = 0;
    }

    public int favor() {
        return favor;
    }

    public void setFavor(int value) {
        // Held within 0..MAX_FAVOR.
        this.favor = Math.clamp(value, 0, MAX_FAVOR);
    }

    public long favorDecayAt() {
        return favorDecayAt;
    }

    public void setFavorDecayAt(long gameTime) {
        this.favorDecayAt = gameTime;
    }

    /** When the player may next make an Offering toward their patron. */
    public long offeringReadyAt() {
        return offeringReadyAt;
    }

    public void setOfferingReadyAt(long gameTime) {
        this.offeringReadyAt = gameTime;
    }
}
