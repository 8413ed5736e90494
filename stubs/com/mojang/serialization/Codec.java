// Stand-in for DataFixerUpper's Codec: a small working replacement over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/** Turns A into JSON and back; decode throws IllegalArgumentException naming the bad field. */
public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    Codec<String> STRING = of(JsonPrimitive::new, j -> {
        if (j instanceof JsonPrimitive p && p.isString()) return p.getAsString();
        throw new IllegalArgumentException("not a string");
    });
    Codec<Integer> INT = of(JsonPrimitive::new, j -> number(j).intValue());
    Codec<Float> FLOAT = of(JsonPrimitive::new, j -> number(j).floatValue());
    Codec<Long> LONG = of(JsonPrimitive::new, j -> number(j).longValue());

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /** A JSON object; each key is the key codec's string form. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return of(map -> {
            JsonObject o = new JsonObject();
            map.forEach((k, v) -> o.add(key.encode(k).getAsString(), value.encode(v)));
            return o;
        }, j -> {
            Map<K, V> map = new LinkedHashMap<>();
            for (String k : object(j).keySet())
                map.put(key.decode(new JsonPrimitive(k)), field(j.getAsJsonObject(), k, value)
                        .orElseThrow(() -> new IllegalArgumentException(k + ": missing")));
            return map;
        });
    }

    /** A required field; absent or null fails with "name: missing". */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject into) { into.add(name, Codec.this.encode(value)); }
            public A decode(JsonObject from) {
                return field(from, name, Codec.this).orElseThrow(() -> new IllegalArgumentException(name + ": missing"));
            }
        };
    }

    /** An optional field; an empty Optional writes nothing. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            public void encode(Optional<A> value, JsonObject into) { value.ifPresent(v -> into.add(name, Codec.this.encode(v))); }
            public Optional<A> decode(JsonObject from) { return field(from, name, Codec.this); }
        };
    }

    /** An optional field read as the default when absent; the default value writes nothing. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> opt = optionalFieldOf(name);
        return new MapCodec<>() {
            public void encode(A value, JsonObject into) {
                opt.encode(Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value), into);
            }
            public A decode(JsonObject from) { return opt.decode(from).orElse(defaultValue); }
        };
    }

    /** The named field decoded, empty when absent or null; a failure is prefixed with the name. */
    private static <A> Optional<A> field(JsonObject o, String name, Codec<A> codec) {
        JsonElement j = o.get(name);
        if (j == null || j.isJsonNull()) return Optional.empty();
        try {
            return Optional.of(codec.decode(j));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
        }
    }

    private static Number number(JsonElement j) {
        if (j instanceof JsonPrimitive p && p.isNumber()) return p.getAsNumber();
        throw new IllegalArgumentException("not a number");
    }

    /** The element as an object, or "not an object". */
    static JsonObject object(JsonElement j) {
        if (j instanceof JsonObject o) return o;
        throw new IllegalArgumentException("not an object");
    }
}
