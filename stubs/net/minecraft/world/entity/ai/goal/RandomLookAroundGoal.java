// Stand-in for the host's API (Minecraft): kept with the mob's goals; does nothing here (no pathfinding).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}
}
