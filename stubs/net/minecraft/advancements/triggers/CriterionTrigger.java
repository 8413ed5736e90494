// Stand-in for the host's API (Minecraft): a criterion trigger that loaded advancements listen on.
package net.minecraft.advancements.triggers;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.advancements.Advancement;

public interface CriterionTrigger<T> {
    Codec<T> codec();

    /** The advancement's criterion listens, with its conditions decoded by codec(). */
    void listen(Advancement advancement, String criterion, JsonElement conditions);

    void clearListeners();
}
