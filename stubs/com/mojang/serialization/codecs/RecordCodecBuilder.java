// Stand-in for DataFixerUpper's RecordCodecBuilder: a small working replacement over Gson's JsonObject.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

/** One field F of a record O: its MapCodec and getter. */
@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    /** A codec for O as a JSON object holding each field of the builder's group. */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<O>> builder) {
        App<O> app = builder.apply(new Instance<>());
        return Codec.of(o -> {
            JsonObject json = new JsonObject();
            app.fields.forEach(f -> f.write(o, json));
            return json;
        }, j -> {
            JsonObject json = Codec.object(j);
            // Values are decoded in group order; a bad field throws IllegalArgumentException here,
            // whereas DataFixerUpper's decode returns an error DataResult.
            return app.make.apply(app.fields.stream().map(f -> f.field.decode(json)).toArray());
        });
    }

    private void write(O o, JsonObject json) {
        field.encode(getter.apply(o), json);
    }

    /** The fields of O and how to build O from their decoded values. */
    public record App<O>(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {}

    /**
     * This stub offers only groups of 5, 7 or 8 fields; DataFixerUpper's Instance has groups of 1
     * to 16.
     */
    public static final class Instance<O> {
        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(List.of(a, b, c, d, e));
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a,
                RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return new P7<>(List.of(a, b, c, d, e, f, g));
        }

        public <A, B, C, D, E, F, G, H> P8<O, A, B, C, D, E, F, G, H> group(RecordCodecBuilder<O, A> a,
                RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g,
                RecordCodecBuilder<O, H> h) {
            return new P8<>(List.of(a, b, c, d, e, f, g, h));
        }
    }

    public record P5<O, A, B, C, D, E>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The Instance argument is ignored in this stub; in DataFixerUpper, apply passes the
         * function to that instance to combine the fields.
         */
        public App<O> apply(Instance<O> i, Function5<A, B, C, D, E, O> f) {
            return new App<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
        }
    }

    public record P7<O, A, B, C, D, E, F, G>(List<RecordCodecBuilder<O, ?>> fields) {
        public App<O> apply(Instance<O> i, Function7<A, B, C, D, E, F, G, O> f) {
            return new App<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]));
        }
    }

    public record P8<O, A, B, C, D, E, F, G, H>(List<RecordCodecBuilder<O, ?>> fields) {
        public App<O> apply(Instance<O> i, Function8<A, B, C, D, E, F, G, H, O> f) {
            return new App<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7]));
        }
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public interface Function7<A, B, C, D, E, F, G, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g);
    }

    public interface Function8<A, B, C, D, E, F, G, H, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h);
    }
}
