// Stand-in for the host's API (Minecraft client): the model layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    public static final ModelLayerLocation PLAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("minecraft", "player"), "main");
    public static final ModelLayerLocation PLAYER_SLIM = new ModelLayerLocation(Identifier.fromNamespaceAndPath("minecraft", "player_slim"), "main");

    private ModelLayers() {}
}
