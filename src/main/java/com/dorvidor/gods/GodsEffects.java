/*
 * Registers a single mob effect, "inverted", through a deferred register that register() attaches
 * to the mod bus.
 */
package com.dorvidor.gods;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GodsEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, Gods.MODID);

    /**
     * An anonymous subclass is needed because MobEffect's constructor is protected; the effect
     * only sets the harmful category and its color.
     */
    public static final Holder<MobEffect> INVERTED = EFFECTS.register(
            "inverted",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8A2BE2) {
            }
    );

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }

    private GodsEffects() {
    }
}
