// Stand-in for the host's API (Minecraft): a translatable or literal text with styles.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.resources.ResourceManager;

public class MutableComponent implements Component {
    private static Map<String, String> english;

    private final String key;
    private final String text;
    private final Object[] args;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        Collections.addAll(style, formats);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(key, text, args);
        copy.style.addAll(style);
        return copy;
    }

    @Override
    public String getString() {
        return text(false);
    }

    @Override
    public String render() {
        return text(true);
    }

    private String text(boolean styled) {
        String result = text;
        if (key != null) {
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                shown[i] = args[i] instanceof Component c ? (styled ? c.render() : c.getString()) : args[i];
            }
            String line = language().getOrDefault(key, key);
            try {
                // Uses String.format, which takes more specifiers than the game's own translation,
                // which handles only %s, %n$s and %%.
                result = String.format(Locale.ROOT, line, shown);
            } catch (IllegalFormatException e) {
                result = line;
            }
        }
        if (styled && style.contains(ChatFormatting.STRIKETHROUGH)) {
            StringBuilder struck = new StringBuilder();
            // The combining stroke is shown only in this text form, while the game keeps
            // strikethrough as a style drawn by the font renderer.
            for (char c : result.toCharArray()) struck.append(c).append('\u0336');
            result = struck.toString();
        }
        return result;
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Every assets/<namespace>/lang/en_us.json on the classpath, merged. */
    private static synchronized Map<String, String> language() {
        // Loaded once on first use and never reloaded, while the game rebuilds its language table
        // on each resource reload and for the chosen locale.
        if (english == null) {
            english = new HashMap<>();
            ResourceManager.CLASSPATH.listJson("assets", "lang").forEach((id, json) -> {
                if (id.path().equals("en_us")) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        english.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            });
        }
        return english;
    }
}
