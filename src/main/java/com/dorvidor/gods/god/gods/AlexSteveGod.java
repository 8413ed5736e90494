/*
 * Defines a god that is drawn to players whose honor stays close to zero and sends a pair of
 * linked bosses once it watches closely and honor has left that band. pull and wantsBoss test
 * opposite sides of BALANCE_RANGE, so the player it is drawn to is not the one it summons against.
 * summonBoss spawns the two twins as one unit and undoes the first spawn if the second fails. omen
 * and event each pick one of the two twins at random.
 */
package com.dorvidor.gods.god.gods;

import com.dorvidor.gods.entity.AlexEntity;
import com.dorvidor.gods.entity.GodBossEntity;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.entity.SteveEntity;
import com.dorvidor.gods.entity.TwinEntity;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodState;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;

/** God of balance — drawn to near-neutral honor; when watching closely, summons the twins. */
public class AlexSteveGod extends God {

    /**
     * Inclusive band for both checks below: honor from -30 to 30 counts as balanced, while 31 or
     * -31 ends the pull and makes a boss possible.
     */
    private static final int BALANCE_RANGE = 30;
    /**
     * Compared with >= against state.attention(this), so a value of exactly 75 already counts as
     * watching closely.
     */
    private static final float WATCHING_CLOSELY = 75f;

    public AlexSteveGod() {
        super("alex_steve");
    }

    @Override
    public float pull(ServerPlayer player, int honor, GodState state) {
        // A faint pull toward players whose honor stays near neutral.
        return Math.abs(honor) <= BALANCE_RANGE ? 0.4f : 0f;
    }

    /**
     * Worked cases: honor 20 with attention 90 gives false because honor is still balanced; honor
     * -40 with attention 80 gives true; honor -40 with attention 70 gives false.
     */
    @Override
    public boolean wantsBoss(ServerPlayer player, int honor, GodState state, boolean isFollower) {
        // Only when watching closely and the player's honor has strayed from balance.
        return state.attention(this) >= WATCHING_CLOSELY && Math.abs(honor) > BALANCE_RANGE;
    }

    @Override
    public boolean summonBoss(ServerPlayer player, boolean force) {
        // If either twin is already near the player, no new pair is spawned, so repeated summons
        // do not stack bosses.
        if (GodBossEntity.isNearby(GodsEntities.ALEX.get(), player)
                || GodBossEntity.isNearby(GodsEntities.STEVE.get(), player)) {
            return false;
        }
        AlexEntity alex = GodBossEntity.spawnNear(GodsEntities.ALEX.get(), player);
        if (alex == null) return false;

        SteveEntity steve = GodBossEntity.spawnNear(GodsEntities.STEVE.get(), player);
        // Discarding Alex keeps the summon all-or-nothing: a failed Steve spawn leaves no lone
        // twin behind and reports failure.
        if (steve == null) { alex.discard(); return false; }

        // Linking runs only after both spawns returned non-null, so it never receives a missing
        // twin.
        TwinEntity.link(alex, steve);

        // The two arrival lines go out only after a successful spawn and link, one line per twin
        // in that twin's color.
        player.sendSystemMessage(Component.translatable("entity.gods.alex.arrives").withStyle(ChatFormatting.GREEN));
        player.sendSystemMessage(Component.translatable("entity.gods.steve.arrives").withStyle(ChatFormatting.AQUA));
        GodEffects.sound(player, SoundEvents.RAID_HORN.value(), player.position(), 0.8f, 1.2f);
        return true;
    }

    @Override
    public void omen(ServerPlayer player) {
        GodEffects.particles(player, ParticleTypes.HAPPY_VILLAGER, player.position().add(0, 1, 0), 10, 1.0);
        GodEffects.sound(player, SoundEvents.EXPERIENCE_ORB_PICKUP, player.position(), 0.6f, 0.8f);
        // Either twin may speak the omen.
        String twin = player.getRandom().nextBoolean() ? "alex" : "steve";
        GodEffects.say(player, "god.gods." + twin + ".omen", 3, ChatFormatting.AQUA, ChatFormatting.ITALIC);
    }

    @Override
    public void event(ServerPlayer player) {
        // A coin flip gives either Alex's set (Speed and Luck, green line) or Steve's set
        // (Strength and Haste, aqua line). Only one set is applied per event, and the particles
        // and sound that follow play in both cases.
        if (player.getRandom().nextBoolean()) {
            GodEffects.effect(player, MobEffects.SPEED, 180, 1);
            GodEffects.effect(player, MobEffects.LUCK, 180, 0);
            GodEffects.say(player, "god.gods.alex.event", 2, ChatFormatting.GREEN);
        } else {
            GodEffects.effect(player, MobEffects.STRENGTH, 180, 0);
            GodEffects.effect(player, MobEffects.HASTE, 180, 1);
            GodEffects.say(player, "god.gods.steve.event", 2, ChatFormatting.AQUA);
        }
        GodEffects.particles(player, ParticleTypes.HAPPY_VILLAGER, player.position().add(0, 1, 0), 30, 1.2);
        GodEffects.sound(player, SoundEvents.EXPERIENCE_ORB_PICKUP, player.position(), 1.0f, 1.2f);
    }
}
