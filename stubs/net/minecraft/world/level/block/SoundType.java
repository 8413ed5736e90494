// Stand-in for the host's API (Minecraft): a block's step and break sounds.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, SCULK, DEEPSLATE_BRICKS, WOOD, CROP
}
