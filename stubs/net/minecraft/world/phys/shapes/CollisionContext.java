// Stand-in for the host's API (Minecraft): who asks for a block's shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
