// Stand-in for the host's API (Minecraft): a kind of entity, its factory, size and attributes.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    final EntityDimensions dimensions;
    final float eyeHeight;
    final int trackingRange;
    /** Set by EntityAttributeCreationEvent for living types. */
    public AttributeSupplier attributes;

    private EntityType(Builder<T> builder) {
        this.factory = builder.factory;
        this.dimensions = new EntityDimensions(builder.width, builder.height);
        this.eyeHeight = builder.eyeHeight;
        this.trackingRange = builder.trackingRange;
    }

    public @Nullable T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    public int trackingRange() {
        return trackingRange;
    }

    public Identifier getId() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(this);
    }

    public String getDescriptionId() {
        return "entity." + getId().namespace() + "." + getId().path();
    }

    @Override
    public String toString() {
        return String.valueOf(getId());
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f, eyeHeight = 1.5f;
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; Minecraft keeps it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            this.eyeHeight = height * 0.85f;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        /**
         * Does nothing here; in Minecraft the type's entities then take no fire damage.
         */
        public Builder<T> fireImmune() { return this; }
        public Builder<T> clientTrackingRange(int chunks) { this.trackingRange = chunks; return this; }

        public EntityType<T> build() {
            return new EntityType<>(this);
        }
    }
}
