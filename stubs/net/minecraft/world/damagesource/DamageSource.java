// Stand-in for the host's API (Minecraft): what damaged an entity, and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public record DamageSource(ResourceKey<DamageType> type, @Nullable Entity getDirectEntity, @Nullable Entity getEntity) {
    public boolean is(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    public boolean is(TagKey<DamageType> tag) {
        return tag == DamageTypeTags.IS_LIGHTNING ? is(DamageTypes.LIGHTNING_BOLT) : tag == DamageTypeTags.IS_FALL && is(DamageTypes.FALL);
    }
}
