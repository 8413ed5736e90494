// Stand-in for the host's API (Minecraft): the vanilla items the mod, its data and the tests use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    /**
     * Only these few items exist here; Minecraft registers every vanilla item.
     */
    public static final Item AIR = item("air", new Item.Properties());
    public static final Item SKELETON_SKULL = item("skeleton_skull", new Item.Properties());
    public static final Item GOLDEN_APPLE = item("golden_apple", new Item.Properties());
    public static final Item GOLD_INGOT = item("gold_ingot", new Item.Properties());
    public static final Item BREAD = item("bread", new Item.Properties());
    public static final Item ROTTEN_FLESH = item("rotten_flesh", new Item.Properties());
    public static final Item ENDER_PEARL = item("ender_pearl", new Item.Properties().stacksTo(16));
    public static final Item WITHER_ROSE = item("wither_rose", new Item.Properties());
    public static final Item IRON_SWORD = item("iron_sword", new Item.Properties().durability(250));
    public static final Item GOLDEN_SWORD = item("golden_sword", new Item.Properties().durability(32));
    public static final Item NETHERITE_SWORD = item("netherite_sword", new Item.Properties().durability(2031));

    private static Item item(String name, Item.Properties properties) {
        return BuiltInRegistries.ITEM.register(Identifier.parse(name), new Item(properties));
    }

    /** The registered item with this id, or null. */
    public static Item byId(Identifier id) {
        return BuiltInRegistries.ITEM.getValue(id);
    }

    private Items() {}
}
