/*
 * Runs the mod's home command through the command dispatcher of the player's server. The command
 * source is built either from a player or from null. "home set" records where the player stands
 * and "home return" brings the player back there. Each case checks the dispatcher's return value
 * and where the player ends up.
 */
package net.brarelia.adventure_catalyst.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class HomeCommandTest {
    @Test
    void homeReturnTakesAMovedPlayerBackToTheSetHome() throws CommandSyntaxException {
        class_3222 player = TestGame.player(TestGame.world());
        CommandDispatcher<class_2168> commands = player.method_5682().method_3734().method_9235();
        // The player starts at 10.5, 64, −3.5, which is block (10, 64, −4) because −3.5 rounds
        // down to −4.
        player.method_5814(10.5, 64.0, -3.5);

        // A successful set returns 1.
        assertEquals(1, commands.execute("home set", new class_2168(player)));
        // The player is moved far off so the return is visible in the final position.
        player.method_5814(200.5, 90.0, 41.5);
        assertEquals(1, commands.execute("home return", new class_2168(player)));

        // The player is back in the home's exact block.
        assertEquals(new class_2338(10, 64, -4), player.method_24515());
    }

    @Test
    void homeSetFromTheConsoleIsRefusedAsACommandError() {
        CommandDispatcher<class_2168> commands = TestGame.player(TestGame.world()).method_5682().method_3734().method_9235();

        // A source built with null as its entity is refused by throwing CommandSyntaxException
        // instead of returning a code.
        assertThrows(CommandSyntaxException.class, () -> commands.execute("home set", new class_2168(null)));
    }

    @Test
    void homeReturnWithoutAHomeLeavesThePlayer() throws CommandSyntaxException {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_5814(7.5, 70.0, 7.5);

        // With no home set, the command returns −1 without throwing, and the player stays in block
        // (7, 70, 7).
        assertEquals(-1, player.method_5682().method_3734().method_9235().execute("home return", new class_2168(player)));

        assertEquals(new class_2338(7, 70, 7), player.method_24515());
    }
}
