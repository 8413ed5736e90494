// Stand-in for the host's API (Minecraft): something reloaded from the data files when a server starts.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);
}
