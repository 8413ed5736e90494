/*
 * Carries the player, the god and the stages before and after a threshold crossing. All four
 * values are fixed at construction and only exposed through getters.
 */
package com.dorvidor.gods.god;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

/** Posted when a god's attention toward a player crosses a threshold (up or down). */
public class GodStageChangeEvent extends Event {
    private final ServerPlayer player;
    private final God god;
    private final GodStage oldStage;
    private final GodStage newStage;

    public GodStageChangeEvent(ServerPlayer player, God god, GodStage oldStage, GodStage newStage) {
        this.player = player;
        this.god = god;
        this.oldStage = oldStage;
        this.newStage = newStage;
    }

    public ServerPlayer getPlayer() { return player; }
    public God getGod() { return god; }
    public GodStage getOldStage() { return oldStage; }
    public GodStage getNewStage() { return newStage; }
}
