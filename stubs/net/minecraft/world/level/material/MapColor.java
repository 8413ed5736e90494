// Stand-in for the host's API (Minecraft): a block's map colour.
package net.minecraft.world.level.material;

public enum MapColor {
    GOLD, GRASS, NETHER, COLOR_BLACK, COLOR_PURPLE, STONE
}
