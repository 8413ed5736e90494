// Stand-in for the host's API (NeoForge): where a payload arrived.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
