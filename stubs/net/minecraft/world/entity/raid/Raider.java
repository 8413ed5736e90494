// Stand-in for the host's API (Minecraft): a vanilla entity kind (Raider), with no behaviour of its own here.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.monster.Monster;

public abstract class Raider extends Monster {
    public Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }
}
