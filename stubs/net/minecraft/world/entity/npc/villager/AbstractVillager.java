// Stand-in for the host's API (Minecraft): a vanilla entity kind (AbstractVillager), with no behaviour of its own here.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.PathfinderMob;

public abstract class AbstractVillager extends PathfinderMob {
    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }
}
