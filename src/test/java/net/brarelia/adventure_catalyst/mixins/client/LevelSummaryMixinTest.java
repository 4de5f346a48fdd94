/*
 * Writes a save holding the Subterranean flag and checks the game mode label shown for it in the
 * world list. A second save with no such file is labelled survival.
 */
package net.brarelia.adventure_catalyst.mixins.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_34;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The world list labels a save made in Subterranean mode (client mixin on LevelSummary). */
class LevelSummaryMixinTest {
    @Test
    void subterraneanSaveIsLabelledSubterraneanAndOthersSurvival(@TempDir Path saves) throws Exception {
        TestGame.start();
        // The `cave/data` directory is created first, because the file is written inside it.
        Path save = Files.createDirectories(saves.resolve("cave/data"));
        class_2487 root = new class_2487();
        class_2487 data = new class_2487();
        // The flag sits at `data.subterranean` in the root compound, the path the label lookup
        // reads.
        data.method_10556("subterranean", true);
        root.method_10566("data", data);
        // The compound is written as a compressed NBT file under the name the label lookup
        // expects.
        class_2507.method_30614(root, save.resolve("adventure_catalyst_subterranean.dat").toFile());

        assertEquals("adventure_catalyst.selectWorld.gameMode.subterranean",
                new class_34("cave", saves.resolve("cave/icon.png")).method_27430().getString());
        // No folder exists for `plain`, so with no flag file the label falls back to survival.
        assertEquals("gameMode.survival", new class_34("plain", saves.resolve("plain/icon.png")).method_27430().getString());
    }
}
