/*
 * Registers six monster entity types for the mod's namespace, all with the same 0.6 by 1.95
 * hitbox, 1.62 eye height, fire immunity and tracking range of 10. register must be called with
 * the mod event bus. It attaches the deferred register so the types are created during
 * registration, and it subscribes registerAttributes so each type gets its attribute set when
 * attribute creation fires. The holders resolve only after registration, so their get() calls are
 * made inside that event.
 */
package com.dorvidor.gods.entity;

import com.dorvidor.gods.Gods;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GodsEntities {
    /**
     * Keyed by Gods.MODID, so each name below becomes an id in that namespace, such as "herobrine"
     * under the mod id.
     */
    public static final DeferredRegister.Entities ENTITY_TYPES = DeferredRegister.createEntities(Gods.MODID);

    /**
     * HEROBRINE and NULL are registered directly, but their builders repeat the one in boss, so
     * changing the shared size or range means editing three places.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HerobrineEntity>> HEROBRINE = ENTITY_TYPES
            .registerEntityType("herobrine", HerobrineEntity::new, MobCategory.MONSTER,
                    builder -> builder.sized(0.6f, 1.95f).eyeHeight(1.62f).fireImmune().clientTrackingRange(10));

    public static final DeferredHolder<EntityType<?>, EntityType<NullEntity>> NULL = ENTITY_TYPES
            .registerEntityType("null", NullEntity::new, MobCategory.MONSTER,
                    builder -> builder.sized(0.6f, 1.95f).eyeHeight(1.62f).fireImmune().clientTrackingRange(10));

    public static final DeferredHolder<EntityType<?>, EntityType<Entity303Entity>> ENTITY_303 = boss("entity303",
            Entity303Entity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<NotchEntity>> NOTCH = boss("notch",
            NotchEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<AlexEntity>> ALEX = boss("alex",
            AlexEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<SteveEntity>> STEVE = boss("steve",
            SteveEntity::new);

    /**
     * Bounds T to GodBossEntity subclasses and applies the shared builder settings, so each boss
     * field only supplies a name and a constructor reference.
     */
    private static <T extends GodBossEntity> DeferredHolder<EntityType<?>, EntityType<T>> boss(
            String name, EntityType.EntityFactory<T> factory) {
        return ENTITY_TYPES.registerEntityType(name, factory, MobCategory.MONSTER,
                builder -> builder.sized(0.6f, 1.95f).eyeHeight(1.62f).fireImmune().clientTrackingRange(10));
    }

    /**
     * Call once with the mod bus before registration runs; otherwise the holders stay unbound and
     * registerAttributes cannot resolve them.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
        modEventBus.addListener(GodsEntities::registerAttributes);
    }

    /**
     * Each of the six types gets its own entry here, built from that class's createAttributes; a
     * type added above without a matching put has no default attributes.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(HEROBRINE.get(), HerobrineEntity.createAttributes().build());
        event.put(NULL.get(), NullEntity.createAttributes().build());
        event.put(ENTITY_303.get(), Entity303Entity.createAttributes().build());
        event.put(NOTCH.get(), NotchEntity.createAttributes().build());
        event.put(ALEX.get(), AlexEntity.createAttributes().build());
        event.put(STEVE.get(), SteveEntity.createAttributes().build());
    }

    private GodsEntities() {
    }
}
