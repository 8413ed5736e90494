// Stand-in for the host's API (Minecraft): marks hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
