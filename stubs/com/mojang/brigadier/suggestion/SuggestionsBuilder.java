// Stand-in for brigadier's SuggestionsBuilder: a small working replacement.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/** Collects words that start with the partial word typed (ignoring case). */
public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

    public String getRemaining() { return remaining; }

    public String getRemainingLowerCase() { return remaining.toLowerCase(Locale.ROOT); }

    /** Adds the word if it completes the partial word. */
    public SuggestionsBuilder suggest(String text) {
        if (text.toLowerCase(Locale.ROOT).startsWith(getRemainingLowerCase())) list.add(text);
        return this;
    }

    public Suggestions build() { return new Suggestions(List.copyOf(list)); }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
