/*
 * Reloads offering definitions from JSON under gods/offerings on each server resource reload and
 * serves lookups from a static map keyed by god id. prepare decodes every file with
 * Offering.CODEC. apply drops entries whose god GodRegistry does not know, groups the rest by god,
 * and replaces the map in one assignment. find then returns the first offering of that god whose
 * ingredient accepts the stack.
 */
package com.dorvidor.gods.altar;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;

/** Loads and indexes offering datapacks, validated against the god registry at reload. */
public final class Offerings extends SimplePreparableReloadListener<Map<Identifier, Offering>> {
    private static final FileToIdConverter LISTER = FileToIdConverter.json("gods/offerings");
    /**
     * The map is empty until the first reload's apply runs, so find returns empty before then.
     */
    private static Map<String, List<Offering>> byGod = Map.of();

    public static void register(AddServerReloadListenersEvent event) {
        event.addListener(Identifier.fromNamespaceAndPath(Gods.MODID, "offerings"), new Offerings());
    }

    public static Optional<Offering> find(God god, ItemStack stack) {
        // When several offerings of one god accept the same stack, the one earlier in the list
        // wins, and that order comes from HashMap iteration in apply.
        return byGod.getOrDefault(god.id(), List.of()).stream()
                .filter(o -> o.item().test(stack))
                .findFirst();
    }

    @Override
    protected Map<Identifier, Offering> prepare(ResourceManager manager, ProfilerFiller profiler) {
        return SimpleJsonResourceReloadListener.scanDirectory(manager, LISTER,
                makeConditionalOps(), Offering.CODEC, new HashMap<>());
    }

    @Override
    protected void apply(Map<Identifier, Offering> loaded, ResourceManager manager, ProfilerFiller profiler) {
        Map<String, List<Offering>> result = new HashMap<>();
        loaded.forEach((id, offering) -> {
            if (GodRegistry.get(offering.god()).isEmpty()) {
                Gods.LOGGER.warn("Offering {} is for unknown god '{}'", id, offering.god());
                return;
            }
            result.computeIfAbsent(offering.god(), key -> new ArrayList<>()).add(offering);
        });
        // The whole index is replaced, so offerings removed from datapacks stop matching after a
        // reload.
        byGod = result;
        // The count covers every decoded file, including those skipped for an unknown god.
        Gods.LOGGER.info("Loaded {} god offerings", loaded.size());
    }
}
