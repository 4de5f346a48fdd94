// Stand-in for the game's MovingSoundInstance (client only): a sound updated every tick until it is done.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
    private boolean field_18935;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        super(sound, category, random);
    }

    @Override
    public boolean method_4793() {
        return field_18935;
    }

    protected final void method_24876() {
        this.field_18935 = true;
        this.field_5446 = false;
    }
}
