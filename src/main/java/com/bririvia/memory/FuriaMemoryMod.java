/*
 * Mod entry point: the constructor registers the common config spec and a setup listener on the
 * mod event bus, and that listener starts the background memory monitor when common setup fires.
 */
package com.bririvia.memory;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(FuriaMemoryMod.MODID)
public class FuriaMemoryMod {

    public static final String MODID = "furiamemory";

    public FuriaMemoryMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void setup(final FMLCommonSetupEvent event) {
        MemoryManager.start();
    }
}
