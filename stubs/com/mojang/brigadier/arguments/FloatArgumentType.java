// Stand-in for brigadier's FloatArgumentType: a small working replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A float within min..max inclusive. */
public record FloatArgumentType(float min, float max) implements ArgumentType<Float> {
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Float.class); }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        float v = reader.readFloat();
        // Brigadier rewinds the cursor before throwing here; this stub leaves it past the number.
        if (v < min) throw CommandSyntaxException.of("Float must not be less than " + min + ", found " + v);
        if (v > max) throw CommandSyntaxException.of("Float must not be more than " + max + ", found " + v);
        return v;
    }
}
