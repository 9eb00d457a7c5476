// Stand-in for a Forge dedicated server running this mod.
package net.minecraftforge.server;

import com.bririvia.memory.FuriaMemoryMod;
import com.bririvia.memory.MemoryCommands;
import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class StandInServer {
    public static CommandDispatcher<CommandSourceStack> load() {
        new FuriaMemoryMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Calls the handler directly, where Forge posts this event on its event bus to each
        // subscriber.
        MemoryCommands.onRegisterCommands(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    public static void main(String[] args) {
        CommandDispatcher<CommandSourceStack> dispatcher = load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                dispatcher.execute(in.nextLine().replaceFirst("^/", ""), new CommandSourceStack(4, System.out::println));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        System.exit(0);
    }
}
