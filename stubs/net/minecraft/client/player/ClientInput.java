// Stand-in for the host's API (Minecraft client): the movement keys held this tick.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

public class ClientInput {
    public Input keyPresses = Input.EMPTY;
    public Vec2 moveVector = new Vec2(0, 0);
}
