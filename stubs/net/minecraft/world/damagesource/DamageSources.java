// Stand-in for the host's API (Minecraft): makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> type) {
        return new DamageSource(type, null, null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource(DamageTypes.MOB_ATTACK, attacker, attacker);
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker, attacker);
    }

    public DamageSource indirectMagic(Entity source, Entity indirect) {
        return new DamageSource(DamageTypes.INDIRECT_MAGIC, source, indirect);
    }
}
