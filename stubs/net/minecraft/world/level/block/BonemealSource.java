// Stand-in for the host's API (Minecraft): who applies bone meal.
package net.minecraft.world.level.block;

public enum BonemealSource {
    PLAYER, MOB
}
