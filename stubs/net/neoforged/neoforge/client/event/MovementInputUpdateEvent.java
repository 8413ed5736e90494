// Stand-in for the host's API (NeoForge client): posted each client tick with the movement input.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.player.ClientInput;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class MovementInputUpdateEvent extends Event {
    private final Player entity;
    private final ClientInput input;

    public MovementInputUpdateEvent(Player entity, ClientInput input) {
        this.entity = entity;
        this.input = input;
    }

    public Player getEntity() { return entity; }
    public ClientInput getInput() { return input; }
}
