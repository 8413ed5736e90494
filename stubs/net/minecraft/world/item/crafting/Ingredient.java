// Stand-in for the host's API (Minecraft): matches items by id; JSON is an id or a list of ids.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::encode, Ingredient::decode);
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items.contains(stack.getItem());
    }

    private static JsonElement encode(Ingredient ingredient) {
        JsonArray ids = new JsonArray();
        ingredient.items.forEach(item -> ids.add(new JsonPrimitive(item.toString())));
        return ids.size() == 1 ? ids.get(0) : ids;
    }

    private static Ingredient decode(JsonElement json) {
        List<Item> items = new ArrayList<>();
        // Tags are not read, and an empty list gives an empty ingredient; Minecraft's codec
        // accepts #tag entries and rejects an empty list.
        for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            Item item = Items.byId(Identifier.parse(id.getAsString()));
            if (item == null) throw new IllegalArgumentException("Unknown item '" + id.getAsString() + "'");
            items.add(item);
        }
        return new Ingredient(items);
    }
}
