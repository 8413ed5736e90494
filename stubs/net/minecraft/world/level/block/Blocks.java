// Stand-in for the host's API (Minecraft): the vanilla blocks the world and the mod use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().air());
    public static final Block STONE = new Block(Properties.of());
    public static final Block TORCH = new Block(Properties.of().noCollision());
    public static final Block WALL_TORCH = new Block(Properties.of().noCollision());
    public static final Block SOUL_TORCH = new Block(Properties.of().noCollision());
    public static final Block SOUL_WALL_TORCH = new Block(Properties.of().noCollision());
    public static final CropBlock WHEAT = new CropBlock(Properties.of().noCollision());

    private Blocks() {}
}
