// Stand-in for the host's API (Minecraft): a vanilla entity kind (Pillager), with no behaviour of its own here.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.raid.Raider;

public class Pillager extends Raider {
    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
    }
}
