// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, Consumer<String> replies) {
    /**
     * The broadcast flag is ignored here; Minecraft uses it to also tell operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        replies.accept(message.get().getString());
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }
}
