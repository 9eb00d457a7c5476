// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Empty here; Forge registers the spec with the mod.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }

    public static class EventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        public <T> void addListener(Consumer<T> listener) {
            listeners.add((Consumer<Object>) listener);
        }

        public void post(Object event) {
            // Every listener gets every event here; Forge delivers only matching event types.
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
