// Stand-in for the host's API (Minecraft): an egg that spawns its entity type.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) {
        super(properties);
    }

    public EntityType<?> getType() {
        return spawns;
    }
}
