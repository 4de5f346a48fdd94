// Stand-in for the game's MinecraftServer: its worlds, loot tables and advancements.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_60;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
    private final class_60 lootManager = new class_60();
    private final class_2989 advancementLoader = new class_2989();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return field_4589.get(key);
    }

    public class_3218 method_30002() {
        return field_4589.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return field_4589.values();
    }

    public class_60 method_3857() {
        return lootManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** The save's level name, which the save properties report. */
    public String levelName = "world";

    public net.minecraft.class_5219 method_27728() {
        return () -> levelName;
    }

    private final net.minecraft.class_3485 structureTemplateManager = new net.minecraft.class_3485();

    public net.minecraft.class_3485 method_27727() {
        return structureTemplateManager;
    }

    /** Runs the task at once (the stand-in has no server thread to queue it for). */
    public void execute(Runnable task) {
        task.run();
    }

    private net.minecraft.class_2170 commandManager;

    public net.minecraft.class_2170 method_3734() {
        if (commandManager == null) {
            commandManager = new net.minecraft.class_2170(net.minecraft.class_2170.class_5364.field_25421, new net.minecraft.class_7157() { });
        }
        return commandManager;
    }

    /** One server tick: Fabric's start and end tick events around a tick of each world. */
    public void method_3748(java.util.function.BooleanSupplier shouldKeepTicking) {
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : field_4589.values()) world.method_18765(shouldKeepTicking);
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
