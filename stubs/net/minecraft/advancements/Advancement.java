// Stand-in for the host's API (Minecraft): a loaded advancement: its id, title and criterion names.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record Advancement(Identifier id, Component title, Set<String> criteria) {
}
