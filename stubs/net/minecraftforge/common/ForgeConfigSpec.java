// Stand-in for Forge's ForgeConfigSpec: values come from system properties.
package net.minecraftforge.common;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    public interface IntValue extends Supplier<Integer> {
    }

    public interface DoubleValue extends Supplier<Double> {
    }

    public static class Builder {
        private final Deque<String> path = new ArrayDeque<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String section) {
            path.addLast(section);
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            String name = String.join(".", path) + "." + key;
            return () -> value(name, def, min, max, Integer::valueOf);
        }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            String name = String.join(".", path) + "." + key;
            return () -> value(name, def, min, max, Double::valueOf);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    private static <T extends Comparable<T>> T value(String name, T def, T min, T max, Function<String, T> parse) {
        try {
            // Read anew on every get, so a property changed at runtime applies at once, unlike
            // Forge's values from its config file.
            T value = parse.apply(System.getProperty(name));
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? value : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
