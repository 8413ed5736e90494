// Stand-in for the host's API (Minecraft client): the client's own player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ClientInput input = new ClientInput();

    public LocalPlayer(Level level, String name) {
        super(level, name);
    }
}
