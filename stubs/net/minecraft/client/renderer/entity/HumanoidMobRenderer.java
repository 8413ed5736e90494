// Stand-in for the host's API (Minecraft client): renderer of a humanoid mob.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    private final M model;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    /**
     * The context and shadow radius are ignored here, whereas the game's renderer keeps the radius
     * to draw the entity's shadow.
     */
    public HumanoidMobRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) {
        this.model = model;
    }

    protected boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    public List<RenderLayer<S, M>> getLayers() { return layers; }

    @Override
    public M getModel() { return model; }

    protected void scale(S state, PoseStack poseStack) {}

    /** The part of a frame kept here: scaling the pose. */
    public void render(S state, PoseStack poseStack) {
        scale(state, poseStack);
    }
}
