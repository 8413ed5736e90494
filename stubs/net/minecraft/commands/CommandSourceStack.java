// Stand-in for the host's API (Minecraft): who runs a command (the console or a player) and where replies go.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final @Nullable ServerPlayer player;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player, int permission) {
        this.server = server;
        this.player = player;
        this.permission = permission;
    }

    public MinecraftServer getServer() { return server; }
    public @Nullable ServerPlayer getPlayer() { return player; }
    public boolean hasPermission(int level) { return permission >= level; }
    public String getTextName() { return player != null ? player.getScoreboardName() : "Server"; }

    /** To the source; when broadcast, also to the other operators online. */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        Component text = message.get();
        tell(text.render());
        if (broadcastToOps) {
            for (ServerPlayer op : server.getPlayerList().getPlayers()) {
                if (op != player && server.getPlayerList().isOp(op.getScoreboardName())) {
                    op.sendSystemMessage(Component.literal("[" + getTextName() + ": " + text.getString() + "]"));
                }
            }
        }
    }

    public void sendFailure(Component message) {
        // Sends the message as plain text with an "error: " prefix, while the game shows a failure
        // to the source in red.
        tell("error: " + message.render());
    }

    private void tell(String line) {
        if (player != null) player.see("chat", line);
        else System.out.println("[Server] " + line);
    }
}
