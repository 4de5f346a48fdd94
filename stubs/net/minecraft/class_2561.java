// Stand-in for the game's Text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    String getString();

    class_2583 method_10866();

    default class_5250 method_27661() {
        return new class_5250(getString()).method_10862(method_10866());
    }
}
