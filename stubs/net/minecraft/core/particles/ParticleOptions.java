// Stand-in for the host's API (Minecraft): a particle to show.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
