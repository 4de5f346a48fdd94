// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Builds the command tree; Fabric's CommandRegistrationCallback runs here, as in the game. */
    public class_2170(class_2170.class_5364 environment, class_7157 commandRegistryAccess) {
        // Only this callback fills the tree; the game's manager also registers the vanilla
        // commands.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, commandRegistryAccess, environment);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public enum class_5364 {
        field_25419, field_25420, field_25421
    }
}
