// Stand-in for the host's API (NeoForge client): mod-bus event to add GUI layers.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event {
    private static final List<Map.Entry<Identifier, GuiLayer>> LAYERS = new ArrayList<>();

    /** Starts the list over with the vanilla layers (no-ops here). */
    public RegisterGuiLayersEvent() {
        LAYERS.clear();
        LAYERS.add(Map.entry(VanillaGuiLayers.PLAYER_HEALTH, (g, d) -> {}));
    }

    /** The GUI layers by id, in drawing order. */
    public static List<Map.Entry<Identifier, GuiLayer>> layers() {
        return LAYERS;
    }

    /** Just before other, or at the end when other is not in the list. */
    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        int i = 0;
        while (i < LAYERS.size() && !LAYERS.get(i).getKey().equals(other)) i++;
        LAYERS.add(i, Map.entry(id, layer));
    }

    public void registerAboveAll(Identifier id, GuiLayer layer) {
        LAYERS.add(Map.entry(id, layer));
    }
}
