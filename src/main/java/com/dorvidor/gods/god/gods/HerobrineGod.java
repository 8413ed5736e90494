/*
 * Defines a dark god whose pull starts at honor -60 and grows as honor falls. Its omens and events
 * play sounds and, only when griefing is allowed, remove torches through removeTorches. The omen
 * takes at most one torch behind the player, and the event takes up to eight from any direction.
 * Its boon gives Night Vision and weakens nearby hostile mobs. A boss is summoned only in darkness
 * unless forced.
 */
package com.dorvidor.gods.god.gods;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodBossEntity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Dark god — drawn to deeply dishonored players. His omens and events remove torches around you
 * when griefing is allowed.
 */
public class HerobrineGod extends God {

    /**
     * Honor must be at or below this value to draw him.
     */
    private static final int MAX_HONOR = -60;
    /** Torch blocks he removes. */
    private static final Set<Block> TORCHES = Set.of(Blocks.TORCH, Blocks.WALL_TORCH,
            Blocks.SOUL_TORCH, Blocks.SOUL_WALL_TORCH);

    public HerobrineGod() {
        super("herobrine");
    }

    @Override
    public float pull(ServerPlayer player, int honor, GodState state) {
        // Linear above the threshold: honor -60 gives (60 - 50) / 50 = 0.2, -80 gives 0.6 and -100
        // gives 1.0. The pull therefore jumps from 0 to 0.2 at the threshold.
        return honor <= MAX_HONOR ? (-honor - 50) / 50f : 0f;
    }

    @Override
    public void omen(ServerPlayer player) {
        // The coin flip picks either a footstep behind the player or a cave sound at the player.
        // The torch step below runs in both cases.
        if (player.getRandom().nextBoolean()) {
            GodEffects.sound(player, SoundEvents.STONE_STEP, GodEffects.behind(player, 3), 0.5f, 0.9f);
        } else {
            GodEffects.sound(player, SoundEvents.AMBIENT_CAVE, player.position(), 1f, 1f);
        }
        // Snuff out a torch behind you.
        if (GodsConfig.ALLOW_GRIEFING.get()) {
            // Radius 10 horizontally and 10 / 2 = 5 vertically. At most one torch is removed,
            // chosen only from those GodEffects.isBehind accepts.
            removeTorches(player, 10, 1, true);
        }
    }

    @Override
    public void event(ServerPlayer player) {
        // Douse torches around you.
        if (GodsConfig.ALLOW_GRIEFING.get()) {
            // Radius 16 horizontally and 8 vertically, with no direction filter. Up to eight
            // torches are removed.
            removeTorches(player, 16, 8, false);
        }
        GodEffects.effect(player, MobEffects.DARKNESS, 8, 0);
        GodEffects.sound(player, SoundEvents.ENDERMAN_STARE, GodEffects.behind(player, 2), 1f, 0.5f);
        GodEffects.say(player, "god.gods.herobrine.event", 3, ChatFormatting.DARK_RED);
    }

    @Override
    public void boon(ServerPlayer player) {
        GodEffects.effect(player, MobEffects.NIGHT_VISION, 300, 0);
        // Weaken hostile mobs nearby.
        for (Mob mob : player.level().getEntitiesOfClass(Mob.class,
                player.getBoundingBox().inflate(16), e -> e instanceof Enemy)) {
            // MobEffectInstance duration is in ticks: 1200 ticks is one minute of Weakness at
            // amplifier 1.
            mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 1200, 1));
        }
        GodEffects.sound(player, SoundEvents.AMBIENT_CAVE, player.position(), 1f, 0.6f);
        GodEffects.say(player, "god.gods.herobrine.boon", 2, ChatFormatting.DARK_RED, ChatFormatting.ITALIC);
    }

    @Override
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // Without force he refuses while it is bright outside. The daylight check runs before the
        // nearby check, so a daytime call returns false without looking for an existing boss.
        if (!force && player.level().isBrightOutside()) return false; // He waits for night.
        if (GodBossEntity.isNearby(GodsEntities.HEROBRINE.get(), player)) return false;
        if (GodBossEntity.spawnNear(GodsEntities.HEROBRINE.get(), player) == null) return false;
        player.sendSystemMessage(Component.translatable("entity.gods.herobrine.arrives")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        GodEffects.sound(player, SoundEvents.ENDERMAN_STARE, player.position(), 1f, 0.3f);
        return true;
    }

    /** Remove up to {@code max} torches within {@code radius}, half as far vertically. */
    private static void removeTorches(ServerPlayer player, int radius, int max, boolean onlyBehind) {
        ServerLevel level = player.level();
        List<BlockPos> found = new ArrayList<>();
        // The scan covers a box from -radius to +radius horizontally and -radius/2 to +radius/2
        // vertically, with integer division. For radius 10 that is 21 × 11 × 21 = 4851 positions.
        for (BlockPos pos : BlockPos.betweenClosed(
                player.blockPosition().offset(-radius, -radius / 2, -radius),
                player.blockPosition().offset(radius, radius / 2, radius))) {
            if (TORCHES.contains(level.getBlockState(pos).getBlock())
                    && (!onlyBehind || GodEffects.isBehind(player, pos))) {
                // betweenClosed reuses one mutable position across iterations, so immutable() is
                // needed to keep a distinct copy in the list.
                found.add(pos.immutable());
            }
        }
        // Each pass removes a random entry from the list, so no position is picked twice. The loop
        // stops after max removals or earlier when fewer torches were found.
        for (int i = 0; i < max && !found.isEmpty(); i++) {
            level.removeBlock(found.remove(player.getRandom().nextInt(found.size())), false);
        }
    }
}
