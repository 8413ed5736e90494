// Stand-in for the host's API (NeoForge): posted by the game when two animals breed; the player who fed them, or null.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class BabyEntitySpawnEvent extends Event {
    private final Player value;

    public BabyEntitySpawnEvent(Player value) {
        this.value = value;
    }

    public Player getCausedByPlayer() { return value; }
}
