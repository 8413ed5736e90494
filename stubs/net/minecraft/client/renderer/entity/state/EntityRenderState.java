// Stand-in for the host's API (Minecraft client): what a renderer knows of an entity this frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public float ageInTicks;
}
