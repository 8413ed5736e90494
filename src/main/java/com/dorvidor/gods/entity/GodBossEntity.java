package com.dorvidor.gods.entity;

import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodState;
import com.dorvidor.gods.honor.HonorAttachments;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Base for a god's boss: a boss bar, a saved summoner the boss is bound to, an enrage at half
 * health, and immunity to lightning, fall, in-wall and drowning damage.
 *
 * <p>Bosses never despawn and do not use portals. The player who kills one loses all of that
 * god's attention.
 */
public abstract class GodBossEntity extends Monster {

    /** Boss bar shown to every player that can see the boss. */
    protected final ServerBossEvent bossEvent;

    /**
     * Kept only in memory. A reloaded boss below half health enrages again on its first tick and
     * replays onEnrage.
     */
    private boolean enraged;

    /** The player this boss is bound to; saved with the entity. */
    protected @Nullable UUID summoner;


    protected GodBossEntity(EntityType<? extends Monster> type, Level level,
                            BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(type, level);
        this.xpReward = 100;
        // The bar name is taken at construction. setCustomName keeps it in step afterwards.
        this.bossEvent = new ServerBossEvent(getUUID(), getDisplayName(), color, overlay);
        // Together with removeWhenFarAway, this keeps the boss from despawning.
        setPersistenceRequired();
    }


    protected abstract God god();

    /** Called once, when the boss becomes enraged. */
    protected void onEnrage(ServerLevel level) {}

    /** Whether the boss targets the nearest player, not only those who hurt it. */
    protected boolean targetsAnyPlayer() {
        return true;
    }


    protected boolean isEnraged() {
        return enraged;
    }

    /** Enrages now if not already; otherwise reached by dropping below half health. */
    protected void forceEnrage(ServerLevel level) {
        // The guard makes onEnrage run at most once per entity instance.
        if (enraged) {
            return;
        }
        enraged = true;
        onEnrage(level);
    }

    /** The player this one follows, if still on this server. */
    protected @Nullable ServerPlayer summonerPlayer(ServerLevel level) {
        // Null when unbound or the player is offline. The player may be in another level.
        return summoner == null ? null : level.getServer().getPlayerList().getPlayer(summoner);
    }


    @Override
    protected void registerGoals() {
        // This runs during construction, so overrides of registerAttackGoals and targetsAnyPlayer
        // must not rely on subclass fields.
        goalSelector.addGoal(0, new FloatGoal(this));
        registerAttackGoals();
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0f));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // Whoever last hurt the boss takes priority over the nearest player.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        if (targetsAnyPlayer()) {
            targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        }
    }

    /** Melee by default; subclasses may override. */
    protected void registerAttackGoals() {
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true));
    }


    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);

        // Binding happens only while unbound. Nothing in this class clears it afterwards.
        if (summoner == null && level.getNearestPlayer(this, 32.0) instanceof ServerPlayer nearest) {
            // An unbound boss binds to the nearest player within 32 blocks.
            summoner = nearest.getUUID();
        }

        // Bar progress is the health fraction, e.g. 300 of 400 gives 0.75.
        bossEvent.setProgress(getHealth() / getMaxHealth());
        // Strictly below half: exactly 200 of 400 does not enrage.
        if (getHealth() < getMaxHealth() / 2.0f) {
            forceEnrage(level);
        }
    }

    /**
     * Ignores lightning, fall, in-wall and drowning damage.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Returning false ignores the hit entirely, with no knockback or hurt reaction from this
        // damage.
        if (source.is(DamageTypeTags.IS_LIGHTNING) || source.is(DamageTypeTags.IS_FALL)
                || source.is(DamageTypes.IN_WALL) || source.is(DamageTypes.DROWN)) {
            return false;
        }
        return super.hurtServer(level, source, amount);
    }


    @Override
    public void die(DamageSource source) {
        super.die(source);
        // The killing player's attention from this god drops to zero.
        if (source.getEntity() instanceof ServerPlayer killer) {
            GodState state = killer.getData(HonorAttachments.GODS);
            state.setAttention(god(), 0.0f);
            killer.setData(HonorAttachments.GODS, state);
        }
    }


    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // No key is written when unbound, and reading a missing key gives null. Save and read must
        // use the same key.
        output.storeNullable("Summoner", UUIDUtil.CODEC, summoner);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        summoner = input.read("Summoner", UUIDUtil.CODEC).orElse(null);
    }


    /** Sends a coloured copy of the message to every player within the radius. */
    protected void announce(ServerLevel level, Component message, ChatFormatting color, double radius) {
        // Squared distances avoid a square root: radius 48 compares against 2304.
        for (ServerPlayer player : level.getPlayers(p -> p.distanceToSqr(this) < radius * radius)) {
            // Styling a copy leaves the caller's component unchanged.
            player.sendSystemMessage(message.copy().withStyle(color));
        }
    }

    /**
     * Teleports to the destination if it stands on solid ground and has room for the boss.
     */
    protected boolean tryTeleport(ServerLevel level, Vec3 dest) {
        // The block just below the destination must be solid.
        if (!level.getBlockState(BlockPos.containing(dest).below()).isSolid()) {
            return false;
        }
        // The boss's current hitbox must fit at the destination.
        if (!level.noCollision(this, getDimensions(getPose()).makeBoundingBox(dest))) {
            return false;
        }
        teleportTo(dest.x, dest.y, dest.z);
        return true;
    }


    @Override
    public void setCustomName(@Nullable Component name) {
        super.setCustomName(name);
        bossEvent.setName(getDisplayName());
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The bar is shown exactly while a player is tracking the boss.
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }


    @Override
    public boolean removeWhenFarAway(double distSqr) {
        return false;
    }

    @Override
    public boolean canUsePortal(boolean ignorePassenger) {
        // Portals never move a boss. Entity 303 changes dimension only by being respawned near his
        // summoner.
        return false;
    }

    /**
     * Finds a spot with solid ground and room for the boss at a random distance between the two
     * radii from the center, within four blocks up or down. Null after 24 tries.
     */
    public static @Nullable Vec3 findSpotNear(ServerLevel level, GodBossEntity boss, Vec3 center,
                                              double minRadius, double maxRadius, RandomSource random) {
        // Distance is uniform between the radii, e.g. radii 5 and 9 with a random value of 0.5
        // give 7 blocks.
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            double distance = minRadius + random.nextDouble() * (maxRadius - minRadius);
            // floor, not a cast, so negative coordinates round down: -0.3 gives -1, not 0.
            int x = (int) Math.floor(center.x + Math.cos(angle) * distance);
            int z = (int) Math.floor(center.z + Math.sin(angle) * distance);
            // Heights are scanned from 4 above to 4 below, so the highest fitting spot in a column
            // wins.
            for (int dy = 4; dy >= -4; dy--) {
                BlockPos pos = new BlockPos(x, (int) Math.floor(center.y) + dy, z);
                if (level.getBlockState(pos.below()).isSolid()) {
                    // The spot is centred in the block and sits at the block's floor.
                    Vec3 spot = new Vec3(x + 0.5, pos.getY(), z + 0.5);
                    if (level.noCollision(boss, boss.getDimensions(boss.getPose()).makeBoundingBox(spot))) {
                        return spot;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Spawns a boss of the type near the player, bound to and targeting them.
     * Null when no spot could be found or the type failed to construct.
     *
     * @param <T> the concrete boss type
     */
    public static <T extends GodBossEntity> @Nullable T spawnNear(EntityType<T> type, ServerPlayer player) {
        ServerLevel level = player.level();
        T boss = type.create(level, EntitySpawnReason.EVENT);
        if (boss == null) {
            return null;
        }
        // The boss lands 12 to 20 blocks from the player.
        Vec3 spot = findSpotNear(level, boss, player.position(), 12, 20, player.getRandom());
        if (spot == null) {
            return null;
        }
        boss.snapTo(spot.x, spot.y, spot.z);
        // Binding here stops the base tick from binding whoever is nearest.
        boss.summoner = player.getUUID();
        boss.setTarget(player);
        level.addFreshEntity(boss);
        return boss;
    }

    /**
     * Whether an entity of the type is within 96 blocks of the player.
     */
    public static boolean isNearby(EntityType<?> type, ServerPlayer player) {
        // The search area is a box reaching 96 blocks along each axis, not a sphere.
        return !player.level().getEntities(type, player.getBoundingBox().inflate(96.0), e -> true).isEmpty();
    }
}
