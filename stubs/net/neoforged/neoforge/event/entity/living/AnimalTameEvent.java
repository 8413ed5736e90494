// Stand-in for the host's API (NeoForge): posted by the game when a player tames an animal.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class AnimalTameEvent extends Event {
    private final Player value;

    public AnimalTameEvent(Player value) {
        this.value = value;
    }

    public Player getTamer() { return value; }
}
