/*
 * Implements a boss that fights only the player who summoned it. Each server AI step, after the
 * base step, it withdraws if that summoner cannot be resolved, has left the dimension, is dead or
 * is over 64 blocks away. Otherwise it targets the summoner and marks delayed light pillars, one
 * per cycle or three when enraged, in a pending list that tickLights drains every step. Every 300
 * ticks it heals and pushes back nearby players. A static damage handler turns a killing blow from
 * Notch into a failed trial, while a real death rewards the summoner.
 */
package com.dorvidor.gods.entity;

import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class NotchEntity extends GodBossEntity {
    /**
     * Marks come every 120 ticks, 60 when enraged, and each one erupts LIGHT_DELAY (30 ticks)
     * after it is placed.
     */
    private static final int LIGHT_COOLDOWN = 120;
    private static final int LIGHT_DELAY = 30;
    private static final double LIGHT_RADIUS = 2.0;
    private static final float LIGHT_DAMAGE = 8.0f;
    private static final int SHOCKWAVE_COOLDOWN = 300;
    private static final double MAX_DISTANCE = 64.0;

    /**
     * Starts at half the cooldown, so the first mark comes three seconds after spawn.
     */
    private int lightTimer = LIGHT_COOLDOWN / 2;
    private int shockwaveTimer = SHOCKWAVE_COOLDOWN;
    /**
     * Holds marks placed by markLight until tickLights removes them after they land.
     */
    private final List<PendingLight> pendingLights = new ArrayList<>();

    public NotchEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_SWORD));
        // Drop chance zero means the golden sword is never dropped.
        setDropChance(EquipmentSlot.MAINHAND, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.7D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    @Override
    protected God god() {
        return GodRegistry.NOTCH;
    }

    @Override
    protected boolean targetsAnyPlayer() {
        return false; // Only the summoner may face him.
    }

    @Override
    protected void onEnrage(ServerLevel level) {
        announce(level, Component.translatable("entity.gods.notch.enraged"), ChatFormatting.GOLD, 48.0);
        level.playSound(null, blockPosition(), SoundEvents.BEACON_POWER_SELECT, SoundSource.HOSTILE, 1.5f, 0.8f);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        ServerPlayer challenger = summonerPlayer(level);

        // Summoner gone, in another dimension, dead or too far away: withdraw without harm.
        if (challenger == null
                || challenger.level() != level
                || !challenger.isAlive()
                || challenger.distanceTo(this) > MAX_DISTANCE) {
            // depart discards the entity, so the return stops the attacks below from running this
            // tick.
            depart(level, Component.translatable("entity.gods.notch.forfeit"));
            return;
        }

        // Only fills an empty target, so a target already set is kept.
        if (getTarget() == null) {
            setTarget(challenger);
        }

        // When enraged, the cooldown resets to 60 and two extra marks fall up to 4 blocks off on
        // each horizontal axis from the challenger.
        if (--lightTimer <= 0) {
            lightTimer = isEnraged() ? LIGHT_COOLDOWN / 2 : LIGHT_COOLDOWN;
            markLight(level, challenger.position());
            if (isEnraged()) {
                markLight(level, challenger.position().add(
                        (random.nextDouble() - 0.5) * 8.0, 0.0, (random.nextDouble() - 0.5) * 8.0));
                markLight(level, challenger.position().add(
                        (random.nextDouble() - 0.5) * 8.0, 0.0, (random.nextDouble() - 0.5) * 8.0));
            }
        }
        // Runs every step, not only when a mark is placed, so rings keep animating and pending
        // pillars land on time.
        tickLights(level);

        // Not shortened by enrage: always 300 ticks, fifteen seconds.
        if (--shockwaveTimer <= 0) {
            shockwaveTimer = SHOCKWAVE_COOLDOWN;
            shockwave(level);
        }
    }

    // Marks a spot on the ground; after a short delay a pillar of light erupts
    // there and hurts players standing inside its ring.
    private void markLight(ServerLevel level, Vec3 pos) {
        // The landing time is absolute game time, now plus 30, and the position is fixed when
        // marked, so a player who leaves the ring in time is not hit.
        pendingLights.add(new PendingLight(pos, level.getGameTime() + LIGHT_DELAY));
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 1.0f, 1.8f);
    }

    /**
     * The removeIf predicate keeps a pending mark (false) while drawing 12 particles spaced pi/6
     * apart, turned by now * 0.2 so the ring spins. Once landed, it returns true and drops the
     * mark. The damage uses 3D distance within 2 blocks of the marked spot, with Notch as both
     * direct and causing entity, so a lethal pillar also reaches onPlayerDamaged.
     */
    private void tickLights(ServerLevel level) {
        long now = level.getGameTime();
        pendingLights.removeIf(light -> {
            if (now < light.landsAt()) {
                for (int i = 0; i < 12; i++) {
                    double angle = now * 0.2 + i * Math.PI / 6.0;
                    level.sendParticles(ParticleTypes.END_ROD,
                            light.pos().x + Math.cos(angle) * LIGHT_RADIUS,
                            light.pos().y + 0.1,
                            light.pos().z + Math.sin(angle) * LIGHT_RADIUS,
                            1, 0, 0, 0, 0);
                }
                return false;
            }
            level.sendParticles(ParticleTypes.END_ROD, light.pos().x, light.pos().y + 3.0, light.pos().z,
                    80, 0.3, 3.0, 0.3, 0.05);
            level.sendParticles(ParticleTypes.EXPLOSION, light.pos().x, light.pos().y + 1.0, light.pos().z,
                    1, 0, 0, 0, 0);
            level.playSound(null, light.pos().x, light.pos().y, light.pos().z,
                    SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.HOSTILE, 2.0f, 0.5f);
            for (ServerPlayer player : level.getPlayers(p -> p.position().distanceTo(light.pos()) <= LIGHT_RADIUS)) {
                player.hurtServer(level, damageSources().indirectMagic(this, this), LIGHT_DAMAGE);
            }
            return true;
        });
    }

    // Heals Notch and pushes nearby players away.
    private void shockwave(ServerLevel level) {
        // Heals 15 health, then gives players under 5 blocks a horizontal push of length 1.4 plus
        // 0.5 upward; hurtMarked makes the server send the new velocity to the client.
        heal(15.0f);
        for (ServerPlayer player : level.getPlayers(p -> p.distanceTo(this) < 5.0f)) {
            Vec3 push = player.position().subtract(position()).normalize().scale(1.4);
            player.push(push.x, 0.5, push.z);
            player.hurtMarked = true;
        }
        level.sendParticles(ParticleTypes.END_ROD, getX(), getY() + 1.0, getZ(), 60, 2.0, 0.5, 2.0, 0.1);
        level.playSound(null, blockPosition(), SoundEvents.BEACON_DEACTIVATE, SoundSource.HOSTILE, 1.5f, 1.5f);
    }

    /**
     * Removes the entity without dying, so the rewards in die are never given on a withdrawal or a
     * failed trial.
     */
    private void depart(ServerLevel level, Component message) {
        level.sendParticles(ParticleTypes.END_ROD, getX(), getY() + 1.0, getZ(), 50, 0.4, 1.0, 0.4, 0.1);
        announce(level, message, ChatFormatting.GOLD, 64.0);
        discard();
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        if (level() instanceof ServerLevel level) {
            announce(level, Component.translatable("entity.gods.notch.defeated"), ChatFormatting.GOLD, 64.0);
            ServerPlayer challenger = summonerPlayer(level);
            // The summoner may no longer resolve; then no reward is given. Regeneration II lasts
            // 600 ticks (30 s) and Absorption III 2400 ticks (2 min).
            if (challenger != null) {
                challenger.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 1));
                challenger.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 2));
            }
        }
    }

    // A hit from Notch that would kill a player is cancelled instead: the player
    // is left at one health and Notch departs, failing the trial.
    public static void onPlayerDamaged(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getSource().getEntity() instanceof NotchEntity notch)) {
            return;
        }
        // A hit counts as lethal when its event amount reaches health plus absorption; with health
        // 6 and absorption 4, a 10 is cancelled while 9.9 passes through.
        if (event.getAmount() < player.getHealth() + player.getAbsorptionAmount()) {
            return;
        }
        event.setCanceled(true);
        player.setHealth(1.0f);
        notch.depart(player.level(), Component.translatable("entity.gods.notch.failed"));
        // After Notch departs, the named moment "notch_trial_failed" is reported to GodsTriggers
        // for this player.
        GodsTriggers.moment(player, "notch_trial_failed");
    }

    /**
     * A marked spot and the absolute game tick on which its pillar erupts.
     */
    private record PendingLight(Vec3 pos, long landsAt) {
    }
}
