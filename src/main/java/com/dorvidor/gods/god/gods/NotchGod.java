/*
 * Defines a light god drawn to players with honor of 60 or more, with the pull growing as honor
 * rises. The omen shows particles and bonemeals up to four nearby crops found by random sampling.
 * The event restores a quarter of each damaged equipped item's durability and grants Regeneration
 * and Luck. It wants a boss only when its GodState stage is BOSS, and summonBoss refuses while one
 * is already nearby.
 */
package com.dorvidor.gods.god.gods;

import com.dorvidor.gods.entity.GodBossEntity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodStage;
import com.dorvidor.gods.god.GodState;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Light god — drawn to high honor; grows crops and mends gear. */
public class NotchGod extends God {

    private static final int MIN_HONOR = 60;

    public NotchGod() {
        super("notch");
    }

    @Override
    public float pull(ServerPlayer player, int honor, GodState state) {
        // Linear above the threshold: honor 60 gives (60 - 50) / 50 = 0.2, 80 gives 0.6 and 100
        // gives 1.0. Below 60 the pull is 0.
        return honor >= MIN_HONOR ? (honor - 50) / 50f : 0f;
    }

    /**
     * Honor and follower status are ignored here; the only test is that this god's stage in the
     * state equals GodStage.BOSS.
     */
    @Override
    public boolean wantsBoss(ServerPlayer player, int honor, GodState state, boolean isFollower) {
        // Appears only once his stage has reached BOSS.
        return state.stage(this) == GodStage.BOSS;
    }

    @Override
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // An existing Notch near the player blocks another spawn.
        if (GodBossEntity.isNearby(GodsEntities.NOTCH.get(), player)) return false;
        if (GodBossEntity.spawnNear(GodsEntities.NOTCH.get(), player) == null) return false;
        player.sendSystemMessage(Component.translatable("entity.gods.notch.arrives")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        GodEffects.sound(player, SoundEvents.BEACON_ACTIVATE, player.position(), 1f, 0.8f);
        return true;
    }

    @Override
    public void omen(ServerPlayer player) {
        GodEffects.particles(player, ParticleTypes.END_ROD, player.position().add(0, 1, 0), 12, 1.2);
        GodEffects.sound(player, SoundEvents.AMETHYST_BLOCK_CHIME, player.position(), 1f, 1.4f);
        // Grow a few crops nearby.
        ServerLevel level = player.level();
        int grown = 0;
        // At most 60 random positions are sampled, and sampling stops once four crops have grown.
        // Positions may repeat, so the same crop can be bonemealed more than once. Fewer than four
        // grow when few crops are in range.
        for (int attempts = 0; attempts < 60 && grown < 4; attempts++) {
            BlockPos pos = GodEffects.randomNearby(player, 8, 3);
            BlockState state = level.getBlockState(pos);
            // isValidBonemealTarget rejects crops that cannot grow further, so they are skipped
            // and do not count toward the four.
            if (state.getBlock() instanceof CropBlock crop
                    && crop.isValidBonemealTarget(level, pos, state, BonemealSource.MOB)) {
                crop.performBonemeal(level, player.getRandom(), pos, state, BonemealSource.MOB);
                GodEffects.particles(player, ParticleTypes.HAPPY_VILLAGER, Vec3.atCenterOf(pos), 6, 0.4);
                grown++;
            }
        }
        // nextInt(3) == 0 gives a one-in-three chance of the spoken line. The particles, sound and
        // crop growth happen on every omen.
        if (player.getRandom().nextInt(3) == 0) {
            GodEffects.say(player, "god.gods.notch.omen", 3, ChatFormatting.YELLOW, ChatFormatting.ITALIC);
        }
    }

    @Override
    public void event(ServerPlayer player) {
        // He mends your gear by a quarter of its durability.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.getItemBySlot(slot);
            // Items that cannot take damage or are undamaged are skipped, so their damage value is
            // left unchanged.
            if (stack.isDamageableItem() && stack.isDamaged()) {
                // Worked example: max 250 and damage 200 gives 200 - 250/4 = 200 - 62 = 138. With
                // damage 40 the result would be -22, which Math.max clamps to 0, a full repair.
                stack.setDamageValue(Math.max(0, stack.getDamageValue() - stack.getMaxDamage() / 4));
            }
        }
        GodEffects.effect(player, MobEffects.REGENERATION, 10, 1);
        GodEffects.effect(player, MobEffects.LUCK, 300, 0);
        GodEffects.particles(player, ParticleTypes.END_ROD, player.position().add(0, 1, 0), 40, 1.5);
        GodEffects.sound(player, SoundEvents.BEACON_ACTIVATE, player.position(), 1f, 1.2f);
        GodEffects.say(player, "god.gods.notch.event", 3, ChatFormatting.GOLD);
    }
}
