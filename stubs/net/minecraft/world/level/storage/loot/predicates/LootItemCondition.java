// Stand-in for the host's API (Minecraft): a loot condition, kept as its JSON (never tested here).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;

public interface LootItemCondition {
    Codec<Holder<LootItemCondition>> CODEC = Codec.of(holder -> ((Kept) holder.value()).json(),
            json -> Holder.direct(new Kept(json), "inline"));

    record Kept(JsonElement json) implements LootItemCondition {}
}
