// Stand-in for the host's API (Minecraft): a particle with no options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) {
        super(name);
    }

    @Override
    public ParticleType<?> getType() {
        return this;
    }
}
