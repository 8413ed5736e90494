// Stand-in for the host's API (NeoForge): entries of one registry, made by the loader once attached to the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    /** The game fills its registries in this order, so items may name blocks and entity types. */
    private static final List<String> ORDER = List.of("attachment_types", "mob_effect", "block", "entity_type", "item",
            "creative_mode_tab", "trigger_type");
    private static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();

    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.key = key;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Entities createEntities(String namespace) { return new Entities(namespace); }

    protected Identifier id(String name) { return Identifier.fromNamespaceAndPath(namespace, name); }

    protected <H extends DeferredHolder<T, ?>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        return add(new DeferredHolder<>(id(name), sup));
    }

    public void register(IEventBus bus) {
        // The bus argument is ignored and nothing is subscribed. Entries are made only when
        // createAll runs, whereas NeoForge creates them when the game fires RegisterEvent on the
        // given bus.
        ATTACHED.add(this);
    }

    /** The loader's part: creates every attached register's entries. */
    public static void createAll() {
        List<DeferredRegister<?>> sorted = new ArrayList<>(ATTACHED);
        // A register whose path is not in ORDER gets index -1, so it is created before every
        // listed one. The sort is stable, so registers with the same path keep the order in which
        // they were attached.
        sorted.sort(Comparator.comparingInt(r -> ORDER.indexOf(r.key.location().path())));
        sorted.forEach(DeferredRegister::createEntries);
    }

    private void createEntries() {
        Registry<T> registry = BuiltInRegistries.get(key);
        // Each holder's factory runs here. ATTACHED is never cleared, so a second createAll runs
        // every factory again.
        entries.forEach(entry -> entry.create(registry));
    }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory,
                                                             UnaryOperator<BlockBehaviour.Properties> props) {
            return add(new DeferredBlock<>(id(name), () -> factory.apply(props.apply(BlockBehaviour.Properties.of()))));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> block) {
            String name = Identifier.parse(block.getRegisteredName()).path();
            return add(new DeferredItem<>(id(name), () -> new BlockItem(block.value(), new Item.Properties())));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                                                           UnaryOperator<Item.Properties> props) {
            return add(new DeferredItem<>(id(name), () -> factory.apply(props.apply(new Item.Properties()))));
        }
    }

    public static class Entities extends DeferredRegister<EntityType<?>> {
        Entities(String namespace) { super(Registries.ENTITY_TYPE, namespace); }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(
                String name, EntityType.EntityFactory<E> factory, MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            return register(name, () -> builder.apply(EntityType.Builder.of(factory, category)).build());
        }
    }
}
