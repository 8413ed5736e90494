// Stand-in for the host's API (NeoForge): a deferred block entry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> implements ItemLike {
    /**
     * Takes a factory, while NeoForge's constructor takes only a resource key.
     */
    DeferredBlock(Identifier id, Supplier<? extends B> factory) {
        super(id, factory);
    }

    @Override
    public Item asItem() { return get().asItem(); }
}
