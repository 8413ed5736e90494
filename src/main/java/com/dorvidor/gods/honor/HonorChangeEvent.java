/*
 * Carries a pending honor change to listeners. Honor.change posts it and then, unless a listener
 * cancelled it, adds the final getDelta to the player's current honor.
 */
package com.dorvidor.gods.honor;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Fired before honor changes. Cancel to prevent it, or modify {@link #setDelta(int)}.
 * Posted on {@code NeoForge.EVENT_BUS}.
 */
public class HonorChangeEvent extends Event implements ICancellableEvent {

    private final ServerPlayer player;
    private final HonorReason reason;
    private final int oldHonor;
    /**
     * This is the only mutable field. The applied amount can still differ after clamping: old
     * honor 95 with delta 10 stores 100 and applies 5.
     */
    private int delta;

    public HonorChangeEvent(ServerPlayer player, HonorReason reason, int oldHonor, int delta) {
        this.player = player;
        this.reason = reason;
        this.oldHonor = oldHonor;
        this.delta = delta;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public HonorReason getReason() {
        return reason;
    }

    public int getOldHonor() {
        return oldHonor;
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }
}
