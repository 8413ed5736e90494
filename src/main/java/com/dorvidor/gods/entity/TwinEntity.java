/*
 * Base for paired bosses that share one god. link stores each twin's UUID in the other, and the
 * value is saved under "Partner". On death, partner(level) resolves that UUID to a living twin; if
 * one exists, it gets its partner-fallen line, half its max health back and a forced enrage.
 * Otherwise the shared defeat line plays, and a player killer loses half their honor. Subclasses
 * supply the key prefix used for the survivor's line.
 */
package com.dorvidor.gods.entity;

import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;
import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorReason;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * Shared behavior for the paired twin bosses. When one dies, the survivor heals half its
 * health and enrages; when the last one falls, its slayer loses half their honor.
 */
public abstract class TwinEntity extends GodBossEntity {

	/**
	 * Null until link is called or a saved value is read.
	 */
	private @Nullable UUID partner;

	protected TwinEntity(EntityType<? extends Monster> type, Level level, BossEvent.BossBarColor barColor) {
		super(type, level, barColor, BossEvent.BossBarOverlay.NOTCHED_10);
	}

	@Override
	protected God god() {
		return GodRegistry.ALEX_STEVE;
	}

	/** Translation key prefix for this twin's lines, e.g. {@code entity.gods.steve}. */
	protected abstract String lineKey();

	/**
	 * Symmetric: each twin points to the other, and an earlier link on either twin is overwritten.
	 */
	public static void link(TwinEntity a, TwinEntity b) {
		a.partner = b.getUUID();
		b.partner = a.getUUID();
	}

	private @Nullable TwinEntity partner(ServerLevel level) {
		// Returns null when no partner is set, the UUID isn't found in this level, the entity
		// isn't a twin, or it is dead; each of these makes the dying twin count as the last one.
		return partner != null && level.getEntity(partner) instanceof TwinEntity twin && twin.isAlive() ? twin : null;
	}

	@Override
	public boolean canAttack(LivingEntity target) {
		// Rejects any TwinEntity as a target, not only the linked partner.
		return !(target instanceof TwinEntity) && super.canAttack(target);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		if (level() instanceof ServerLevel level) {
			TwinEntity other = partner(level);
			if (other != null) {
				announce(level, Component.translatable(other.lineKey() + ".partner_fallen"), ChatFormatting.AQUA, 48.0);
				// A survivor with 220 max health heals 110, whatever its current health.
				other.heal(other.getMaxHealth() / 2.0F);
				other.forceEnrage(level);
				level.sendParticles(ParticleTypes.HAPPY_VILLAGER, other.getX(), other.getY() + 1.0, other.getZ(),
						30, 0.4, 0.8, 0.4, 0.05);
			} else {
				announce(level, Component.translatable("entity.gods.alex_steve.defeated"), ChatFormatting.AQUA, 64.0);
				// Only a player killer, as reported by source.getEntity, loses honor; other kills
				// just announce the defeat.
				if (source.getEntity() instanceof ServerPlayer victor) {
					// The slayer loses half their honor.
					Honor.change(victor, -(Honor.get(victor) / 2), HonorReason.OTHER);
					GodsTriggers.moment(victor, "twins_defeated");
				}
			}
		}
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		// storeNullable lets an unlinked twin save without a partner value.
		output.storeNullable("Partner", UUIDUtil.CODEC, partner);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// A missing key reads back as null, which leaves the twin unlinked.
		partner = input.read("Partner", UUIDUtil.CODEC).orElse(null);
	}
}
