// Stand-in for the game's MinecraftClient: the client's world, player, options, HUD, sound manager, window and integrated server; tasks run at once.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329(this);
    public final class_757 field_1773 = new class_757(this);
    public class_636 field_1761;
    public class_1297 field_1719;
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();
    private class_1132 server;
    private boolean paused;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Runs the task on the client thread (the caller's thread here). */
    public void execute(Runnable task) {
        task.run();
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1493() {
        return paused;
    }

    /** Sets whether the game is paused. */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean method_1496() {
        return server != null;
    }

    public class_1132 method_1576() {
        return server;
    }

    /** Sets the integrated server the client runs (null when joined to a remote server). */
    public void setServer(class_1132 server) {
        this.server = server;
    }

    public class_1297 method_1560() {
        return field_1719 != null ? field_1719 : field_1724;
    }

    public boolean method_27022(class_1297 entity) {
        return false;
    }
}
