package com.dorvidor.gods.god;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorAttachments;
import com.dorvidor.gods.honor.HonorChangeEvent;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The heart of the mod: every check interval, feeds each god the player's current
 * honor, advances their attention toward the player, and - once a god pays
 * attention - occasionally has them do something.
 *
 * New gods are picked up automatically via {@link GodRegistry}.
 */
public final class GodTicker {
    private static final float VOLATILITY_KEEP = 0.95f; // per interval
    private static final float EVENT_CHANCE = 0.4f;     // event vs omen once over threshold

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!GodsConfig.GODS_ENABLED.get() || player.isSpectator() || player.isCreative()) return;
        // tickCount is per player, so players are checked on different ticks. A CHECK_INTERVAL of
        // 0 would throw on the modulo.
        if (player.tickCount % GodsConfig.CHECK_INTERVAL.get() != 0) return;

        // The state is mutated in place and written back once, at the end.
        GodState state = player.getData(HonorAttachments.GODS);
        int honor = Honor.get(player);
        long now = player.level().getGameTime();
        decayFavor(state, now);
        God patron = state.patron().orElse(null);
        // Favor 50 gives 0.5.
        float devotion = state.favor() / (float) GodState.MAX_FAVOR; // 0..1

        for (God god : GodRegistry.all()) {
            GodStage oldStage = state.stage(god);
            float pull = god.pull(player, honor, state);
            // Patron devotion amplifies the gains a god makes while you follow them;
            // following a god's rival blunts yours.
            if (pull > 0 && patron != null) {
                // With devotion 0.5, the patron's pull becomes ×1.5 and a rival's ×0.75. Only
                // positive pull is scaled, so decay is unaffected.
                if (god == patron) pull *= 1 + devotion;
                else if (GodRegistry.areRivals(god, patron)) pull *= 1 - devotion / 2;
            }
            // Any non-positive pull decays by the same flat amount, however negative it is.
            float change = pull > 0
                    ? pull * GodsConfig.ATTENTION_RATE.get().floatValue()
                    : -GodsConfig.ATTENTION_DECAY.get().floatValue();
            state.setAttention(god, state.attention(god) + change);

            GodStage stage = state.stage(god);
            if (stage != oldStage) {
                NeoForge.EVENT_BUS.post(new GodStageChangeEvent(player, god, oldStage, stage));
                if (stage.compareTo(oldStage) > 0) {
                    GodsTriggers.stageReached(player, god, stage.ordinal());
                }
            }

            // A successful summon takes this cycle's action; a failed one falls through
            // to the ordinary omen/event roll.
            if (now >= state.nextAction(god) && GodsConfig.BOSSES_ENABLED.get()
                    && god.wantsBoss(player, honor, state, god == patron)) {
                // force is false here.
                if (god.summonBoss(player, false)) {
                    GodsTriggers.godActed(player, god, "boss");
                    // Attention drops back to the event threshold after a summon.
                    state.setAttention(god, GodStage.EVENT.threshold);
                    state.setNextAction(god, now + GodsConfig.EVENT_COOLDOWN.get());
                    continue;
                }
            }

            // The cooldown is checked again because a failed summon also reaches this point.
            if (stage == GodStage.DORMANT || now < state.nextAction(god)) continue;

            // One cooldown for all of a god's arms: rolls keep coming every
            // interval, but after an action lands the god is spent for a while.
            if (player.getRandom().nextFloat() < GodsConfig.ACTION_CHANCE.get()) {
                // A patron with enough favor grants a boon instead of an event.
                if (stage.compareTo(GodStage.EVENT) >= 0 && player.getRandom().nextFloat() < EVENT_CHANCE) {
                    if (god == patron && state.favor() >= GodsConfig.BOON_FAVOR.get()) {
                        god.boon(player);
                        GodsTriggers.godActed(player, god, "boon");
                    } else {
                        god.event(player);
                        GodsTriggers.godActed(player, god, "event");
                    }
                    state.setNextAction(god, now + GodsConfig.EVENT_COOLDOWN.get());
                } else {
                    god.omen(player);
                    GodsTriggers.godActed(player, god, "omen");
                    state.setNextAction(god, now + GodsConfig.OMEN_COOLDOWN.get());
                }
            }
        }

        // Decays only on processed intervals: 0.95^20 ≈ 0.36 of the value after 20 intervals. It
        // stays frozen while the checks return early.
        state.volatility *= VOLATILITY_KEEP;
        player.setData(HonorAttachments.GODS, state);
    }

    /** Favor fades by one point per {@code FAVOR_DECAY_TICKS} of game time. */
    private static void decayFavor(GodState state, long now) {
        // At zero the timer is not advanced. If favorDecayAt is already past when favor rises
        // again, the first point is lost at the next check.
        if (state.favor() <= 0) return;
        if (now < state.favorDecayAt()) return;
        // At most one point per check, so decay can be no faster than one per CHECK_INTERVAL.
        state.setFavor(state.favor() - 1);
        state.setFavorDecayAt(now + GodsConfig.FAVOR_DECAY_TICKS.get());
    }

    /** Rapid honor swings read as volatility. Runs after other mods adjust. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHonorChange(HonorChangeEvent event) {
        // LOWEST priority sees the final delta after other listeners. Canceled changes add
        // nothing.
        if (event.isCanceled()) return;
        GodState state = event.getPlayer().getData(HonorAttachments.GODS);
        // abs makes gains and losses add to volatility alike.
        state.volatility += Math.abs(event.getDelta());
        event.getPlayer().setData(HonorAttachments.GODS, state);
    }

    private GodTicker() {}
}
