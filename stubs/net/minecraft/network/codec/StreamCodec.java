// Stand-in for the host's API (Minecraft): writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        StreamCodec<B, V> self = this;
        return new StreamCodec<>() {
            public O decode(B buffer) { return to.apply(self.decode(buffer)); }
            public void encode(B buffer, O value) { self.encode(buffer, from.apply(value)); }
        };
    }

    static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1,
                                                    StreamCodec<? super B, T2> c2, Function<C, T2> g2,
                                                    BiFunction<T1, T2, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buffer) { return factory.apply(c1.decode(buffer), c2.decode(buffer)); }

            public void encode(B buffer, C value) {
                c1.encode(buffer, g1.apply(value));
                c2.encode(buffer, g2.apply(value));
            }
        };
    }
}
