// Stand-in for the host's API (Minecraft): names the data folder a reload listener reads.
package net.minecraft.resources;

public record FileToIdConverter(String directory, String extension) {
    public static FileToIdConverter json(String directory) {
        return new FileToIdConverter(directory, ".json");
    }
}
