/*
 * Renders the mod's humanoid mobs with the vanilla player model, choosing slim or wide arms and a
 * skin path built from the god's name. Non-plain styles add an emissive eyes layer, and the
 * GLITCHY style also shifts the model sideways in short periodic bursts during scaling. The
 * constructor fixes the texture and style once, and the per-frame methods only read those fields.
 */
package com.dorvidor.gods.client;

import com.dorvidor.gods.Gods;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

/**
 * Skinned player model with an optional eye-glow overlay. Each god ships {@code textures/entity/<id>/
 * <id>.png} for the skin; gods with a non-plain style also ship {@code <id>_eyes.png}, an overlay
 * texture drawn via {@link RenderTypes#eyes}.
 */
public class GodHumanoidRenderer<T extends Mob>
        extends HumanoidMobRenderer<T, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {

    /**
     * PLAIN adds no overlay; GLOWING_EYES and GLITCHY both add the eyes layer, and only GLITCHY
     * turns on the positional jitter in scale.
     */
    public enum Style {
        PLAIN, GLOWING_EYES, GLITCHY
    }

    private final Identifier texture;
    private final boolean glitchy;

    public GodHumanoidRenderer(EntityRendererProvider.Context ctx, String god, boolean slim, Style style) {
        // The 0.5F argument is the shadow radius passed to the mob renderer.
        super(ctx, new HumanoidModel<>(ctx.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER)), 0.5F);
        this.texture = Identifier.fromNamespaceAndPath(Gods.MODID, "textures/entity/" + god + "/" + god + ".png");
        this.glitchy = style == Style.GLITCHY;
        if (style != Style.PLAIN) {
            // The eyes render type is built once here and captured by the anonymous layer, so
            // every frame reuses the same instance.
            RenderType eyes = RenderTypes.eyes(
                    Identifier.fromNamespaceAndPath(Gods.MODID, "textures/entity/" + god + "/" + god + "_eyes.png"));
            addLayer(new EyesLayer<>(this) {
                @Override
                public RenderType renderType() {
                    return eyes;
                }
            });
        }
    }

    @Override
    public HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }

    @Override
    public Identifier getTextureLocation(HumanoidRenderState state) {
        return texture;
    }

    @Override
    protected void scale(HumanoidRenderState state, PoseStack poseStack) {
        super.scale(state, poseStack);
        if (!glitchy) {
            return;
        }
        // Truncating ageInTicks keeps the offset constant within a tick, so it changes only across
        // whole ticks.
        int tick = (int) state.ageInTicks;
        // Glitch frame: every 29 ticks the model jumps to a pseudo-random offset for 2 ticks.
        if (Math.floorMod(tick, 29) < 2) {
            // Integer multiplication wraps on overflow. Bytes 1 and 2 of the product become the X
            // and Z offsets, each in -0.5 to +0.5. E.g. tick 0 gives hash 0, so both offsets are
            // -0.5.
            int hash = tick * 0x9E3779B1;
            float offsetX = (hash >> 8 & 255) / 255.0F - 0.5F;
            float offsetZ = (hash >> 16 & 255) / 255.0F - 0.5F;
            // Y stays 0, so the model only slides horizontally.
            poseStack.translate(offsetX, 0.0F, offsetZ);
        }
    }
}
