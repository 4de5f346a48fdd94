// Stand-in for the game's WorldCreator (client only): the create-world choices (game mode, name, debug) and their listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8100 {
    private final List<Consumer<class_8100>> listeners = new ArrayList<>();
    private String worldName = "New World";
    private class_4539 gameMode = class_4539.field_20624;
    private boolean debug;

    public void method_48712(Consumer<class_8100> listener) {
        listeners.add(listener);
    }

    public void method_48695() {
        for (Consumer<class_8100> listener : listeners) listener.accept(this);
    }

    public String method_48715() {
        return worldName;
    }

    public void method_48714(String name) {
        this.worldName = name;
        method_48695();
    }

    public class_4539 method_48721() {
        return method_48729() ? class_4539.field_20627 : gameMode;
    }

    public void method_48704(class_4539 gameMode) {
        this.gameMode = gameMode;
        method_48695();
    }

    public boolean method_48729() {
        return debug;
    }

    /** Marks the world as a debug world (the debug world type is chosen). */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The game's modes also carry a default game mode; these hold only texts.
     */
    public enum class_4539 {
        field_20624("survival"),
        field_20625("hardcore"),
        field_20626("creative"),
        field_20627("debug");

        public final class_2561 field_42224;
        private final class_2561 info;

        class_4539(String name) {
            this.field_42224 = class_2561.method_43471("selectWorld.gameMode." + name);
            this.info = class_2561.method_43471("selectWorld.gameMode." + name + ".info");
        }

        public class_2561 method_48736() {
            return info;
        }
    }
}
