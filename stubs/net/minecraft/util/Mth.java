// Stand-in for the host's API (Minecraft): math helpers.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    private Mth() {}
}
