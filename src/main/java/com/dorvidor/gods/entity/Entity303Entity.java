package com.dorvidor.gods.entity;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.advancement.GodsTriggers;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Entity 303's boss form.
 *
 * <p>He hunts his summoner: he teleports close when the target is far or out of sight, fires
 * spreads of wither skulls, and once enraged calls wither skeletons to his side. A landed blow
 * withers, brings bad luck and may knock the held item out of the player's hand. When the summoner
 * changes dimension he follows, keeping his health and rage. He gives up after a minute with no
 * target.
 */
public class Entity303Entity extends GodBossEntity {

    /** Ticks between skull volleys; shortened once enraged. */
    private static final int VOLLEY_COOLDOWN = 100;

    /**
     * Past this distance he teleports next to the target instead of walking.
     */
    private static final int PURSUIT_DISTANCE = 24;
    /** Ticks between repositionings while pursuing. */
    private static final int PURSUIT_COOLDOWN = 60;

    /** Ticks between minion summons once enraged. */
    private static final int MINION_COOLDOWN = 400;
    /** Wither skeletons nearby beyond which no more are summoned. */
    private static final int MAX_MINIONS = 4;

    /**
     * Chance per landed blow to make the player drop the held item.
     */
    private static final float DISARM_CHANCE = 0.25f;

    /** Ticks without a target before he leaves. */
    private static final int LOST_TRAIL_TICKS = 1200;

    /**
     * Timers count down once per server AI tick. The first volley comes 100 ticks after spawn.
     */
    private int volleyTimer = VOLLEY_COOLDOWN;
    private int pursuitTimer = PURSUIT_COOLDOWN;
    /**
     * Counts down only while enraged. onEnrage sets it to zero so minions come right away.
     */
    private int minionTimer;
    /**
     * Consecutive ticks with no target; reset whenever a target exists.
     */
    private int lostTicks;


    public Entity303Entity(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_20);
        bossEvent.setDarkenScreen(true);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.NETHERITE_SWORD));
        // The sword is never dropped on death.
        setDropChance(EquipmentSlot.MAINHAND, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // With 400 health the base class enrages him below 200.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400.0)
                .add(Attributes.MOVEMENT_SPEED, 0.34)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ARMOR, 14.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected God god() {
        return GodRegistry.ENTITY_303;
    }

    @Override
    protected void onEnrage(ServerLevel level) {
        announce(level, Component.translatable("entity.gods.entity303.enraged"),
                ChatFormatting.DARK_PURPLE, 48);
        level.playSound(null, blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.5f, 1.2f);
        // The first minions arrive on the next tick.
        minionTimer = 0;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // The base step runs first. It may bind the summoner, update the bar and enrage him, which
        // resets minionTimer before this tick's checks.
        super.customServerAiStep(level);

        ServerPlayer prey = summonerPlayer(level);
        // The summoner is taken as target only when nothing else is targeted, they are in this
        // level, and they are not in spectator or creative mode.
        if (getTarget() == null && prey != null && prey.level() == level
                && !prey.isSpectator() && !prey.isCreative()) {
            setTarget(prey);
        }

        LivingEntity target = getTarget();
        if (target == null) {
            // 1200 ticks in a row without a target, 60 seconds at 20 ticks per second.
            if (++lostTicks >= LOST_TRAIL_TICKS) {
                announce(level, Component.translatable("entity.gods.entity303.lost"),
                        ChatFormatting.DARK_PURPLE, 64);
                // He is removed without dying, so die() does not run: no defeat message and no
                // attention reset.
                discard();
            }
            return;
        }
        lostTicks = 0;

        // He checks every 60 ticks. He teleports if the target is over 24 blocks away or out of
        // sight, otherwise he keeps walking.
        if (--pursuitTimer <= 0) {
            pursuitTimer = PURSUIT_COOLDOWN;
            if (distanceTo(target) > PURSUIT_DISTANCE || !hasLineOfSight(target)) {
                closeIn(level, target);
            }
        }

        if (--volleyTimer <= 0) {
            // Integer arithmetic: 100 * 3 / 5 = 60 ticks once enraged.
            volleyTimer = isEnraged() ? VOLLEY_COOLDOWN * 3 / 5 : VOLLEY_COOLDOWN;
            volley(target);
        }

        // Short-circuit: the minion timer does not count down until he is enraged.
        if (isEnraged() && --minionTimer <= 0) {
            minionTimer = MINION_COOLDOWN;
            summonMinions(level);
        }
    }

    /** Teleports him to a spot near his target. */
    private void closeIn(ServerLevel level, LivingEntity target) {
        // The spot is 5 to 9 blocks from the target. If none is found he stays put and tries again
        // after the next cooldown.
        Vec3 spot = findSpotNear(level, this, target.position(), 5, 9, random);
        if (spot == null) {
            return;
        }
        // Ink marks the departure point. The sound plays afterwards at his new position.
        level.sendParticles(ParticleTypes.SQUID_INK, getX(), getY() + 1.0, getZ(), 30, 0.3, 0.8, 0.3, 0.05);
        teleportTo(spot.x, spot.y, spot.z);
        level.playSound(null, blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 0.3f);
    }

    /**
     * Fires three wither skulls at the target's eyes, fanned out to the sides.
     */
    private void volley(LivingEntity target) {
        Vec3 eye = getEyePosition();
        Vec3 aim = target.getEyePosition().subtract(eye).normalize();
        for (int i = -1; i <= 1; i++) {
            // The outer skulls turn 0.15 radians, about 8.6 degrees, to each side of the centre
            // one.
            Vec3 dir = aim.yRot(i * 0.15f);
            WitherSkull skull = new WitherSkull(level(), this, dir);
            // The skulls count as his. hurtServer relies on that to ignore damage from them.
            skull.setOwner(this);
            // Each skull starts one block out along its own direction, at eye height.
            skull.setPos(eye.x + dir.x, eye.y, eye.z + dir.z);
            level().addFreshEntity(skull);
        }
        playSound(SoundEvents.WITHER_SHOOT, 1.0f, 0.8f);
    }

    /** Summons up to three wither skeletons, without exceeding the nearby maximum. */
    private void summonMinions(ServerLevel level) {
        // Every wither skeleton within 24 blocks counts, not only his own.
        int existing = level.getEntitiesOfClass(WitherSkeleton.class,
                getBoundingBox().inflate(24.0)).size();
        // He adds at most three, and never past four nearby. 0 nearby gives 3 new, 2 gives 2, and
        // 4 or more gives none.
        for (int i = existing; i < MAX_MINIONS && i < existing + 3; i++) {
            WitherSkeleton minion = EntityTypes.WITHER_SKELETON.create(level, EntitySpawnReason.MOB_SUMMONED);
            // A failed creation or a missing spot ends this round's summoning.
            if (minion == null) {
                return;
            }
            Vec3 spot = findSpotNear(level, this, position(), 2, 5, random);
            if (spot == null) {
                return;
            }
            minion.snapTo(spot.x, spot.y, spot.z);
            // Minions attack whatever he is attacking.
            minion.setTarget(getTarget());
            level.addFreshEntity(minion);
            level.sendParticles(ParticleTypes.SOUL, spot.x, spot.y + 1.0, spot.z, 20, 0.3, 0.6, 0.3, 0.02);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof ServerPlayer player) {
            // Wither II for 5 seconds and Bad Luck for 60 seconds.
            player.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1), this);
            player.addEffect(new MobEffectInstance(MobEffects.UNLUCK, 1200, 0), this);
            // Disarming is gated by the griefing setting, and never tried with an empty hand.
            // drop(true) throws the whole held stack.
            if (GodsConfig.ALLOW_GRIEFING.get() && random.nextFloat() < DISARM_CHANCE
                    && !player.getInventory().getSelectedItem().isEmpty()) {
                player.drop(true);
            }
        }
        return hit;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Immune to his own skulls and to his minions.
        if (source.getEntity() == this || source.getEntity() instanceof WitherSkeleton) {
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Wither effects are refused from any source. Other effects follow the base rules.
        return !effect.is(MobEffects.WITHER) && super.canBeAffected(effect);
    }

    @Override
    public void die(DamageSource source) {
        // The base class clears the killer's attention first. The announcement needs a server
        // level.
        super.die(source);
        if (level() instanceof ServerLevel level) {
            announce(level, Component.translatable("entity.gods.entity303.defeated"),
                    ChatFormatting.DARK_PURPLE, 64);
        }
    }

    /**
     * When a player changes dimension, the hunter bound to them in the old dimension is removed and
     * respawned near them in the new one, keeping its health and rage.
     */
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Null when the old level cannot be resolved. Then no hunter follows.
        ServerLevel from = player.level().getServer().getLevel(event.getFrom());
        if (from == null) {
            return;
        }
        // Only the first hunter found follows.
        for (Entity303Entity hunter : from.getEntities(GodsEntities.ENTITY_303.get(),
                e -> player.getUUID().equals(e.summoner))) {
            float health = hunter.getHealth();
            boolean wasEnraged = hunter.isEnraged();
            // The old hunter is gone before the new one spawns. If no spot is found, none follows.
            hunter.discard();

            Entity303Entity follower = spawnNear(GodsEntities.ENTITY_303.get(), player);
            if (follower == null) {
                return;
            }
            // Health carries over, so a wounded hunter stays wounded.
            follower.setHealth(health);
            if (wasEnraged) {
                // Replays onEnrage in the new dimension, with its message, sound and immediate
                // minions.
                follower.forceEnrage(player.level());
            }
            player.sendSystemMessage(Component.translatable("entity.gods.entity303.followed")
                    .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
            GodsTriggers.moment(player, "hunted_across_dimensions");
            return;
        }
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Players only.
        return target instanceof Player && super.canAttack(target);
    }
}
