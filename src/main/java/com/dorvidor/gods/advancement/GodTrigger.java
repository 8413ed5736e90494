/*
 * Defines the one advancement criterion that every mod advancement uses. An advancement's JSON is
 * read by the Instance codec into an event name, an optional god id and optional inclusive numeric
 * bounds. Game code calls trigger with an event, a god and a value, and the inherited trigger
 * awards each listening instance whose matches test passes.
 */
package com.dorvidor.gods.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.triggers.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * The single criterion behind all mod advancements. Each advancement supplies an event name
 * plus optional god id and numeric bounds.
 */
public class GodTrigger extends SimpleCriterionTrigger<GodTrigger.Instance> {

    @Override
    public Codec<GodTrigger.Instance> codec() {
        return Instance.CODEC;
    }

    /** Fire every instance whose bounds include this event. */
    public void trigger(ServerPlayer player, String event, String god, int value) {
        // The inherited trigger tests each listening instance with matches, and
        // SimpleCriterionTrigger checks the instance's own player predicate itself.
        trigger(player, instance -> instance.matches(event, god, value));
    }

    public void trigger(ServerPlayer player, String event) {
        // The value is fixed at 0, so an instance with a min above 0 or a max below 0 never fires
        // through this overload.
        trigger(player, event, "", 0);
    }

    public record Instance(
            Optional<ContextAwarePredicate> player,
            String event,
            Optional<String> god,
            Optional<Integer> min,
            Optional<Integer> max) implements SimpleInstance {

        public static final Codec<Instance> CODEC = RecordCodecBuilder.create(i -> i.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(Instance::player),
                Codec.STRING.fieldOf("event").forGetter(Instance::event),
                Codec.STRING.optionalFieldOf("god").forGetter(Instance::god),
                Codec.INT.optionalFieldOf("min").forGetter(Instance::min),
                Codec.INT.optionalFieldOf("max").forGetter(Instance::max)
        ).apply(i, Instance::new));

        /**
         * An absent god, min or max matches anything, and the bounds are inclusive: min 10 with
         * max 20 accepts 10 through 20 and rejects 21.
         */
        boolean matches(String ev, String god, int value) {
            return event.equals(ev)
                    && this.god.map(god::equals).orElse(true)
                    && min.map(m -> value >= m).orElse(true)
                    && max.map(m -> value <= m).orElse(true);
        }
    }
}
