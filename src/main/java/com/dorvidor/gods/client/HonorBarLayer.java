/*
 * Draws the honor HUD in two passes that share the marker position through static fields. render
 * paints a bordered bar split at its midpoint, fills from the midpoint toward the player's honor,
 * and draws a small skull at that point. It then records where the popup belongs and reserves HUD
 * height. renderPopup later draws the fading signed change from HonorPopups at the recorded spot.
 * Both passes skip when there is no player, the HUD is hidden, or the game mode has no experience
 * bar.
 */
package com.dorvidor.gods.client;

import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorAttachments;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The honor readout: a midpoint-marked bar below the health row, with a skull marker. */
public final class HonorBarLayer {
    private static final int WIDTH = 182;
    private static final int HEIGHT = 3;
    private static final int RESERVED = 5; // empty row reservation under health/food/armor
    private static final int BORDER = 0xFF000000;
    private static final int RED = 0xFFB3121B;
    private static final int WHITE = 0xFFF2F2F2;

    /**
     * Written by render and read by renderPopup, so the popup follows the marker from the latest
     * bar pass; both stay 0 until the bar has drawn once.
     */
    private static int popupX;
    private static int popupY;

    private static final ItemStack SKULL = new ItemStack(Items.SKELETON_SKULL);

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.gui.hud.isHidden() || !mc.gameMode.hasExperience()) {
            return;
        }
        int honor = player.getData(HonorAttachments.HONOR);
        int left = graphics.guiWidth() / 2 - WIDTH / 2;
        // Example: a 320x240 GUI gives left = 160 - 91 = 69, top = 240 - 29 - 5 = 206 and mid =
        // 160.
        int top = graphics.guiHeight() - 29 - RESERVED;
        int mid = left + WIDTH / 2;

        graphics.fill(left - 1, top - 1, left + WIDTH + 1, top + HEIGHT + 1, BORDER);
        graphics.fill(left, top, mid, top + HEIGHT, dim(RED));
        graphics.fill(mid, top, left + WIDTH, top + HEIGHT, dim(WHITE));

        // Maps honor linearly onto up to 91 pixels either side of mid; e.g. honor at half of
        // Honor.MAX gives markerX = mid + round(45.5) = mid + 46.
        int markerX = mid + Math.round(honor / (float) Honor.MAX * (WIDTH / 2));
        if (honor < 0) {
            // For negative honor the marker is left of mid, so the fill runs from the marker to
            // mid to keep left below right.
            graphics.fill(markerX, top, mid, top + HEIGHT, RED);
        } else if (honor > 0) {
            graphics.fill(mid, top, markerX, top + HEIGHT, WHITE);
        }
        // Scaled-down skull at the current honor position.
        graphics.pose().pushMatrix();
        // A 16-pixel item scaled by 0.625 is 10 pixels wide, so -5 centres it on the marker, and
        // -4 lifts it to sit over the 3-pixel bar.
        graphics.pose().translate(markerX - 5, top - 4);
        graphics.pose().scale(0.625F, 0.625F);
        graphics.item(SKULL, 0, 0);
        graphics.pose().popMatrix();
        popupX = markerX + 7;
        popupY = top - 6;

        // Raising both HUD stacks by RESERVED moves the vanilla rows drawn after this layer up,
        // clear of the bar.
        mc.gui.hud.leftHeight += RESERVED;
        mc.gui.hud.rightHeight += RESERVED;
    }

    /** Fading float-up number near the marker when honor changes; the HUD height is owned by the other pass. */
    public static void renderPopup(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.gui.hud.isHidden() || !mc.gameMode.hasExperience()) {
            return;
        }
        float t = HonorPopups.progress();
        // The popup is skipped once the 1500 ms animation has finished, or when merged changes
        // have summed to zero.
        if (t >= 1.0F || HonorPopups.delta == 0) {
            return;
        }
        graphics.nextStratum();
        String text = (HonorPopups.delta > 0 ? "+" : "") + HonorPopups.delta;
        // Alpha falls off quadratically with a floor of 8; e.g. at t = 0.5 it is round(255 * 0.75)
        // = 191.
        int alpha = Math.max(8, Math.round(255 * (1.0F - t * t)));
        // Takes the RGB of WHITE for gains or RED for losses and replaces its alpha byte with the
        // fading alpha.
        int color = (alpha << 24) | ((HonorPopups.delta > 0 ? WHITE : RED) & 0x00FFFFFF);
        // The text rises by up to 8 pixels as t goes from 0 to 1.
        graphics.text(mc.font, text, popupX, popupY - Math.round(t * 8.0F), color, true);
    }

    private static int dim(int color) {
        // Keeps the RGB and sets the alpha to 0x55, which produces the faint track drawn behind
        // the filled part of the bar.
        return (color & 0x00FFFFFF) | 0x55000000;
    }

    private HonorBarLayer() {}
}
