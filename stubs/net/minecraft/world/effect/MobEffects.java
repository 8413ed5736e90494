// Stand-in for the host's API (Minecraft): the vanilla effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> SPEED = effect("speed", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> HASTE = effect("haste", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> MINING_FATIGUE = effect("mining_fatigue", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> STRENGTH = effect("strength", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> NAUSEA = effect("nausea", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> REGENERATION = effect("regeneration", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> RESISTANCE = effect("resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> NIGHT_VISION = effect("night_vision", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> WEAKNESS = effect("weakness", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> WITHER = effect("wither", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> ABSORPTION = effect("absorption", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> LUCK = effect("luck", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> UNLUCK = effect("unluck", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> DARKNESS = effect("darkness", MobEffectCategory.HARMFUL);

    private static Holder<MobEffect> effect(String name, MobEffectCategory category) {
        // Every effect here gets colour 0, unlike Minecraft, where each effect has its own
        // particle colour.
        return Holder.direct(new MobEffect(category, 0), "minecraft:" + name);
    }

    private MobEffects() {}
}
