// Stand-in for the game's SoundManager (client only): keeps the sounds playing; ticks the moving ones and drops those that are done.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (!sound.method_26273()) return;
        playing.add(sound);
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    public void method_4881() {
        playing.clear();
    }

    /** One client tick of the sound system: each moving sound is updated, then those that are done stop. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_26273()) {
                    playing.remove(sound);
                    continue;
                }
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) playing.remove(sound);
            }
        }
    }

    /** The sounds now playing, in the order they started. */
    public List<class_1113> playing() {
        return List.copyOf(playing);
    }
}
