/*
 * Shared helpers that gods call to act on one player. Sound and particles go only to that player,
 * while effects and random picks use the player's own random source. Each method stands alone, so
 * callers may use them in any order.
 */
package com.dorvidor.gods.god;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;

/** Small helpers gods share so effect implementations stay one-liners. */
public final class GodEffects {
    private GodEffects() {}

    /**
     * Picks a translation key from key.0 to key.(variants-1); for example, variants 3 can send
     * key.2. Variants must be positive.
     */
    public static void say(ServerPlayer player, String key, int variants, ChatFormatting... style) {
        int pick = player.getRandom().nextInt(variants);
        player.sendSystemMessage(Component.translatable(key + "." + pick).withStyle(style));
    }

    /** Plays a sound only this player can hear. */
    public static void sound(ServerPlayer player, SoundEvent sound, Vec3 at, float volume, float pitch) {
        sound(player, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), at, volume, pitch);
    }

    /** Plays a sound by holder, only for this player. */
    public static void sound(ServerPlayer player, Holder<SoundEvent> sound, Vec3 at, float volume, float pitch) {
        // The packet goes only to this player's connection under the AMBIENT source, with a seed
        // from the player's random.
        player.connection.send(new ClientboundSoundPacket(sound, SoundSource.AMBIENT,
                at.x, at.y, at.z, volume, pitch, player.getRandom().nextLong()));
    }

    /** Somewhere behind the player's current facing. */
    public static Vec3 behind(ServerPlayer player, double distance) {
        // The look vector is unit length and includes pitch, so only its horizontal part is used.
        // The offset shrinks as the player looks up or down, and looking straight down gives the
        // player's own position.
        Vec3 look = player.getLookAngle();
        return player.position().subtract(look.x * distance, 0, look.z * distance);
    }

    /** Particles only this player sees. */
    public static void particles(ServerPlayer player, ParticleOptions particle, Vec3 at, int count, double spread) {
        // The spread is used on all three axes, with a particle speed of 0.02.
        player.level().sendParticles(player, particle, false, false, at.x, at.y, at.z, count, spread, spread, spread, 0.02);
    }

    public static void effect(ServerPlayer player, Holder<MobEffect> effect, int seconds, int amplifier) {
        // Duration is converted at 20 ticks per second, so 5 seconds becomes 100 ticks. Amplifier
        // 0 is the base level.
        player.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier));
    }

    /** Random block position within a box around the player. */
    public static BlockPos randomNearby(ServerPlayer player, int horizontal, int vertical) {
        // Both bounds are inclusive, so horizontal 3 gives offsets from -3 to 3, a seven-block
        // span.
        RandomSource random = player.getRandom();
        return player.blockPosition().offset(
                random.nextIntBetweenInclusive(-horizontal, horizontal),
                random.nextIntBetweenInclusive(-vertical, vertical),
                random.nextIntBetweenInclusive(-horizontal, horizontal));
    }

    /**
     * Measured from the eyes to the block centre. A negative dot product means the block is more
     * than 90 degrees from the facing, and a block exactly at 90 degrees does not count as behind.
     */
    public static boolean isBehind(ServerPlayer player, BlockPos pos) {
        Vec3 toBlock = Vec3.atCenterOf(pos).subtract(player.getEyePosition());
        return toBlock.dot(player.getLookAngle()) < 0;
    }
}
