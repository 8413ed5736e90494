// Stand-in for the host's API (Minecraft): a registered value with its id.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    static <T> Holder<T> direct(T value, String name) {
        return new Direct<>(value, name);
    }

    record Direct<T>(T value, String getRegisteredName) implements Holder<T> {
    }
}
