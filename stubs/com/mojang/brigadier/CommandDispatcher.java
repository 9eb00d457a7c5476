// Stand-in for Brigadier's CommandDispatcher: literal words only.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final Literal<S> root = new Literal<>(null);

    public void register(Literal<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Literal<S> node = root;
        for (String word : line.trim().split("\\s+")) {
            node = node.children.get(word);
            // An unknown word or a failed requirement throws IllegalArgumentException here, where
            // Brigadier throws a CommandSyntaxException.
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown command: " + line);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + line);
        return node.command.applyAsInt(() -> source);
    }

    public static class Literal<S> {
        private final String name;
        private final Map<String, Literal<S>> children = new HashMap<>();
        private ToIntFunction<Context<S>> command;
        private Predicate<S> requirement = source -> true;

        public Literal(String name) {
            this.name = name;
        }

        public Literal<S> then(Literal<S> child) {
            children.put(child.name, child);
            return this;
        }

        public Literal<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public Literal<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }
    }

    public interface Context<S> {
        S getSource();
    }
}
