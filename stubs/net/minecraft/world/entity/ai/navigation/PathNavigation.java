// Stand-in for the host's API (Minecraft): a mob's path; there is no pathfinding here.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void stop() {}
}
