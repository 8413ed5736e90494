// The host's part, short: loads the mod with a client, starts a server, logs in Steve (operator, survival) with a
// client, then runs at 20 ticks a second, taking console commands from standard input until "stop" or the end of input.
package example;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.client.GodsClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

public final class GodsExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(true, Gods.class, GodsClient.class);
        MinecraftServer server = new MinecraftServer();
        server.start();
        server.getPlayerList().op("Steve");
        ServerPlayer steve = server.login("Steve", true);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.strip());
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();

        List<String> drawn = List.of();
        while (true) {
            long start = System.nanoTime();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.isEmpty()) continue;
                if (line.equals("stop") || line.equals("/stop")) {
                    System.out.println("[Server] Stopping the server");
                    return;
                }
                server.runCommand(line);
            }
            server.tick();
            Minecraft.getInstance().tick();
            // A frame; text that appears on the screen (the honor popup, a crash screen) is printed once.
            List<String> texts = Minecraft.getInstance().renderFrame().texts.stream().map(Text::text).toList();
            if (!texts.isEmpty() && !texts.equals(drawn)) System.out.println("[Steve] screen text: " + String.join(" | ", texts));
            drawn = texts;
            if (!steve.isAlive()) steve = server.respawn(steve);
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
        }
    }
}
