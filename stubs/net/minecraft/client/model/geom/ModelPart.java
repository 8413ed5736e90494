// Stand-in for the host's API (Minecraft client): a baked model part, remembering its layer.
package net.minecraft.client.model.geom;

public class ModelPart {
    public final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }
}
