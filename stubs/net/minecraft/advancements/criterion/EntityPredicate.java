// Stand-in for the host's API (Minecraft): the codec of an advancement's player condition, which keeps its JSON.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;

public final class EntityPredicate {
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = Codec.of(ContextAwarePredicate::json, ContextAwarePredicate::new);

    private EntityPredicate() {}
}
