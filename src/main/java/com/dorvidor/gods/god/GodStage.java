package com.dorvidor.gods.god;

/**
 * How far invested a god is in a player. Crossing a threshold is what unlocks
 * the next layer of behavior - see {@link God}.
 */
public enum GodStage {
    DORMANT(0f),
    OMEN(25f),
    EVENT(60f),
    BOSS(100f);

    public final float threshold;

    GodStage(float threshold) {
        this.threshold = threshold;
    }

    public static GodStage of(float attention) {
        GodStage result = DORMANT;
        // Relies on thresholds being declared in ascending order; the highest one reached wins.
        // 59.9 gives OMEN, 60 gives EVENT, negatives give DORMANT.
        for (GodStage stage : values()) {
            if (attention >= stage.threshold) result = stage;
        }
        return result;
    }
}
