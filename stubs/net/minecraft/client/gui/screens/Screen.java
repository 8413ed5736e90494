// Stand-in for the host's API (Minecraft client): a full-window screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    protected int width;
    protected int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by Gui.setScreen when the screen opens. */
    public void init(Font font, int width, int height) {
        this.font = font;
        this.width = width;
        this.height = height;
    }

    public Component getTitle() { return title; }
    public void tick() {}
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}
    public boolean shouldCloseOnEsc() { return true; }
    public boolean isPauseScreen() { return true; }

    /** Escape (256) closes the screen when shouldCloseOnEsc(); returns whether it closed. */
    public boolean keyPressed(int key) {
        if (key != 256 || !shouldCloseOnEsc()) return false;
        Minecraft.getInstance().gui.setScreen(null);
        return true;
    }
}
