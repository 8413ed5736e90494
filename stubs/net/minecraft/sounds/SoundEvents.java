// Stand-in for the host's API (Minecraft): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only these sounds exist here, far fewer than in Minecraft; each is registered when the class
 * loads.
 */
public final class SoundEvents {
    public static final SoundEvent BEACON_POWER_SELECT = sound("block.beacon.power_select");
    public static final SoundEvent BEACON_ACTIVATE = sound("block.beacon.activate");
    public static final SoundEvent BEACON_DEACTIVATE = sound("block.beacon.deactivate");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = sound("block.amethyst_block.chime");
    public static final SoundEvent WITHER_SPAWN = sound("entity.wither.spawn");
    public static final SoundEvent WITHER_SHOOT = sound("entity.wither.shoot");
    public static final SoundEvent WITHER_AMBIENT = sound("entity.wither.ambient");
    public static final SoundEvent ENDERMAN_TELEPORT = sound("entity.enderman.teleport");
    public static final SoundEvent ENDERMAN_STARE = sound("entity.enderman.stare");
    public static final SoundEvent PORTAL_AMBIENT = sound("block.portal.ambient");
    public static final SoundEvent RAVAGER_ROAR = sound("entity.ravager.roar");
    public static final SoundEvent ELDER_GUARDIAN_CURSE = sound("entity.elder_guardian.curse");
    public static final SoundEvent STONE_STEP = sound("block.stone.step");
    public static final SoundEvent AMBIENT_CAVE = sound("ambient.cave");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = sound("entity.experience_orb.pickup");
    public static final Holder<SoundEvent> RAID_HORN = holder("event.raid.horn");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = holder("entity.generic.explode");
    public static final Holder<SoundEvent> NOTE_BLOCK_BIT = holder("block.note_block.bit");

    private static SoundEvent sound(String name) {
        return BuiltInRegistries.SOUND_EVENT.register(Identifier.parse(name), new SoundEvent(Identifier.parse(name)));
    }

    private static Holder<SoundEvent> holder(String name) {
        return BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound(name));
    }

    private SoundEvents() {}
}
