// Stand-in for the host's API (Minecraft): with no target, takes the nearest attackable one within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;

    /**
     * mustSee is ignored here; Minecraft's goal then requires line of sight to its target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public void tick() {
        if (mob.getTarget() != null) return;
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range),
                        e -> e.isAlive() && mob.distanceTo(e) <= range && mob.canAttack(e))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).ifPresent(mob::setTarget);
    }
}
