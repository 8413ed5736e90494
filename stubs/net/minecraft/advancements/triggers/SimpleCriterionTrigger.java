// Stand-in for the host's API (Minecraft): awards each listening criterion whose instance passes the test.
package net.minecraft.advancements.triggers;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private record Listener<T>(Advancement advancement, String criterion, T instance) {}

    private final List<Listener<T>> listeners = new ArrayList<>();

    @Override
    public void listen(Advancement advancement, String criterion, JsonElement conditions) {
        listeners.add(new Listener<>(advancement, criterion, codec().decode(conditions)));
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    protected void trigger(ServerPlayer player, Predicate<T> test) {
        for (Listener<T> listener : List.copyOf(listeners)) {
            // Minecraft also checks each instance's player() condition and uses only that player's
            // listeners; this stub does neither.
            if (test.test(listener.instance())) player.award(listener.advancement(), listener.criterion());
        }
    }

    public interface SimpleInstance {
        Optional<ContextAwarePredicate> player();
    }
}
