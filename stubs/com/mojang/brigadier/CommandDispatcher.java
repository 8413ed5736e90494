// Stand-in for brigadier's CommandDispatcher: a small working replacement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs space-separated command lines through a tree of builders. Each word goes to a visible
 * literal child of that name, else to the first argument child that parses it.
 */
@SuppressWarnings("unchecked")
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /** Adds a top-level command; one already of that name takes on its children instead. */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        for (ArgumentBuilder<S, ?> c : root.getArguments())
            if (c instanceof LiteralArgumentBuilder<?> l && l.getLiteral().equals(command.getLiteral())) {
                LiteralArgumentBuilder<S> old = (LiteralArgumentBuilder<S>) l;
                command.getArguments().forEach(old::then);
                if (command.getCommand() != null) old.executes(command.getCommand());
                return old;
            }
        root.then(command);
        return command;
    }

    /** Runs the line (no leading slash) and returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) node = step(node, word, args, source);
        if (node.getCommand() == null) throw unknown();
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    /** The child of node that takes the word, storing a parsed argument in args. */
    private ArgumentBuilder<S, ?> step(ArgumentBuilder<S, ?> node, String word, Map<String, Object> args, S source)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> c : node.getArguments())
            if (c.getRequirement().test(source) && c instanceof LiteralArgumentBuilder<?> l && l.getLiteral().equals(word))
                return c;
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> c : node.getArguments()) {
            if (!c.getRequirement().test(source) || !(c instanceof RequiredArgumentBuilder<?, ?> a)) continue;
            try {
                StringReader reader = new StringReader(word);
                Object value = a.getType().parse(reader);
                if (reader.canRead()) throw CommandSyntaxException.of("Unexpected '" + reader.getRemaining() + "'");
                args.put(a.getName(), value);
                return c;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        throw error != null ? error : unknown();
    }

    private static CommandSyntaxException unknown() { return CommandSyntaxException.of("Unknown or incomplete command"); }
}
