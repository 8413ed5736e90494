// Stand-in for the host's API (Minecraft): a packet to a client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
