// Stand-in for the host's API (NeoForge client): ids of the vanilla GUI layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public final class VanillaGuiLayers {
    public static final Identifier PLAYER_HEALTH = Identifier.fromNamespaceAndPath("minecraft", "player_health");

    private VanillaGuiLayers() {}
}
