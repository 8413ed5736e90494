// Stand-in for brigadier's CommandSyntaxException: a small working replacement.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;

/** A command line that cannot run; the message is for the sender. */
public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) { this.message = message; }

    /** One with plain text. */
    public static CommandSyntaxException of(String text) { return new CommandSyntaxException(new LiteralMessage(text)); }

    @Override
    public String getMessage() { return message.getString(); }
}
