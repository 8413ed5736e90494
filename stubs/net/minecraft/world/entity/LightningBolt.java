// Stand-in for the host's API (Minecraft): a vanilla entity kind (LightningBolt), with no behaviour of its own here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;


public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }
}
