// Stand-in for brigadier's IntegerArgumentType: a small working replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** An int within min..max inclusive. */
public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Integer.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int v = reader.readInt();
        // Brigadier rewinds the cursor before throwing here; this stub leaves it past the number.
        if (v < min) throw CommandSyntaxException.of("Integer must not be less than " + min + ", found " + v);
        if (v > max) throw CommandSyntaxException.of("Integer must not be more than " + max + ", found " + v);
        return v;
    }
}
