// Stand-in for the host's API (Minecraft): why an entity was made.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    EVENT, TRIGGERED, MOB_SUMMONED, SPAWN_ITEM_USE, LOAD
}
