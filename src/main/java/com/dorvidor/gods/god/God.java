package com.dorvidor.gods.god;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public abstract class God {
    private final String id;

    protected God(String id) {
        this.id = id;
    }

    public String id() {
        return this.id;
    }

    public Component name() {
        return Component.translatable("god.gods." + id);
    }

    /**
     * Pressure rate: this god's opinion of the player's current honor.
     * Positive = applies attention, zero or negative = fades it.
     */
    public abstract float pull(ServerPlayer player, int honor, GodState state);

    /** Tier 1 - passive mood drip. */
    public abstract void omen(ServerPlayer player);

    /** Tier 2 - an event. */
    public abstract void event(ServerPlayer player);

    /**
     * Favor-only tier 2: the same kind of event, but in the god's favor.
     * Defaults to {@link #event}.
     */
    public void boon(ServerPlayer player) {
        event(player);
    }

    /** Explicit opt-in: should this god stage a summon *for this player, right now*? */
    public boolean wantsBoss(ServerPlayer player, int honor, GodState state, boolean isFollower) {
        // The default opts in only at BOSS stage and never for the god's own follower. GodTicker
        // passes god == patron as isFollower.
        return state.stage(this) == GodStage.BOSS && !isFollower;
    }

    /**
     * Tier 3 - the big one. Returns true if the boss actually spawned.
     */
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // The default never spawns. A false result makes GodTicker fall through to the ordinary
        // omen/event roll.
        return false;
    }
}
