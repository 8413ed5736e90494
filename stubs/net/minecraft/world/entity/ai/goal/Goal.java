// Stand-in for the host's API (Minecraft): a mob goal; the stand-in runs only the target and melee goals.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {}
}
