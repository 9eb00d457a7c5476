/*
 * Declares the mod's common config, three ranged numeric settings under one section, and builds
 * them into a spec that the mod registers and that the memory monitor reads through get().
 */
package com.bririvia.memory;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue CHECK_INTERVAL_SECONDS;
    public static final ForgeConfigSpec.DoubleValue MEMORY_THRESHOLD;
    public static final ForgeConfigSpec.IntValue MIN_SECONDS_BETWEEN_CLEANS;

    static {
        // Every define call between push and pop lands in the "Geral" section, and pop must run
        // before build.
        BUILDER.comment("Configuracoes do Furia Memory").push("Geral");

        CHECK_INTERVAL_SECONDS = BUILDER
                .comment("Intervalo de checagem automatica, em segundos (Ex: 30 = 30 segundos)")
                .defineInRange("checkIntervalSeconds", 30, 5, 3600);

        MEMORY_THRESHOLD = BUILDER
                .comment("Porcentagem de RAM usada para acionar a limpeza automatica (Ex: 75.0 = 75%)")
                .defineInRange("memoryThreshold", 75.0D, 10.0D, 99.0D);

        MIN_SECONDS_BETWEEN_CLEANS = BUILDER
                .comment("Tempo minimo, em segundos, entre duas limpezas automaticas. Nao afeta o comando manual /furiamemory clean.")
                .defineInRange("minSecondsBetweenCleans", 60, 10, 3600);

        BUILDER.pop();
    }

    /**
     * Declared after the static block, so by textual initialization order build() runs only once
     * all three values are defined.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
