// Stand-in for the host's API (Minecraft): damage type tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only two tags here; Minecraft defines many more.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_LIGHTNING = tag("is_lightning");
    public static final TagKey<DamageType> IS_FALL = tag("is_fall");

    private static TagKey<DamageType> tag(String name) {
        return new TagKey<>(Identifier.parse("damage_type"), Identifier.parse(name));
    }

    private DamageTypeTags() {}
}
