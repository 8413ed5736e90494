/*
 * Alex, the green-barred twin boss: TwinEntity supplies the shared twin behavior, and this class
 * adds her stat block, the key for her lines and her enraged announcement.
 */
package com.dorvidor.gods.entity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** Alex. Steve's twin; she fights with the base melee goals. */
public class AlexEntity extends TwinEntity {

	public AlexEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, BossEvent.BossBarColor.GREEN);
	}

	/**
	 * Starts from the monster defaults and overrides seven of them; her 48-block follow range is
	 * the same 48.0 passed when she announces her rage.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 180.0)
				.add(Attributes.MOVEMENT_SPEED, 0.34)
				.add(Attributes.ATTACK_DAMAGE, 7.0)
				.add(Attributes.FOLLOW_RANGE, 48.0)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.6)
				.add(Attributes.ARMOR, 8.0)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected String lineKey() {
		// The base translation key for her lines, the same prefix that the enraged message below
		// uses.
		return "entity.gods.alex";
	}

	@Override
	protected void onEnrage(ServerLevel level) {
		announce(level, Component.translatable("entity.gods.alex.enraged"), ChatFormatting.GREEN, 48.0);
	}
}
