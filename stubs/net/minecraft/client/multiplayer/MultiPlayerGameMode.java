// Stand-in for the host's API (Minecraft client): the client's view of the player's game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;

public class MultiPlayerGameMode {
    private final Minecraft mc;

    public MultiPlayerGameMode(Minecraft mc) {
        this.mc = mc;
    }

    /** False in creative or spectator (no experience bar). */
    public boolean hasExperience() {
        return mc.player != null && !mc.player.isCreative() && !mc.player.isSpectator();
    }
}
