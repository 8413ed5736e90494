// Stand-in for the host's API (Minecraft): an advancement's player condition, kept as its JSON (never tested here).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonElement;

public record ContextAwarePredicate(JsonElement json) {
}
