package com.dorvidor.gods;

import com.dorvidor.gods.client.GodsClient;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once, as the example does; each test gets a fresh server with the operator Steve and his client. */
public abstract class GameTest {
    protected MinecraftServer server;
    protected ServerPlayer steve;

    @BeforeEach
    void startServer() {
        ModLoader.load(true, Gods.class, GodsClient.class);
        GodsConfig.SPEC.getValues().forEach(GameTest::reset);
        server = new MinecraftServer();
        server.start();
        server.getPlayerList().op("Steve");
        steve = server.login("Steve", true);
    }

    private static <T> void reset(ModConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /** Runs a command line as Steve; returns its result. */
    protected int run(String line) {
        return server.getCommands().performPrefixedCommand(server.sourceOf(steve), line);
    }

    /** Server and client ticks. */
    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            Minecraft.getInstance().tick();
        }
    }

    /** Whether the player saw a line starting with this, e.g. "sound: block.beacon.activate". */
    protected static boolean saw(ServerPlayer player, String start) {
        return player.seen.stream().anyMatch(line -> line.startsWith(start));
    }
}
