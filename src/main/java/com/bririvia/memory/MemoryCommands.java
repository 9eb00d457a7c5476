/*
 * Registers the operator command /furiamemory clean; running it sends a start message, triggers a
 * manual clean through the memory manager, and reports the megabytes freed and current usage back
 * to the sender.
 */
package com.bririvia.memory;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FuriaMemoryMod.MODID)
public final class MemoryCommands {

    private MemoryCommands() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission level 2 check sits on the root literal, so sources below that level can
        // neither see nor run the clean subcommand.
        dispatcher.register(Commands.literal("furiamemory")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("clean")
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            source.sendSuccess(() -> Component.literal("[FuriaMemory] Limpando memoria..."), false);

                            // Runs synchronously on the command's thread and also resets the
                            // automatic cleaner's cooldown and arming.
                            MemoryManager.CleanResult result = MemoryManager.forceClean();

                            source.sendSuccess(() -> Component.literal(
                                    "[FuriaMemory] Liberou " + result.freedMB()
                                            + " MB. RAM atual: " + result.afterMB() + " MB."
                            ), false);

                            // Returning 1 reports one successful execution to Brigadier.
                            return 1;
                        })
                )
        );
    }
}
