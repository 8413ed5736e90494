// Stand-in for the host's API (Minecraft): a stack of items with damage.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int getMaxStackSize() { return item.maxStackSize; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }

    public Component getHoverName() {
        // A custom name is never shown here, unlike Minecraft's hover name.
        return Component.translatable(item.getDescriptionId());
    }

    /** Used up, unless by a player in creative. */
    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.isCreative())) shrink(amount);
    }

    public boolean isDamageableItem() { return item.maxDamage > 0; }
    public boolean isDamaged() { return damage > 0; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.maxDamage; }
    /**
     * No clamping here; Minecraft keeps the value between 0 and the max damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
