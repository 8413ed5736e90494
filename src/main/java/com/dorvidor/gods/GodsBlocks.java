/*
 * Declares the mod's blocks, block items, spawn eggs and creative tab through three deferred
 * registers, which register() attaches together. The five altars share one property recipe through
 * altar() and differ only in god id, map color and light level. ALTARS feeds ALTAR_ITEMS, giving
 * each altar a plain block item, and the tab lists ALTAR_ITEMS and then SPAWN_EGGS. Static fields
 * initialize in textual order, so the altar fields must stay above ALTARS, and ALTARS above
 * ALTAR_ITEMS. Entity holders are resolved inside the spawn-egg property lambdas, not when this
 * class loads.
 */
package com.dorvidor.gods;

import com.dorvidor.gods.altar.AltarBlock;
import com.dorvidor.gods.block.NullBlock;
import com.dorvidor.gods.entity.GodsEntities;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GodsBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Gods.MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Gods.MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Gods.MODID);

    /**
     * The last argument is a constant light level regardless of block state: 10 here, down to 0
     * for the null altar.
     */
    public static final DeferredBlock<AltarBlock> NOTCH_ALTAR =
            altar("notch", MapColor.GOLD, 10);
    public static final DeferredBlock<AltarBlock> ALEX_STEVE_ALTAR =
            altar("alex_steve", MapColor.GRASS, 7);
    public static final DeferredBlock<AltarBlock> HEROBRINE_ALTAR =
            altar("herobrine", MapColor.NETHER, 3);
    public static final DeferredBlock<AltarBlock> NULL_ALTAR =
            altar("null", MapColor.COLOR_BLACK, 0);
    public static final DeferredBlock<AltarBlock> ENTITY303_ALTAR =
            altar("entity303", MapColor.COLOR_PURPLE, 5);

    /**
     * Hardness 50 and blast resistance 1200 match obsidian's values; it always emits light level
     * 4.
     */
    public static final DeferredBlock<NullBlock> NULL_BLOCK = BLOCKS.registerBlock(
            "null_block",
            NullBlock::new,
            p -> p.mapColor(MapColor.COLOR_BLACK)
                    .strength(50.0F, 1200.0F)
                    .sound(SoundType.SCULK)
                    .lightLevel(s -> 4)
    );

    /**
     * Order here sets the altars' order in the creative tab, because ALTAR_ITEMS maps this list in
     * sequence.
     */
    public static final List<DeferredBlock<AltarBlock>> ALTARS = List.of(
            NOTCH_ALTAR, ALEX_STEVE_ALTAR, HEROBRINE_ALTAR, NULL_ALTAR, ENTITY303_ALTAR
    );

    /**
     * registerSimpleBlockItem registers an item under the block's own name, e.g. "notch_altar";
     * this must follow ALTARS or the stream would see a null list.
     */
    public static final List<DeferredItem<BlockItem>> ALTAR_ITEMS = ALTARS.stream()
            .map(ITEMS::registerSimpleBlockItem)
            .toList();

    public static final DeferredItem<SpawnEggItem> HEROBRINE_SPAWN_EGG =
            ITEMS.registerItem("herobrine_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.HEROBRINE.get()));
    public static final DeferredItem<SpawnEggItem> NULL_SPAWN_EGG =
            ITEMS.registerItem("null_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.NULL.get()));
    public static final DeferredItem<SpawnEggItem> ENTITY_303_SPAWN_EGG =
            ITEMS.registerItem("entity303_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.ENTITY_303.get()));
    public static final DeferredItem<SpawnEggItem> NOTCH_SPAWN_EGG =
            ITEMS.registerItem("notch_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.NOTCH.get()));
    public static final DeferredItem<SpawnEggItem> ALEX_SPAWN_EGG =
            ITEMS.registerItem("alex_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.ALEX.get()));
    public static final DeferredItem<SpawnEggItem> STEVE_SPAWN_EGG =
            ITEMS.registerItem("steve_spawn_egg", SpawnEggItem::new,
                    p -> p.spawnEgg(GodsEntities.STEVE.get()));

    /**
     * Order here sets the spawn eggs' order in the tab after the altars.
     */
    public static final List<DeferredItem<SpawnEggItem>> SPAWN_EGGS = List.of(
            HEROBRINE_SPAWN_EGG, NULL_SPAWN_EGG, ENTITY_303_SPAWN_EGG,
            NOTCH_SPAWN_EGG, ALEX_SPAWN_EGG, STEVE_SPAWN_EGG
    );

    /**
     * The title key becomes "itemGroup.gods". The icon is a supplier, so the altar item is only
     * looked up when the tab needs it.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB =
            TABS.register("gods", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + Gods.MODID))
                    .icon(() -> NOTCH_ALTAR.asItem().getDefaultInstance())
                    .displayItems((params, output) -> {
                        // get() is called only when the tab's contents are built, after item
                        // registration has filled these holders.
                        ALTAR_ITEMS.forEach(i -> output.accept(i.get()));
                        SPAWN_EGGS.forEach(i -> output.accept(i.get()));
                    })
                    .build());

    /**
     * The registry name is the god id plus "_altar", e.g. "notch" gives "notch_altar", and the
     * same id is passed to AltarBlock. Each altar has hardness 3.5 and resistance 1200, drops only
     * with the correct tool, and uses noOcclusion so it doesn't hide neighbouring faces.
     */
    private static DeferredBlock<AltarBlock> altar(String god, MapColor color, int light) {
        return BLOCKS.registerBlock(
                god + "_altar",
                p -> new AltarBlock(god, p),
                p -> p.mapColor(color)
                        .strength(3.5F, 1200.0F)
                        .requiresCorrectToolForDrops()
                        .sound(SoundType.DEEPSLATE_BRICKS)
                        .lightLevel(s -> light)
                        .noOcclusion()
        );
    }

    /**
     * All three registers must attach to the mod bus before it fires registration events; the Gods
     * constructor does this.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        TABS.register(modEventBus);
    }

    private GodsBlocks() {
    }
}
