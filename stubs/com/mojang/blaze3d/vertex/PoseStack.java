// Stand-in for the host's API (Minecraft client): a render pose, keeping only its translation.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public float x;
    public float y;
    public float z;

    public void translate(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }
}
