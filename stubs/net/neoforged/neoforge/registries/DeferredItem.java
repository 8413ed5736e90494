// Stand-in for the host's API (NeoForge): a deferred item entry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> implements ItemLike {
    DeferredItem(Identifier id, Supplier<? extends I> factory) {
        super(id, factory);
    }

    @Override
    public Item asItem() { return get(); }
}
