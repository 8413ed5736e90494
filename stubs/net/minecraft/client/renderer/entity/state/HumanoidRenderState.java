// Stand-in for the host's API (Minecraft client): render state of a humanoid entity.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends EntityRenderState {}
