// Stand-in for the game's LootContext: the parameter set and the random a table rolls with.
package net.minecraft;

public class class_47 {
    private final class_8567 parameters;
    private final class_5819 random;

    class_47(class_8567 parameters, class_5819 random) {
        this.parameters = parameters;
        this.random = random;
    }

    public class_5819 method_294() {
        return random;
    }

    public class_3218 method_299() {
        return parameters.method_51863();
    }

    public <T> T method_296(class_169<T> parameter) {
        return parameters.method_51868(parameter);
    }
}
