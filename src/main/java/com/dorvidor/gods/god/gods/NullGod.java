package com.dorvidor.gods.god.gods;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodBossEntity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Glitch god. The pull is not about honor but volatility: swerve hard and you feed it. Events
 * shuffle your hotbar; boons duplicate the held item.
 */
public class NullGod extends God {

    /**
     * Volatility must be at least 25 to produce any pull.
     */
    private static final float MIN_VOLATILITY = 25f;

    public NullGod() {
        super("null");
    }

    @Override
    public float pull(ServerPlayer player, int honor, GodState state) {
        // The pull is volatility / 50 once the threshold is met: 25 gives 0.5 and 50 gives 1.0.
        // The pull jumps from 0 straight to 0.5 at the threshold.
        return state.volatility() >= MIN_VOLATILITY ? state.volatility() / 50f : 0f;
    }

    @Override
    public void omen(ServerPlayer player) {
        // nextFloat is in [0, 1), so the pitch falls between 0.5 and just under 1.5.
        GodEffects.sound(player, SoundEvents.NOTE_BLOCK_BIT, player.position(), 0.8f,
                0.5f + player.getRandom().nextFloat());
        // Either a plain line or a scrambled one.
        if (player.getRandom().nextBoolean()) {
            GodEffects.say(player, "god.gods.null.omen", 4, ChatFormatting.GRAY);
        } else {
            player.sendSystemMessage(Component.literal("null null null null")
                    .withStyle(ChatFormatting.OBFUSCATED, ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public void event(ServerPlayer player) {
        // Your hotbar shuffles itself — good luck finding your kit.
        shuffleHotbar(player);
        GodEffects.effect(player, MobEffects.NAUSEA, 8, 0);
        GodEffects.particles(player, ParticleTypes.REVERSE_PORTAL, player.position().add(0, 1, 0), 40, 1.0);
        GodEffects.sound(player, SoundEvents.PORTAL_AMBIENT, player.position(), 1f, 2f);
        GodEffects.say(player, "god.gods.null.event", 3, ChatFormatting.DARK_GRAY);
    }

    @Override
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // A forced summon ignores the boss config.
        if (!force && !GodsConfig.BOSSES_ENABLED.get()) return false;
        // An existing Null boss near the player blocks another spawn.
        if (GodBossEntity.isNearby(GodsEntities.NULL.get(), player)) return false;
        if (GodBossEntity.spawnNear(GodsEntities.NULL.get(), player) == null) return false;
        player.sendSystemMessage(Component.translatable("entity.gods.null.arrives")
                .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.OBFUSCATED));
        player.sendSystemMessage(Component.translatable("entity.gods.null.arrives_plain").withStyle(ChatFormatting.GRAY));
        GodEffects.sound(player, SoundEvents.PORTAL_AMBIENT, player.position(), 1f, 0.5f);
        return true;
    }

    /**
     * Shuffles inventory slots 0–8, empty ones included, so empty slots also move. All nine stacks
     * are read into the list before any slot is written, so each stack lands in exactly one slot
     * and none is lost or doubled. The Random is seeded from the player's random source, so the
     * order follows that generator.
     */
    public static void shuffleHotbar(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        List<ItemStack> hotbar = new ArrayList<>();
        for (int i = 0; i < 9; i++) hotbar.add(inventory.getItem(i));
        Collections.shuffle(hotbar, new Random(player.getRandom().nextLong()));
        for (int i = 0; i < 9; i++) inventory.setItem(i, hotbar.get(i));
    }

    @Override
    public void boon(ServerPlayer player) {
        // One more of the held item, if the stack has room.
        ItemStack held = player.getInventory().getSelectedItem();
        // grow(1) runs only when the hand is not empty and the count is below the stack limit. A
        // full stack, an item whose limit is 1, or an empty hand is left unchanged, but the
        // particles, sound and line still play.
        if (!held.isEmpty() && held.getCount() < held.getMaxStackSize()) held.grow(1);
        GodEffects.particles(player, ParticleTypes.REVERSE_PORTAL, player.position().add(0, 1, 0), 20, 0.6);
        GodEffects.sound(player, SoundEvents.NOTE_BLOCK_BIT, player.position(), 1f, 2f);
        GodEffects.say(player, "god.gods.null.boon", 2, ChatFormatting.DARK_GRAY);
    }
}
