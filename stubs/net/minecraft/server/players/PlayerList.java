// Stand-in for the host's API (Minecraft): the online players and the operators.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public @Nullable ServerPlayer getPlayer(UUID id) {
        return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
    }

    public @Nullable ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElse(null);
    }

    /**
     * Keeps operators by name only, without the permission level Minecraft stores.
     */
    public void op(String name) { ops.add(name); }
    public boolean isOp(String name) { return ops.contains(name); }
}
