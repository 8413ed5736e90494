/*
 * Twin boss whose tick runs a leap-and-slam cycle. Once leapTimer runs out while the boss is on
 * the ground and its target is between 4 and 14 blocks away, it launches toward the target and
 * sets leaping. A later tick that finds it grounded and not rising clears the flag and slams,
 * hurting and pushing players within 3.5 blocks. Enraging gives Strength and halves the leap
 * cooldown; partner and death handling are inherited.
 */
package com.dorvidor.gods.entity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Steve. Leaps at its target and slams the ground on landing, knocking nearby players back. */
public class SteveEntity extends TwinEntity {

	private static final int LEAP_COOLDOWN = 160;
	private static final float SLAM_DAMAGE = 6.0F;
	private static final double SLAM_RADIUS = 3.5;

	/**
	 * The first leap can come 80 ticks after a target is acquired.
	 */
	private int leapTimer = LEAP_COOLDOWN / 2;
	private boolean leaping;

	public SteveEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, BossEvent.BossBarColor.BLUE);
		setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		// A drop chance of zero means the sword is never dropped.
		setDropChance(EquipmentSlot.MAINHAND, 0.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 220.0)
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.ATTACK_DAMAGE, 9.0)
				.add(Attributes.FOLLOW_RANGE, 48.0)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.9)
				.add(Attributes.ARMOR, 12.0)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected String lineKey() {
		return "entity.gods.steve";
	}

	@Override
	protected void onEnrage(ServerLevel level) {
		// 20 * 600 is 12000 ticks, or 10 minutes; amplifier 1 is Strength level II.
		addEffect(new MobEffectInstance(MobEffects.STRENGTH, 20 * 600, 1));
		announce(level, Component.translatable("entity.gods.steve.enraged"), ChatFormatting.AQUA, 48.0);
	}

	@Override
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		// The vertical-velocity check stops a slam on the tick right after launch, when the boss
		// may still touch the ground with an upward speed of 0.75.
		if (leaping && onGround() && getDeltaMovement().y <= 0.0) {
			leaping = false;
			slam(level);
		}
		LivingEntity target = getTarget();
		// The timer keeps dropping below zero while conditions fail, so a leap fires on the first
		// tick that the boss is grounded and in range.
		if (target != null && --leapTimer <= 0 && onGround()) {
			double distance = distanceTo(target);
			// Out of range, the timer is not reset, so the leap stays ready.
			if (distance > 4.0 && distance < 14.0) {
				leapTimer = isEnraged() ? LEAP_COOLDOWN / 2 : LEAP_COOLDOWN;
				Vec3 toward = target.position().subtract(position());
				// Horizontal speed scales with the offset: a target 10 blocks east gives an X
				// speed of 1.6.
				setDeltaMovement(toward.x * 0.16, 0.75, toward.z * 0.16);
				leaping = true;
				playSound(SoundEvents.RAVAGER_ROAR, 0.6F, 1.6F);
			}
		}
	}

	private void slam(ServerLevel level) {
		level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, getBlockStateOn()),
				getX(), getY() + 0.1, getZ(), 60, 1.75, 0.1, 1.75, 0.2);
		level.playSound(null, blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 0.8F, 1.4F);
		// Uses true distance rather than squared distance, so the radius of 3.5 is in blocks;
		// spectators are skipped.
		for (ServerPlayer player : level.getPlayers(p -> p.distanceTo(this) < SLAM_RADIUS && !p.isSpectator())) {
			player.hurtServer(level, damageSources().mobAttack(this), SLAM_DAMAGE);
			// Knockback points from the boss to each player, with horizontal strength 0.9 and a
			// fixed upward push of 0.6.
			Vec3 push = player.position().subtract(position()).normalize().scale(0.9);
			player.push(push.x, 0.6, push.z);
		}
	}
}
