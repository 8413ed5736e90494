// Stand-in for the host's API (Minecraft): a wither skull in flight; it only exists and moves here.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class WitherSkull extends Entity {
    private @Nullable Entity owner;

    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    public WitherSkull(Level level, LivingEntity owner, Vec3 movement) {
        // The movement argument is ignored; Minecraft takes the skull's velocity from it.
        this(EntityTypes.WITHER_SKULL, level);
        this.owner = owner;
        setPos(owner.getX(), owner.getY(), owner.getZ());
    }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    @Override
    public void tick() {
        // The skull never moves, hits or explodes here, unlike Minecraft.
        tickCount++;
    }
}
