// Stand-in for the host's API (Minecraft): the vanilla attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage", 2);
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = attribute("knockback_resistance", 0);
    public static final Holder<Attribute> ARMOR = attribute("armor", 0);
    public static final Holder<Attribute> STEP_HEIGHT = attribute("step_height", 0.6);

    /**
     * Only a default is kept here, whereas Minecraft's vanilla attributes are ranged and also
     * carry a minimum and a maximum.
     */
    private static Holder<Attribute> attribute(String name, double defaultValue) {
        return Holder.direct(new Attribute(defaultValue), "minecraft:" + name);
    }

    private Attributes() {}
}
