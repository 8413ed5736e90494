// Stand-in for the host's API (Minecraft): a crop that grows through ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public static final int MAX_AGE = 7;

    public CropBlock(Properties properties) {
        super(properties);
    }

    public BlockState getStateForAge(int age) {
        return new BlockState(this, age);
    }

    public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state, BonemealSource source) {
        return state.age() < MAX_AGE;
    }

    /** Bone meal grows the crop by 2 to 5 ages. */
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        level.setBlockAndUpdate(pos, getStateForAge(Math.min(MAX_AGE, state.age() + random.nextIntBetweenInclusive(2, 5))));
    }
}
