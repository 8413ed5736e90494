package com.dorvidor.gods.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The Null's corruption, placed in empty spots around its target. GodsBlocks gives it its strength, sound and light. */
public class NullBlock extends Block {

    public NullBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
