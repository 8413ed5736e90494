package com.dorvidor.gods.client;

import net.minecraft.util.Util;

/** Client-side state of the honor change floater. */
public final class HonorPopups {
    static final long DURATION_MS = 1500;
    private static final long MERGE_WINDOW_MS = 400;

    static int delta;
    /**
     * Starting a full duration back makes the popup start out expired.
     */
    static long startMillis = -DURATION_MS;

    public static void push(int change) {
        long now = Util.getMillis();
        // Rapid successive changes merge into one standing number instead of overlapping strings.
        delta = now - startMillis < MERGE_WINDOW_MS ? delta + change : change;
        // Each change restarts the fade.
        startMillis = now;
    }

    static float progress() {
        return Math.min(1.0F, (Util.getMillis() - startMillis) / (float) DURATION_MS);
    }

    private HonorPopups() {}
}
