/*
 * Registers three data attachment types on one deferred register keyed to the mod id. HONOR and
 * GODS are serialized and marked copyOnDeath, so a player keeps both after respawning. CURER is
 * serialized but not copied.
 */
package com.dorvidor.gods.honor;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.god.GodState;
import com.mojang.serialization.Codec;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.UUIDUtil;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data attachments: honor score, the gods a player follows, and who is curing a zombie villager. */
public final class HonorAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Gods.MODID);

    /**
     * Defaults to 0. The clamp to Honor.MIN..Honor.MAX happens in Honor.set, not here.
     */
    public static final Supplier<AttachmentType<Integer>> HONOR = ATTACHMENT_TYPES.register("honor",
            () -> AttachmentType.builder(() -> 0)
                    .serialize(Codec.INT.fieldOf("honor"))
                    .copyOnDeath()
                    .build());

    public static final Supplier<AttachmentType<GodState>> GODS = ATTACHMENT_TYPES.register("gods",
            () -> AttachmentType.builder(GodState::new)
                    .serialize(GodState.CODEC.fieldOf("gods"))
                    .copyOnDeath()
                    .build());

    /**
     * HonorActions reads this only after hasData confirms it was set, so the builder default is
     * not used there.
     */
    public static final Supplier<AttachmentType<UUID>> CURER = ATTACHMENT_TYPES.register("curer",
            () -> AttachmentType.builder(() -> new UUID(0L, 0L))
                    .serialize(UUIDUtil.CODEC.fieldOf("curer"))
                    .build());

    private HonorAttachments() {}
}
