// Stand-in for the host's API (Minecraft client): render type factories.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    public static RenderType eyes(Identifier texture) {
        return new RenderType("eyes", texture);
    }

    private RenderTypes() {}
}
