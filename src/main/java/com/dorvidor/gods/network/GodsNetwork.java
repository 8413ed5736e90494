/*
 * Registers both custom payload types for the play phase, sent from server to client.
 */
package com.dorvidor.gods.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers custom payloads. */
public final class GodsNetwork {

    public static void register(RegisterPayloadHandlersEvent event) {
        // All payloads registered here share the network version string "1".
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(HonorSyncPayload.TYPE, HonorSyncPayload.STREAM_CODEC);
        registrar.playToClient(FakeCrashPayload.TYPE, FakeCrashPayload.STREAM_CODEC);
    }

    private GodsNetwork() {}
}
