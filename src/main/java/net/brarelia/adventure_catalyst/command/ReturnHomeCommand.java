/*
 * Registers the "home return" subcommand and, when run, moves the command's player to the x, y, z
 * that the set command stored under the "homepos" key of the player's persistent data, or reports
 * that no home exists.
 */
package net.brarelia.adventure_catalyst.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;

public class ReturnHomeCommand {

    /**
     * Brigadier merges literal nodes that share a name, so this "home" node and the one registered
     * by SetHomeCommand end up as one root with both children.
     */
    public static void register(CommandDispatcher<class_2168> serverCommandSourceCommandDispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
        serverCommandSourceCommandDispatcher.register((LiteralArgumentBuilder) (Object) class_2170.method_9247("home")
                .then(class_2170.method_9247("return")
                        .executes(ReturnHomeCommand::run)));
    }
    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        IEntityDataSaver player = ((IEntityDataSaver) context.getSource().method_9207());
        int[] homepos = player.ac$getPersistentData().method_10561("homepos");
        // A missing key reads back as an empty array, and the copy handler stores an empty array
        // when the old player had none, so both cases count as no home and return -1.
        if(homepos.length != 0) {
            context.getSource().method_44023().method_5859(homepos[0], homepos[1], homepos[2]);
            context.getSource().method_9226(() -> class_2561.method_43470("Player returned Home!"), false);
            return 1;
        } else {
            context.getSource().method_9226(() -> class_2561.method_43470("No Home Position has been Set!"), false);
            return -1;
        }
    }

}
