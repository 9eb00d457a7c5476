package com.bririvia.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FuriaMemoryTest {
    /**
     * Receives everything written to stderr from load onward; every test reads this one buffer.
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Keeps a quarter of the maximum heap allocated for the whole run, so heap use stays above the
     * threshold of 10 that load sets.
     */
    private static final byte[] ballast = new byte[(int) (Runtime.getRuntime().maxMemory() / 4)];
    private static CommandDispatcher<CommandSourceStack> dispatcher;

    @BeforeClass
    public static void load() {
        System.setProperty("Geral.checkIntervalSeconds", "5");
        System.setProperty("Geral.memoryThreshold", "10");
        System.setProperty("Geral.minSecondsBetweenCleans", "10");
        System.setErr(new PrintStream(log, true));
        dispatcher = StandInServer.load();
    }

    @Test
    public void a_startLogsSettings() {
        assertTrue(log.toString().contains("checagem a cada 5s, limite 10.0%"));
    }

    @Test
    public void b_manualCleanRepliesAndCountsAsLastClean() throws Exception {
        List<String> replies = new ArrayList<>();
        dispatcher.execute("furiamemory clean", new CommandSourceStack(4, replies::add));
        assertEquals("[FuriaMemory] Limpando memoria...", replies.get(0));
        assertTrue(replies.get(1).matches("\\[FuriaMemory] Liberou -?\\d+ MB\\. RAM atual: \\d+ MB\\."));
        // Six seconds covers one 5 s check but stays inside the 10 s minimum gap after the manual
        // clean, so no automatic clean may appear yet.
        Thread.sleep(6000);
        assertFalse(log.toString().contains("Limpeza automatica"));
    }

    @Test
    public void c_automaticCleanOnceRearmed() throws Exception {
        System.setProperty("Geral.memoryThreshold", "99");
        // By the last assertion about 16 s have passed since b's manual clean, which is past the
        // 10 s minimum gap.
        Thread.sleep(5000);
        System.setProperty("Geral.memoryThreshold", "10");
        Thread.sleep(5000);
        assertTrue(log.toString().contains("Limpeza automatica concluida. Liberou"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void d_cleanNeedsOperator() {
        dispatcher.execute("furiamemory clean", new CommandSourceStack(0, text -> {}));
    }
}
