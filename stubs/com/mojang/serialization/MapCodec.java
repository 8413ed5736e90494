// Stand-in for DataFixerUpper's MapCodec: a small working replacement over Gson's JsonObject.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** One named field of a JSON object. */
public interface MapCodec<A> {
    void encode(A value, JsonObject into);

    A decode(JsonObject from);

    /** This field of a record O, read with the getter. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
