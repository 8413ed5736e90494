// Stand-in for the host's API (Minecraft): a reload listener that prepares, then applies.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);

    protected DynamicOps<JsonElement> makeConditionalOps() {
        return JsonOps.INSTANCE;
    }

    @Override
    public void reload(ResourceManager manager) {
        // Runs both steps at once on this thread; Minecraft prepares on a background executor.
        apply(prepare(manager, ProfilerFiller.EMPTY), manager, ProfilerFiller.EMPTY);
    }
}
