// Stand-in for brigadier's DynamicCommandExceptionType: a small working replacement.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.Function;

/** Makes a CommandSyntaxException whose message depends on one value. */
public record DynamicCommandExceptionType(Function<Object, Message> function) {
    public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(function.apply(arg)); }
}
