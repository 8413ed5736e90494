// Stand-in for the host's API (NeoForge): a registry entry made when the loader creates its register.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> factory;
    private T value;

    protected DeferredHolder(Identifier id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public Identifier getId() { return id; }

    @Override
    public T get() {
        // Throws IllegalStateException until create has run, whereas NeoForge throws
        // NullPointerException for an unbound holder.
        if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
        return value;
    }

    @Override
    public R value() { return get(); }

    @Override
    public String getRegisteredName() { return id.toString(); }

    void create(Registry<R> registry) {
        value = registry.register(id, factory.get());
    }
}
