// Stand-in for the game's ServerCommandSource: its player and the feedback it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;
    private final List<class_2561> feedback = new ArrayList<>();

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    /** The player, or a command error when the source is not a player (the console, a command block). */
    public class_3222 method_9207() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        if (player == null) throw new com.mojang.brigadier.exceptions.CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        feedback.add(feedbackSupplier.get());
    }

    /** The feedback this source was sent, oldest first. */
    public List<class_2561> feedback() {
        return feedback;
    }
}
