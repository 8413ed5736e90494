// Stand-in for brigadier's Suggestions: a small working replacement.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** The suggested words. */
public record Suggestions(List<String> getList) {
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
}
