// Stand-in for the host's API (Minecraft): a server with an overworld and a nether, data loading, players and ticks.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.triggers.CriterionTrigger;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;

public class MinecraftServer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    /** Saved player data by name: what a player who logs in again is loaded from. */
    private final Map<String, JsonObject> playerData = new HashMap<>();

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public @Nullable ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    /** Reloads the data (reload listeners, entity-type tags, advancements), then builds the commands. */
    public void start() {
        AddServerReloadListenersEvent reload = NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent());
        // Each listener reloads in turn on this thread, while the game runs reload listeners as
        // staged tasks, preparing off the main thread.
        for (PreparableReloadListener listener : reload.getListeners()) listener.reload(ResourceManager.CLASSPATH);
        TagKey.LOADED.clear();
        // Reads only entity-type tags and takes each value as a plain id, so nested #tag
        // references and object entries with a required flag are not handled as the game's tag
        // loader does.
        ResourceManager.CLASSPATH.listJson("data", "tags/entity_type").forEach((id, json) -> TagKey.LOADED.put(
                new TagKey<>(Registries.ENTITY_TYPE.location(), id),
                json.getAsJsonObject().getAsJsonArray("values").asList().stream()
                        .map(v -> Identifier.parse(v.getAsString())).collect(Collectors.toSet())));
        loadAdvancements();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    private void loadAdvancements() {
        Registry<CriterionTrigger<?>> triggers = BuiltInRegistries.get(Registries.TRIGGER_TYPE);
        triggers.values().forEach(CriterionTrigger::clearListeners);
        ResourceManager.CLASSPATH.listJson("data", "advancement").forEach((id, json) -> {
            JsonObject file = json.getAsJsonObject();
            JsonElement title = file.has("display") ? file.getAsJsonObject("display").get("title") : null;
            JsonObject criteria = file.getAsJsonObject("criteria");
            Advancement advancement = new Advancement(id, title == null ? Component.literal(id.toString())
                    : title.isJsonObject() ? Component.translatable(title.getAsJsonObject().get("translate").getAsString())
                    : Component.literal(title.getAsString()), Set.copyOf(criteria.keySet()));
            criteria.entrySet().forEach(c -> {
                JsonObject criterion = c.getValue().getAsJsonObject();
                CriterionTrigger<?> trigger = triggers.getValue(Identifier.parse(criterion.get("trigger").getAsString()));
                // An unknown trigger id is skipped here, whereas the game fails to load such an
                // advancement.
                if (trigger != null) trigger.listen(advancement, c.getKey(), criterion.get("conditions"));
            });
        });
    }

    /** Joins the player at (0.5, 64, 0.5) in the overworld, from saved data if any; with a client when asked. */
    public ServerPlayer login(String name, boolean withClient) {
        ServerPlayer player = new ServerPlayer(this, overworld(), name);
        JsonObject saved = playerData.get(name);
        if (saved != null) {
            player.setUUID(UUID.fromString(saved.get("UUID").getAsString()));
            player.load(ValueInput.of(saved));
        }
        // The fixed spot is set even after saved data loads, while the game restores a saved
        // position or uses the level's spawn.
        player.setPos(0.5, 64, 0.5);
        if (withClient) {
            player.client = new LocalPlayer(player.level(), name);
            Minecraft.start(player.client);
        }
        playerList.getPlayers().add(player);
        overworld().addFreshEntity(player);
        LOGGER.info("{} joined the game", name);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Saves the player's data and removes them. */
    public void logout(ServerPlayer player) {
        JsonObject saved = new JsonObject();
        saved.addProperty("UUID", player.getUUID().toString());
        player.saveWithoutId(ValueOutput.of(saved));
        // Kept only in memory for this server object, unlike the game, which writes player data to
        // files in the world folder.
        playerData.put(player.getScoreboardName(), saved);
        playerList.getPlayers().remove(player);
        player.discard();
        LOGGER.info("{} left the game", player.getScoreboardName());
    }

    /** A new player in the old one's place, with the attachments kept through death; a new client player too. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(this, overworld(), old.getScoreboardName());
        player.setUUID(old.getUUID());
        player.setGameMode(old.getGameMode());
        old.copyAttachmentsOnDeath(player);
        old.level().removeEntity(old);
        player.setPos(0.5, 64, 0.5);
        swapClient(old, player);
        playerList.getPlayers().set(playerList.getPlayers().indexOf(old), player);
        overworld().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Moves the player to the other level at the same spot; the client gets a new player, as on a real change. */
    public void changeDimension(ServerPlayer player, ResourceKey<Level> to) {
        ServerLevel from = player.level();
        from.removeEntity(player);
        player.setLevel(levels.get(to));
        swapClient(player, player);
        levels.get(to).addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from.dimension(), to));
    }

    private void swapClient(ServerPlayer old, ServerPlayer now) {
        if (old.client == null) return;
        now.client = new LocalPlayer(now.level(), now.getScoreboardName());
        now.client.setGameMode(now.getGameMode());
        Minecraft.getInstance().player = now.client;
    }

    /** Game time and day time +1 in each level, its entities tick, then PlayerTickEvent.Post for each player. */
    public void tick() {
        levels.values().forEach(ServerLevel::tick);
        // Only the Post event is sent, after all levels have ticked, while the game sends
        // PlayerTickEvent.Pre and Post around each player's own tick.
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, 4);
    }

    public CommandSourceStack sourceOf(ServerPlayer player) {
        return new CommandSourceStack(this, player, playerList.isOp(player.getScoreboardName()) ? 4 : 0);
    }

    /** Runs a console command line; returns its result. */
    public int runCommand(String line) {
        return commands.performPrefixedCommand(createCommandSourceStack(), line);
    }
}
