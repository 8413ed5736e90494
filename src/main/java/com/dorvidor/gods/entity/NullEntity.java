/*
 * Boss entity whose server tick runs separate countdowns for blinking, inverting nearby players,
 * corrupting blocks and, only while enraged, a fake crash; each countdown is reset to its cooldown
 * when it fires. A fake crash sends a payload to nearby players, hides the entity and starts
 * crashingTicks. While that counter is positive, the tick only counts it down and all damage is
 * refused; when it reaches zero, reappear shows the entity again and blinks it next to its target.
 * Successful melee hits on players also add nausea and may shuffle their hotbar.
 */
package com.dorvidor.gods.entity;

import com.dorvidor.gods.GodsBlocks;
import com.dorvidor.gods.GodsEffects;
import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;
import com.dorvidor.gods.god.gods.NullGod;
import com.dorvidor.gods.network.FakeCrashPayload;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/** Null. Blinks around its target, corrupts nearby blocks, inverts players and, when enraged, fakes a crash. */
public class NullEntity extends GodBossEntity {

	/**
	 * Cooldowns count server ticks, since each is decremented once per customServerAiStep; at 20
	 * ticks per second, 60 is a 3 s blink and 200 a 10 s inversion.
	 */
	private static final int BLINK_COOLDOWN = 60;
	private static final int INVERT_COOLDOWN = 200;
	private static final int CORRUPT_COOLDOWN = 160;
	private static final int CRASH_COOLDOWN = 400;
	/**
	 * Used both as the duration sent to clients and as the local invisible, invulnerable window,
	 * so the two stay the same length.
	 */
	private static final int CRASH_TICKS = 60;
	/**
	 * Rolled once per successful melee hit on a player.
	 */
	private static final float SCRAMBLE_CHANCE = 0.35F;

	private int blinkTimer = BLINK_COOLDOWN;
	/**
	 * Starts below INVERT_COOLDOWN, so the first inversion comes 80 ticks after the boss gains a
	 * target.
	 */
	private int invertTimer = 80;
	private int corruptTimer = CORRUPT_COOLDOWN;
	/**
	 * Starts at zero but only counts down while enraged; onEnrage sets its first real value.
	 */
	private int crashTimer;
	/**
	 * Positive only during a fake crash; it gates both the AI tick and hurtServer.
	 */
	private int crashingTicks;

	public NullEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 250.0)
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.ATTACK_DAMAGE, 8.0)
				.add(Attributes.FOLLOW_RANGE, 48.0)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.6)
				.add(Attributes.ARMOR, 6.0)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected God god() {
		return GodRegistry.NULL;
	}

	@Override
	protected void onEnrage(ServerLevel level) {
		announce(level, Component.translatable("entity.gods.null.enraged"), ChatFormatting.DARK_GRAY, 48.0);
		// 400 / 10 gives 40 ticks, so the first crash lands about 2 s after enraging, then every
		// 400 ticks.
		crashTimer = CRASH_COOLDOWN / 10;
	}

	@Override
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		// Checked before the target lookup, so the crash still ends on time when no target exists,
		// and no other ability fires while it lasts.
		if (crashingTicks > 0) {
			// Pre-decrement means reappear runs once, on the tick the counter goes from 1 to 0.
			if (--crashingTicks == 0) {
				reappear(level);
			}
			return;
		}
		LivingEntity target = getTarget();
		if (target == null) {
			return;
		}
		if (--blinkTimer <= 0) {
			// Enraged blinks come every 30 ticks instead of every 60.
			blinkTimer = isEnraged() ? BLINK_COOLDOWN / 2 : BLINK_COOLDOWN;
			blink(level, target, 6.0);
		}
		if (--invertTimer <= 0) {
			invertTimer = INVERT_COOLDOWN;
			// Converted to ticks below, so the effect lasts 160 ticks when enraged and 100
			// otherwise.
			int seconds = isEnraged() ? 8 : 5;
			for (ServerPlayer player : nearbyPlayers(level, 24.0)) {
				player.addEffect(new MobEffectInstance(GodsEffects.INVERTED, seconds * 20, 0), this);
			}
			level.playSound(null, blockPosition(), SoundEvents.NOTE_BLOCK_BIT.value(), SoundSource.HOSTILE, 2.0F, 0.5F);
		}
		if (--corruptTimer <= 0) {
			corruptTimer = CORRUPT_COOLDOWN;
			corruptAround(level, target);
		}
		// The && short-circuits, so crashTimer is frozen until the boss is enraged.
		if (isEnraged() && --crashTimer <= 0) {
			crashTimer = CRASH_COOLDOWN;
			fakeCrash(level);
		}
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Extra effects apply only when the base attack actually landed.
		boolean hit = super.doHurtTarget(level, target);
		if (hit && target instanceof ServerPlayer player) {
			player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 120, 0), this);
			if (random.nextFloat() < SCRAMBLE_CHANCE) {
				NullGod.shuffleHotbar(player);
			}
		}
		return hit;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
		// Returning false makes every hit during the crash window do nothing.
		if (crashingTicks > 0) {
			return false;
		}
		return super.hurtServer(level, source, damage);
	}

	private void blink(ServerLevel level, LivingEntity target, double range) {
		Vec3 from = position();
		// Tries up to 8 random spots at the target's height, each offset within plus or minus
		// range on X and Z; with range 6, an offset lies in [-6, 6). If all 8 fail, nothing moves
		// and no effects play.
		for (int attempt = 0; attempt < 8; attempt++) {
			Vec3 dest = target.position().add(
					(random.nextDouble() - 0.5) * 2.0 * range,
					0.0,
					(random.nextDouble() - 0.5) * 2.0 * range);
			if (tryTeleport(level, dest)) {
				// from was captured before the teleport, so particles mark both the old and the
				// new spot.
				glitch(level, from);
				glitch(level, position());
				level.playSound(null, blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 0.8F, 2.0F);
				return;
			}
		}
	}

	/** Places null blocks in empty spots around the target, keeping clear of the column it stands in. */
	private void corruptAround(ServerLevel level, LivingEntity target) {
		BlockPos center = target.blockPosition();
		int placed = 0;
		// Stops after 40 tries or 10 placed blocks; a repeated pick fails the air check once the
		// block is already placed.
		for (int attempt = 0; attempt < 40 && placed < 10; attempt++) {
			BlockPos pos = center.offset(
					random.nextIntBetweenInclusive(-4, 4),
					random.nextIntBetweenInclusive(0, 2),
					random.nextIntBetweenInclusive(-4, 4));
			// Skips the 3x3 columns centred on the target, so an offset of (1, 2, -1) is rejected
			// while (2, 0, 0) is allowed.
			if (Math.abs(pos.getX() - center.getX()) <= 1 && Math.abs(pos.getZ() - center.getZ()) <= 1) {
				continue;
			}
			if (level.getBlockState(pos).isAir()) {
				level.setBlockAndUpdate(pos, GodsBlocks.NULL_BLOCK.get().defaultBlockState());
				placed++;
			}
		}
		// The sound plays only if at least one block was placed.
		if (placed > 0) {
			level.playSound(null, center, SoundEvents.PORTAL_AMBIENT, SoundSource.HOSTILE, 1.0F, 2.0F);
		}
	}

	/** The signature: nearby players get a fake crash while the Null vanishes, then it reconnects. */
	private void fakeCrash(ServerLevel level) {
		for (ServerPlayer player : nearbyPlayers(level, 32.0)) {
			PacketDistributor.sendToPlayer(player, new FakeCrashPayload(CRASH_TICKS));
			GodsTriggers.moment(player, "fake_crash");
		}
		glitch(level, position());
		crashingTicks = CRASH_TICKS;
		setInvisible(true);
		// Navigation is halted so the hidden boss does not keep walking along an old path.
		getNavigation().stop();
	}

	private void reappear(ServerLevel level) {
		setInvisible(false);
		// With no target, the boss simply becomes visible where it stands.
		if (getTarget() != null) {
			blink(level, getTarget(), 3.0);
		}
		announce(level, Component.translatable("entity.gods.null.reconnected"), ChatFormatting.DARK_GRAY, 32.0);
	}

	private void glitch(ServerLevel level, Vec3 at) {
		level.sendParticles(ParticleTypes.REVERSE_PORTAL, at.x, at.y + 1.0, at.z, 40, 0.3, 0.8, 0.3, 0.05);
	}

	private Iterable<ServerPlayer> nearbyPlayers(ServerLevel level, double radius) {
		// Compares squared distances so no square root is needed; spectators are left out.
		return level.getPlayers(p -> p.distanceToSqr(this) < radius * radius && !p.isSpectator());
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// The announcement needs a ServerLevel, so it is skipped when die runs on the client.
		if (level() instanceof ServerLevel level) {
			announce(level, Component.translatable("entity.gods.null.defeated"), ChatFormatting.DARK_GRAY, 64.0);
		}
	}
}
