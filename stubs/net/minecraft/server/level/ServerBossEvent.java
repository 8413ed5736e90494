// Stand-in for the host's API (Minecraft): a boss bar shown to a set of players.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        super(id, name, color, overlay);
    }

    public Set<ServerPlayer> getPlayers() { return players; }

    /**
     * Records a line on the player, not the packet Minecraft sends.
     */
    public void addPlayer(ServerPlayer player) {
        if (players.add(player)) player.see("boss bar", name.getString());
    }

    public void removePlayer(ServerPlayer player) {
        if (players.remove(player)) player.see("boss bar gone", name.getString());
    }
}
