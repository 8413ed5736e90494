// Stand-in for the host's API (NeoForge FML): config kinds.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    private ModConfig() {}
}
