// Stand-in for the host's API (Minecraft): hits the target when within about 2 blocks, at most once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followEvenIfNotSeen) {
        this.mob = mob;
    }

    @Override
    public void tick() {
        cooldown = Math.max(cooldown - 1, 0);
        LivingEntity target = mob.getTarget();
        if (target != null && cooldown == 0 && mob.distanceToSqr(target) <= 4.0 && mob.level() instanceof ServerLevel level) {
            cooldown = 20;
            mob.doHurtTarget(level, target);
        }
    }
}
