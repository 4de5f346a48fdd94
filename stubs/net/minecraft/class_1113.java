// Stand-in for the game's SoundInstance (client only).
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();

    class_3419 method_4774();

    boolean method_4786();

    int method_4780();

    float method_4781();

    float method_4782();

    double method_4784();

    double method_4779();

    double method_4778();

    class_1114 method_4777();

    /**
     * Always false in this stub; in the game this is not a default, and each sound instance
     * reports its own relative flag.
     */
    default boolean method_4785() {
        return false;
    }

    default boolean method_26273() {
        return true;
    }

    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    enum class_1114 {
        field_5476,
        field_5478;
    }
}
