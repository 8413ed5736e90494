// Stand-in for the host's API (NeoForge): posted by the game when a player trades with a villager.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class TradeWithVillagerEvent extends Event {
    private final Player value;

    public TradeWithVillagerEvent(Player value) {
        this.value = value;
    }

    public Player getEntity() { return value; }
}
