// Stand-in for brigadier's StringReader: a small working replacement.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over command text; words end at a space. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }

    public boolean canRead() { return cursor < string.length(); }

    public char peek() { return string.charAt(cursor); }

    public String getRemaining() { return string.substring(cursor); }

    /** The characters up to the next space or the end. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        String s = readUnquotedString();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw CommandSyntaxException.of("Invalid integer '" + s + "'");
        }
    }

    /** A plain decimal number such as 12, -3 or 37.5. */
    public float readFloat() throws CommandSyntaxException {
        String s = readUnquotedString();
        try {
            if (s.matches("-?[0-9.]+")) return Float.parseFloat(s);
        } catch (NumberFormatException ignored) {
        }
        throw CommandSyntaxException.of("Invalid float '" + s + "'");
    }
}
