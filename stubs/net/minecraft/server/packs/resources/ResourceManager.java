// Stand-in for the host's API (Minecraft): reads data and asset JSON files from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public interface ResourceManager {
    /** Each file root/<namespace>/<folder>/<path>.json, as JSON under the id namespace:path. */
    Map<Identifier, JsonElement> listJson(String root, String folder);

    ResourceManager CLASSPATH = (root, folder) -> {
        Map<Identifier, JsonElement> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        Identifier id = entry.getName().startsWith(root + "/")
                                ? id(entry.getName().substring(root.length() + 1), folder) : null;
                        if (id == null) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            found.put(id, parse(in.readAllBytes()));
                        }
                    }
                } else {
                    Path base = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            Identifier id = id(base.relativize(file).toString().replace('\\', '/'), folder);
                            if (id != null) found.put(id, parse(Files.readAllBytes(file)));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    };

    /** The id of <namespace>/<folder>/<path>.json, or null for any other file. */
    private static @Nullable Identifier id(String relative, String folder) {
        String prefix = "/" + folder + "/";
        int at = relative.indexOf(prefix);
        if (at <= 0 || !relative.endsWith(".json") || relative.substring(0, at).contains("/")) return null;
        return Identifier.fromNamespaceAndPath(relative.substring(0, at),
                relative.substring(at + prefix.length(), relative.length() - ".json".length()));
    }

    private static JsonElement parse(byte[] bytes) {
        // Malformed JSON throws here and ends the whole listing, while Minecraft's JSON reload
        // listener logs that file and skips it.
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }
}
