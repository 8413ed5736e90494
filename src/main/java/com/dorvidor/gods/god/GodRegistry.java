/*
 * Holds every god by id, in registration order, and decides rivalry between gods. Gods are created
 * and registered while the class initialises. Lookups return an Optional, and all() gives a
 * read-only view in registration order.
 */
package com.dorvidor.gods.god;

import com.dorvidor.gods.god.gods.AlexSteveGod;
import com.dorvidor.gods.god.gods.Entity303God;
import com.dorvidor.gods.god.gods.HerobrineGod;
import com.dorvidor.gods.god.gods.NotchGod;
import com.dorvidor.gods.god.gods.NullGod;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** All registered gods. */
public final class GodRegistry {
    /**
     * This map must be declared before the constants below, or register would run against a null
     * map during class initialisation.
     */
    private static final Map<String, God> GODS = new LinkedHashMap<>();

    /**
     * The registration order here is the order that all() iterates.
     */
    public static final God NOTCH = register(new NotchGod());
    public static final God ALEX_STEVE = register(new AlexSteveGod());
    public static final God HEROBRINE = register(new HerobrineGod());
    public static final God NULL = register(new NullGod());
    public static final God ENTITY_303 = register(new Entity303God());

    /** Rival pairs: following one blunts the other's pull on the player. */
    private static final Set<Set<String>> RIVALS = Set.of(
            Set.of("notch", "herobrine"),
            Set.of("alex_steve", "null"));

    /** Rivals from the pair list; Entity 303 is a rival of every other god. */
    public static boolean areRivals(God a, God b) {
        if (a == b) return false;
        // Set.of ignores order, so (herobrine, notch) matches the notch and herobrine pair. Every
        // pair that involves Entity 303 falls through to true.
        if (a != ENTITY_303 && b != ENTITY_303) return RIVALS.contains(Set.of(a.id(), b.id()));
        return true;
    }

    public static <T extends God> T register(T god) {
        // A duplicate id throws and keeps the god already registered.
        if (GODS.putIfAbsent(god.id(), god) != null)
            throw new IllegalStateException("Duplicate god " + god.id());
        return god;
    }

    public static Optional<God> get(String id) {
        return Optional.ofNullable(GODS.get(id));
    }

    public static Collection<God> all() {
        return Collections.unmodifiableCollection(GODS.values());
    }

    private GodRegistry() {}
}
