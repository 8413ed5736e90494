// Stand-in for the host's API (Minecraft): an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
