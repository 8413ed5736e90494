package com.dorvidor.gods.honor;

import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.network.HonorSyncPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

/** Entry point for reading and changing honor. Changes made through {@link #change} fire {@link HonorChangeEvent}. */
public final class Honor {

    /**
     * Honor is always stored within MIN..MAX, because every write goes through set, which clamps.
     */
    public static final int MIN = -100;
    public static final int MAX = 100;

    public static int get(Player player) {
        return player.getData(HonorAttachments.HONOR);
    }

    /** Adds {@code delta} honor. Returns the amount actually applied (0 if cancelled). */
    public static int change(ServerPlayer player, int delta, HonorReason reason) {
        // A zero delta returns early, so no event is posted and no sync is sent.
        if (delta == 0) return 0;
        HonorChangeEvent event = NeoForge.EVENT_BUS.post(new HonorChangeEvent(player, reason, get(player), delta));
        if (event.isCanceled()) return 0;
        // Reads honor again after posting, because a listener may have changed it. The event's
        // delta, which a listener may have changed, is what gets clamped. Example: at 95 with
        // delta +10, only 5 is applied.
        int applied = set(player, get(player) + event.getDelta());
        // Fired after set, so get returns the new value here.
        GodsTriggers.honorChanged(player, reason.name(), applied, get(player));
        return applied;
    }

    /** Sets honor to an absolute (clamped) value. Bypasses the event. */
    public static int set(ServerPlayer player, int value) {
        // Sync and the reached trigger are sent even when clamping makes applied 0.
        int old = get(player);
        player.setData(HonorAttachments.HONOR, Mth.clamp(value, MIN, MAX));
        int applied = get(player) - old;
        PacketDistributor.sendToPlayer(player, new HonorSyncPayload(get(player), applied));
        GodsTriggers.honorReached(player, get(player));
        return applied;
    }

    public static void sync(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new HonorSyncPayload(get(player), 0));
    }

    private Honor() {}
}
