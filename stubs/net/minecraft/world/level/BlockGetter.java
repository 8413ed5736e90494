// Stand-in for the host's API (Minecraft): something that holds blocks.
package net.minecraft.world.level;

public interface BlockGetter {
}
