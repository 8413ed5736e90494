// Stand-in for the host's API (Minecraft client): the in-game GUI, its HUD and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.jspecify.annotations.Nullable;

public class Gui {
    public final Hud hud = new Hud();
    public @Nullable Screen screen;
    private final Minecraft mc;

    public Gui(Minecraft mc) {
        this.mc = mc;
    }

    /** Opens a screen (320 x 240) or closes it with null, and prints the change. */
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(mc.font, 320, 240);
        System.out.println("[" + (mc.player == null ? "" : mc.player.getScoreboardName()) + "] screen: "
                + (screen == null ? "closed" : screen.getTitle().getString()));
    }

    public static class Hud {
        private boolean hidden;
        public int leftHeight = 39;
        public int rightHeight = 39;

        public boolean isHidden() { return hidden; }
        public void setHidden(boolean hidden) { this.hidden = hidden; }
    }
}
