// Stand-in for the host's API (Minecraft): a mob with a target and goals; only the target and melee goals run.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected int xpReward;
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private @Nullable LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}

    public @Nullable LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean removeWhenFarAway(double distSqr) { return !persistenceRequired; }
    /**
     * The chance is ignored here, unlike Minecraft, which keeps it per slot.
     */
    public void setDropChance(EquipmentSlot slot, float chance) {}
    public PathNavigation getNavigation() { return navigation; }

    /** Turns to face the entity. */
    public void lookAt(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.getX() - getX(), dz = entity.getZ() - getZ();
        // Only yaw is set, and at once; Minecraft turns by at most maxYRot and maxXRot per call
        // and sets pitch too.
        setRot((float) Math.toDegrees(Math.atan2(-dx, dz)), getXRot());
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        DamageSource source = damageSources().mobAttack(this);
        return target.hurtServer(level, source, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    protected void customServerAiStep(ServerLevel level) {}

    /** The target goals, then the other goals, then the mob's own step. */
    @Override
    public void tick() {
        super.tick();
        if (isAlive() && level() instanceof ServerLevel level) {
            if (target != null && (!target.isAlive() || !canAttack(target))) target = null;
            targetSelector.tick();
            goalSelector.tick();
            customServerAiStep(level);
        }
    }
}
