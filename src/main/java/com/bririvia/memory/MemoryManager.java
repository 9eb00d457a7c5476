/*
 * Watches JVM heap use on a single scheduled background thread and calls System.gc when use
 * crosses a configured percentage. A manual path serves the command. autoCheck and forceClean
 * share the last-clean time and the arming flag, so a manual clean also holds off automatic ones
 * until usage drops and the cooldown passes.
 */
package com.bririvia.memory;

import com.mojang.logging.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public final class MemoryManager {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

    private static volatile long lastCleanTimestamp = 0L;

    // Re-armed once usage drops below the threshold, so a clean runs only once per high-usage period.
    private static volatile boolean armed = true;

    private MemoryManager() {
    }

    public static void start() {
        // The interval is read only once, so a later change to this setting does not alter the
        // schedule period.
        int interval = Config.CHECK_INTERVAL_SECONDS.get();
        SCHEDULER.scheduleAtFixedRate(
                MemoryManager::autoCheck,
                interval,
                interval,
                TimeUnit.SECONDS
        );
        LOGGER.info("[FuriaMemory] Monitoramento iniciado (checagem a cada {}s, limite {}%).",
                interval, Config.MEMORY_THRESHOLD.get());
    }

    private static void autoCheck() {
        double usagePercentage = currentUsagePercentage();
        double threshold = Config.MEMORY_THRESHOLD.get();

        // Usage is measured against maxMemory rather than the current heap size: 3072 MB used of
        // 4096 MB max gives 75.0, which meets the default threshold of 75.
        if (usagePercentage < threshold) {
            armed = true;
            return;
        }

        if (!armed) return;

        long now = System.currentTimeMillis();
        long minIntervalMs = Config.MIN_SECONDS_BETWEEN_CLEANS.get() * 1000L;
        // While lastCleanTimestamp is still 0, the first check always passes. After that, the
        // default of 60 s becomes 60000 ms that must elapse since the last clean.
        if (now - lastCleanTimestamp < minIntervalMs) {
            return;
        }

        LOGGER.info("[FuriaMemory] Uso de RAM atingiu {}%. Limpando...",
                String.format("%.2f", usagePercentage));

        CleanResult result = clean();
        LOGGER.info("[FuriaMemory] Limpeza automatica concluida. Liberou {} MB. RAM atual: {} MB.",
                result.freedMB(), result.afterMB());

        lastCleanTimestamp = now;
        armed = false;
    }

    public static CleanResult forceClean() {
        CleanResult result = clean();
        lastCleanTimestamp = System.currentTimeMillis();
        armed = false;
        LOGGER.info("[FuriaMemory] Limpeza manual concluida. Liberou {} MB. RAM atual: {} MB.",
                result.freedMB(), result.afterMB());
        return result;
    }

    private static CleanResult clean() {
        long beforeMB = usedMemoryMB();
        System.gc();
        long afterMB = usedMemoryMB();
        // freedMB is a plain difference, so it is negative if usage grew between the two readings,
        // and both values are truncated to whole megabytes.
        return new CleanResult(beforeMB - afterMB, afterMB);
    }

    private static long usedMemoryMB() {
        Runtime rt = Runtime.getRuntime();
        return (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
    }

    private static double currentUsagePercentage() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        return (used * 100.0) / rt.maxMemory();
    }

    public record CleanResult(long freedMB, long afterMB) {
    }
}
