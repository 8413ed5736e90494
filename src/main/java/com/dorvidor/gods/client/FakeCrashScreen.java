/*
 * Draws a full-window imitation of a disconnect error with a fake stack trace. It counts down a
 * tick budget set at construction, then clears the client's screen by itself. Escape cannot close
 * it, and it does not pause the game.
 */
package com.dorvidor.gods.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** A disconnect screen dressed up as a crash, shown for a fixed number of ticks. */
public class FakeCrashScreen extends Screen {
    /**
     * The stack trace lines, drawn 11 pixels apart, starting 40 pixels below the title.
     */
    private static final List<String> LINES = List.of(
            "java.lang.NullPointerException: Cannot invoke \"Player.exists()\" because \"player\" is null",
            "    at net.minecraft.world.level.Level.null(Level.java:303)",
            "    at net.minecraft.server.MinecraftServer.null(MinecraftServer.java:null)",
            "    at gods.null.null(null:0)");

    /**
     * Ticks remaining before the screen closes itself; the counter drops by one on each tick call.
     */
    private int ticksLeft;

    public FakeCrashScreen(int ticks) {
        super(Component.literal("Connection Lost"));
        this.ticksLeft = ticks;
    }

    @Override
    public void tick() {
        // Because the counter is pre-decremented, a budget of 1 closes on the first tick; a budget
        // of zero or below also closes on the first tick.
        if (--ticksLeft <= 0) {
            Minecraft.getInstance().gui.setScreen(null);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xFF1A1A1A);
        // The text block is anchored 40 pixels above the vertical centre; e.g. a 240-pixel-tall
        // GUI gives y = 80, with the last trace line at 153.
        int y = height / 2 - 40;
        graphics.centeredText(font, "Connection Lost", width / 2, y, 0xFFFFFFFF);
        graphics.centeredText(font, "Internal Exception: io.netty.handler.codec.DecoderException",
                width / 2, y + 20, 0xFFAAAAAA);
        for (int i = 0; i < LINES.size(); i++) {
            graphics.centeredText(font, LINES.get(i), width / 2, y + 40 + i * 11, 0xFF777777);
        }
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Returning false leaves the tick countdown as the only way the screen is dismissed.
        return false;
    }

    @Override
    public boolean isPauseScreen() {
        // This is not a pause screen, so the game keeps running while it is shown.
        return false;
    }
}
