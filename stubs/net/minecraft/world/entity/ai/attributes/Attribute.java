// Stand-in for the host's API (Minecraft): a kind of entity attribute with its default.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
