/*
 * Registers the "home set" subcommand, which stores the player's current block position as an {x,
 * y, z} int array under "homepos" in the player's persistent data and reports it.
 * ReturnHomeCommand and PlayerCopyHandler read the same key.
 */
package net.brarelia.adventure_catalyst.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;

public class SetHomeCommand {

    public static void register(CommandDispatcher<class_2168> serverCommandSourceCommandDispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {

        serverCommandSourceCommandDispatcher.register((LiteralArgumentBuilder) (Object) class_2170.method_9247("home")
                .then(class_2170.method_9247("set")
                .executes(SetHomeCommand::run)));
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        IEntityDataSaver player = ((IEntityDataSaver) context.getSource().method_9207());
        // Block coordinates are whole numbers, so the stored home is the block position, not the
        // exact player position.
        class_2338 playerPos = context.getSource().method_9207().method_24515();
        // For a block at x 10, y 64, z -4 the message reads "Set Home at (10, 64, -4)".
        String positionString = "(" + playerPos.method_10263() + ", " + playerPos.method_10264() + ", " + playerPos.method_10260() + ")";
        // Each call overwrites any earlier home without warning.
        player.ac$getPersistentData().method_10539("homepos", new int[]{playerPos.method_10263(), playerPos.method_10264(), playerPos.method_10260()});
        // The true flag, unlike the false in the return command, also broadcasts the feedback to
        // operators.
        context.getSource().method_9226(() -> class_2561.method_43470("Set Home at " + positionString), true);
        return 1;
    }
}
