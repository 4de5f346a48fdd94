/*
 * Maps a class_8100's selected game mode onto the four choices offered on the create-world screen,
 * and gives each choice a label and an info text. Subterranean has no mode of its own: it is
 * field_20624 plus a flag read by casting the creator to WorldCreatorSubterraneanAccess.
 */
package net.brarelia.adventure_catalyst.client.world;

import net.minecraft.class_2561;
import net.minecraft.class_8100;

/** Four create-world game mode picks; subterranean is a separate selection flag on top of the survival mode. */
public enum AdventureGameModeChoice {
    SURVIVAL,
    HARDCORE,
    SUBTERRANEAN,
    CREATIVE;

    /**
     * Survival, hardcore and creative reuse the text held by the matching class_8100.class_4539
     * constant, while subterranean uses its own translation key.
     */
    public class_2561 label() {
        return switch (this) {
            case SURVIVAL -> class_8100.class_4539.field_20624.field_42224;
            case HARDCORE -> class_8100.class_4539.field_20625.field_42224;
            case SUBTERRANEAN -> class_2561.method_43471("adventure_catalyst.createWorld.gameMode.subterranean");
            case CREATIVE -> class_8100.class_4539.field_20626.field_42224;
        };
    }

    public class_2561 infoText() {
        return switch (this) {
            case SURVIVAL -> class_8100.class_4539.field_20624.method_48736();
            case HARDCORE -> class_8100.class_4539.field_20625.method_48736();
            case SUBTERRANEAN -> class_2561.method_43471("adventure_catalyst.createWorld.gameMode.subterranean.info");
            case CREATIVE -> class_8100.class_4539.field_20626.method_48736();
        };
    }

    /**
     * When method_48729 is true this returns SURVIVAL before the cast. Otherwise the creator must
     * implement WorldCreatorSubterraneanAccess, or the cast throws.
     */
    public static AdventureGameModeChoice fromCreator(class_8100 creator) {
        if (creator.method_48729()) {
            return SURVIVAL;
        }
        WorldCreatorSubterraneanAccess access = (WorldCreatorSubterraneanAccess) creator;
        class_8100.class_4539 gm = creator.method_48721();
        // The flag only counts with field_20624, so hardcore with the flag set still gives
        // HARDCORE.
        if (gm == class_8100.class_4539.field_20624 && access.adventure_catalyst$isSubterraneanSelection()) {
            return SUBTERRANEAN;
        }
        return switch (gm) {
            // field_20627 has no choice of its own and shows as SURVIVAL.
            case field_20624, field_20627 -> SURVIVAL;
            case field_20625 -> HARDCORE;
            case field_20626 -> CREATIVE;
        };
    }
}
