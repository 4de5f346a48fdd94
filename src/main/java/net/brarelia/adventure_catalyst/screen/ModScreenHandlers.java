/*
 * Registers the press screen handler type under the adventure_catalyst:press id and keeps it in a
 * static field, which stays null until registerScreenHandler has run.
 */
package net.brarelia.adventure_catalyst.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ModScreenHandlers {

    public static class_3917<PressScreenHandler> PRESS_SCREEN_HANDLER;

    public static void registerScreenHandler(){
        PRESS_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("adventure_catalyst", "press"), PressScreenHandler::new);
    }
}
