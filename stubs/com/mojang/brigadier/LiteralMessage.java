// Stand-in for brigadier's LiteralMessage: a small working replacement.
package com.mojang.brigadier;

/** A Message of plain text. */
public record LiteralMessage(String text) implements Message {
    @Override
    public String getString() { return text; }
}
