// Stand-in for the host's API (Minecraft): the volume slider a sound belongs to.
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT, HOSTILE, PLAYERS
}
