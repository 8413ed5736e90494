// Stand-in for the host's API (Minecraft): a player on the server; keeps and prints all that reaches it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    /** Everything this player saw, a line each: "chat: ...", "sound: ...", "effect: ...". */
    public final List<String> seen = new ArrayList<>();
    /** This player's client, when one runs. */
    public @Nullable LocalPlayer client;
    private final MinecraftServer server;
    private final Map<Identifier, Set<String>> criteria = new HashMap<>();
    /** The motion the player's client moves it by. */
    private Vec3 clientMotion = Vec3.ZERO;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) level; }
    public MinecraftServer getServer() { return server; }
    public void setLevel(ServerLevel level) { this.level = level; }

    /** The client moves its player: motion set on the server reaches it only when hurtMarked sends it. */
    @Override
    public void tick() {
        if (hurtMarked) clientMotion = getDeltaMovement();
        hurtMarked = false;
        setDeltaMovement(clientMotion);
        super.tick();
        clientMotion = getDeltaMovement();
    }

    public void see(String kind, String text) {
        seen.add(kind + ": " + text);
        System.out.println("[" + getScoreboardName() + "] " + kind + ": " + text);
    }

    public void sendSystemMessage(Component message) { see("chat", message.render()); }
    public void sendOverlayMessage(Component message) { see("action bar", message.render()); }

    @Override
    public void setGameMode(GameType gameMode) {
        super.setGameMode(gameMode);
        if (client != null) client.setGameMode(gameMode);
    }

    @Override
    protected void onEffectAdded(MobEffectInstance effect) {
        see("effect", effect.getEffect().getRegisteredName() + " " + effect.getDuration() / 20 + "s");
        if (client != null) client.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()));
    }

    /** Awards one criterion; with all of them, the advancement is made. */
    public void award(Advancement advancement, String criterion) {
        Set<String> done = criteria.computeIfAbsent(advancement.id(), id -> new HashSet<>());
        if (done.add(criterion) && done.containsAll(advancement.criteria())) see("advancement", advancement.title().getString());
    }
}
