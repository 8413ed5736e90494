// Stand-in for the host's API (Minecraft client): the one headless client of a logged-in player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui(this);
    public @Nullable LocalPlayer player;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public final Font font = new Font();

    private Minecraft() {}

    public static Minecraft getInstance() {
        return instance;
    }

    /** Starts a fresh client for this player; it becomes the instance. */
    public static Minecraft start(LocalPlayer player) {
        instance = new Minecraft();
        instance.player = player;
        return instance;
    }

    /** The open screen ticks, then the player, then MovementInputUpdateEvent is posted. */
    public void tick() {
        if (gui.screen != null) gui.screen.tick();
        if (player != null) {
            player.tick();
            NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, player.input));
        }
    }

    /** One frame of a 320 x 240 GUI: each GUI layer in order, then the screen. */
    public GuiGraphicsExtractor renderFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        gui.hud.leftHeight = gui.hud.rightHeight = 39;
        for (var e : RegisterGuiLayersEvent.layers())
            e.getValue().render(graphics, DeltaTracker.ONE);
        if (gui.screen != null) gui.screen.extractRenderState(graphics, 0, 0, 0);
        return graphics;
    }
}
