/*
 * Implements a boss mob whose server AI step, after the base step, runs three countdowns. One
 * gives Darkness to nearby players, one teleports it behind its target, and one calls lightning
 * around that target. When the base class reports it as enraged, the teleport and lightning
 * cooldowns are halved and lightning drops three bolts instead of one. With no target, standing
 * under open sky while it is bright, it counts consecutive ticks and removes itself after 200,
 * announcing the fade instead of dying.
 */
package com.dorvidor.gods.entity;

import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;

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
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HerobrineEntity extends GodBossEntity {
    /**
     * Cooldowns are in server ticks at 20 per second, so 160 is eight seconds between teleports,
     * and 80 when enraged.
     */
    private static final int TELEPORT_COOLDOWN = 160;
    private static final int LIGHTNING_COOLDOWN = 240;
    private static final int DARKNESS_COOLDOWN = 100;
    private static final int DAWN_FADE_TICKS = 200;

    private int teleportTimer = TELEPORT_COOLDOWN;
    private int lightningTimer = LIGHTNING_COOLDOWN;
    /**
     * Starts at 20 rather than DARKNESS_COOLDOWN, so the first Darkness pulse comes one second
     * after spawn.
     */
    private int darknessTimer = 20;
    /**
     * Counts consecutive qualifying daylight ticks and is reset to zero whenever any condition of
     * the fade check fails.
     */
    private int daylightTicks;

    public HerobrineEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);
        this.bossEvent.setDarkenScreen(true).setCreateWorldFog(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.32D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D)
                .add(Attributes.ARMOR, 10.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    @Override
    protected God god() {
        return GodRegistry.HEROBRINE;
    }

    @Override
    protected void onEnrage(ServerLevel level) {
        announce(level, Component.translatable("entity.gods.herobrine.enraged"), ChatFormatting.DARK_RED, 48.0);
        level.playSound(null, blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.0f, 0.6f);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // The target is read after the base step, so a target chosen or cleared there is already
        // reflected below.
        super.customServerAiStep(level);
        LivingEntity target = getTarget();

        // Runs with or without a target and reaches non-spectator players within 32 blocks (1024
        // is 32 squared); the 120-tick effect outlasts the 100-tick cooldown, so Darkness stays on
        // while a player stays in range.
        if (--darknessTimer <= 0) {
            darknessTimer = DARKNESS_COOLDOWN;
            for (ServerPlayer player : level.getPlayers(p -> p.distanceToSqr(this) < 1024.0 && !p.isSpectator())) {
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 120, 0), this);
            }
        }

        // The null check short-circuits the decrement, so this countdown pauses while there is no
        // target and resumes where it stopped.
        if (target != null && --teleportTimer <= 0) {
            teleportTimer = isEnraged() ? TELEPORT_COOLDOWN / 2 : TELEPORT_COOLDOWN;
            teleportBehind(level, target);
        }
        if (target != null && --lightningTimer <= 0) {
            lightningTimer = isEnraged() ? LIGHTNING_COOLDOWN / 2 : LIGHTNING_COOLDOWN;
            // The bolt count is chosen here, while the spacing between strikes comes from the
            // reset just above, 120 ticks when enraged.
            strike(level, target, isEnraged() ? 3 : 1);
        }

        // A target found on any tick resets the count, so fading needs ten unbroken seconds alone
        // in daylight.
        if (target == null && level.isBrightOutside() && level.canSeeSky(blockPosition())) {
            if (++daylightTicks >= DAWN_FADE_TICKS) {
                fade(level);
            }
        } else {
            daylightTicks = 0;
        }
    }

    /**
     * Aims 2.5 blocks behind the target against its horizontal look direction, at the target's own
     * height; a target looking along +x (look 1,0,0) puts the spot at target x minus 2.5. If
     * tryTeleport fails, no smoke, turn or sound is produced.
     */
    private void teleportBehind(ServerLevel level, LivingEntity target) {
        Vec3 look = target.getLookAngle();
        Vec3 from = position();
        if (!tryTeleport(level, target.position().subtract(look.x * 2.5, 0, look.z * 2.5))) {
            return;
        }
        smoke(level, from);
        smoke(level, position());
        // A 360-degree limit on both axes snaps the head straight to the target in one call.
        lookAt(target, 360.0f, 360.0f);
        level.playSound(null, blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 0.5f);
    }

    /**
     * The first bolt lands within 1.5 blocks of the target on each horizontal axis, and later ones
     * within 5; a random value of 0.9 with spread 1.5 gives an offset of (0.9 - 0.5) * 2 * 1.5 =
     * 1.2. If create returns null, the remaining bolts are skipped.
     */
    private void strike(ServerLevel level, LivingEntity target, int bolts) {
        for (int i = 0; i < bolts; i++) {
            LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
            if (bolt == null) {
                return;
            }
            double spread = i == 0 ? 1.5 : 5.0;
            bolt.setPos(target.getX() + (random.nextDouble() - 0.5) * 2.0 * spread,
                    target.getY(),
                    target.getZ() + (random.nextDouble() - 0.5) * 2.0 * spread);
            level.addFreshEntity(bolt);
        }
    }

    // Left without a target under the open daylight sky, Herobrine vanishes
    // instead of dying.
    private void fade(ServerLevel level) {
        smoke(level, position());
        announce(level, Component.translatable("entity.gods.herobrine.fade"), ChatFormatting.DARK_RED, 64.0);
        discard();
    }

    private void smoke(ServerLevel level, Vec3 at) {
        level.sendParticles(ParticleTypes.LARGE_SMOKE, at.x, at.y + 1.0, at.z, 30, 0.3, 0.8, 0.3, 0.02);
    }

    @Override
    public void die(DamageSource source) {
        // The base death handling runs first, and the announcement is made only on the server
        // side.
        super.die(source);
        if (level() instanceof ServerLevel level) {
            announce(level, Component.translatable("entity.gods.herobrine.defeated"), ChatFormatting.DARK_RED, 64.0);
        }
    }
}
