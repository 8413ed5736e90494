// Stand-in for the host's API (Minecraft): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity handled;

    /**
     * toIgnore is dropped here; in Minecraft, attackers of those types are skipped.
     */
    public HurtByTargetGoal(Mob mob, Class<?>... toIgnore) {
        this.mob = mob;
    }

    @Override
    public void tick() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker != null && attacker != handled && attacker.isAlive() && mob.canAttack(attacker)) {
            mob.setTarget(attacker);
        }
        handled = attacker;
    }
}
