/*
 * Defines a god drawn only to players at either extreme of honor. Its omen and boss arrival print
 * translated lines that carry the player's name struck through, and its event weakens the player
 * and, when griefing is allowed, makes them drop the held stack. Its boon gives short Strength and
 * Resistance. summonBoss refuses while one of its bosses is already nearby, and it announces the
 * boss only after the spawn succeeds.
 */
package com.dorvidor.gods.god.gods;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodBossEntity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodState;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;

/** Drawn to players at either extreme of honor. */
public class Entity303God extends God {

    /**
     * Inclusive on both sides: honor 90 or -90 gives a pull of 0.5, while 89 or -89 gives none.
     * The pull does not grow beyond the threshold.
     */
    private static final int EXTREME = 90;

    public Entity303God() {
        super("entity303");
    }

    @Override
    public float pull(ServerPlayer player, int honor, GodState state) {
        // Only extreme honor, in either direction, draws him.
        return Math.abs(honor) >= EXTREME ? 0.5f : 0f;
    }

    @Override
    public void omen(ServerPlayer player) {
        // copy() gives a MutableComponent, so the strikethrough is applied to that copy, which is
        // passed as the translation argument.
        player.sendSystemMessage(Component.translatable("god.gods.entity303.omen",
                player.getName().copy().withStyle(ChatFormatting.STRIKETHROUGH)).withStyle(ChatFormatting.DARK_PURPLE));
        // The sound is placed at GodEffects.behind(player, 12), not at the player.
        GodEffects.sound(player, SoundEvents.WITHER_AMBIENT, GodEffects.behind(player, 12), 0.4f, 0.6f);
    }

    @Override
    public void event(ServerPlayer player) {
        GodEffects.effect(player, MobEffects.MINING_FATIGUE, 60, 0);
        GodEffects.effect(player, MobEffects.UNLUCK, 300, 0);
        // You drop what you hold.
        if (GodsConfig.ALLOW_GRIEFING.get() && !player.getInventory().getSelectedItem().isEmpty()) {
            // drop(true) throws the whole selected stack, not a single item.
            player.drop(true);
        }
        GodEffects.sound(player, SoundEvents.ELDER_GUARDIAN_CURSE, player.position(), 1.0f, 0.8f);
        GodEffects.say(player, "god.gods.entity303.event", 3, ChatFormatting.DARK_PURPLE);
    }

    @Override
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // An existing Entity 303 near the player blocks a second one, and returns false.
        if (GodBossEntity.isNearby(GodsEntities.ENTITY_303.get(), player)) return false;
        // A null spawn means failure; the arrival message and sound are skipped.
        if (GodBossEntity.spawnNear(GodsEntities.ENTITY_303.get(), player) == null) return false;
        player.sendSystemMessage(Component.translatable("entity.gods.entity303.arrives",
                player.getName().copy().withStyle(ChatFormatting.STRIKETHROUGH))
                .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
        GodEffects.sound(player, SoundEvents.WITHER_SPAWN, player.position(), 0.7f, 0.5f);
        return true;
    }

    @Override
    public void boon(ServerPlayer player) {
        GodEffects.effect(player, MobEffects.STRENGTH, 90, 1);
        GodEffects.effect(player, MobEffects.RESISTANCE, 90, 0);
        GodEffects.sound(player, SoundEvents.WITHER_AMBIENT, player.position(), 0.6f, 1.4f);
        GodEffects.say(player, "god.gods.entity303.boon", 2, ChatFormatting.DARK_PURPLE);
    }
}
