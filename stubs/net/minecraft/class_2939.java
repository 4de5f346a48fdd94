// Stand-in for the game's Carver.
package net.minecraft;

public abstract class class_2939<C extends class_5871> {
    public class_2680 method_36418(class_5873 context, C config, class_2338 pos, class_6350 sampler) {
        return null;
    }
}
