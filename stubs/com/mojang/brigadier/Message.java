// Stand-in for brigadier's Message: a small working replacement.
package com.mojang.brigadier;

/** Text shown to a command's sender. */
public interface Message {
    String getString();
}
