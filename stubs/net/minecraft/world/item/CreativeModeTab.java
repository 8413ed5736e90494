// Stand-in for the host's API (Minecraft): a creative inventory tab and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return builder.title;
    }

    /** The items the tab shows, in order. */
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Runs the generator afresh on every call and collects items rather than stacks, unlike
        // Minecraft's cached display list.
        builder.generator.accept(new ItemDisplayParameters(), item -> items.add(item.asItem()));
        return items;
    }

    public static class Builder {
        private Component title;
        private DisplayItemsGenerator generator;

        public Builder title(Component title) { this.title = title; return this; }
        /**
         * The icon is dropped here; Minecraft's tab keeps and shows it.
         */
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }

    public record ItemDisplayParameters() {}

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public interface Output {
        void accept(ItemLike item);
    }
}
