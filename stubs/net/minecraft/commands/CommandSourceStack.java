// Stand-in for Minecraft's CommandSourceStack: replies go to the given consumer.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<String> replies) {
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        replies.accept(message.get().getString());
    }
}
