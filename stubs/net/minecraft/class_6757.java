// Stand-in for the game's WorldTickScheduler: ticks by due time, one per position and type, in scheduling order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

public class class_6757<T> implements class_6756<T> {
    private final List<Scheduled<T>> ticks = new ArrayList<>();
    private long nextOrder;

    public record Scheduled<T>(class_2338 pos, T type, long triggerTick, long order) {
    }

    public void schedule(class_2338 pos, T type, long triggerTick) {
        class_2338 key = pos.method_10062();
        for (Scheduled<T> tick : ticks) if (tick.pos().equals(key) && tick.type() == type) return;
        ticks.add(new Scheduled<>(key, type, triggerTick, nextOrder++));
    }

    @Override
    public boolean method_8674(class_2338 pos, T type) {
        for (Scheduled<T> tick : ticks) if (tick.pos().equals(pos) && tick.type() == type) return true;
        return false;
    }

    /** The ticks scheduled and not yet run. */
    public List<Scheduled<T>> scheduled() {
        return List.copyOf(ticks);
    }

    /** Runs every tick due at or before the time, oldest trigger time first, then in scheduling order. */
    public void tick(long time, BiConsumer<class_2338, T> ticker) {
        List<Scheduled<T>> due = new ArrayList<>();
        for (Iterator<Scheduled<T>> it = ticks.iterator(); it.hasNext(); ) {
            Scheduled<T> tick = it.next();
            if (tick.triggerTick() <= time) {
                due.add(tick);
                it.remove();
            }
        }
        due.sort((a, b) -> a.triggerTick() != b.triggerTick() ? Long.compare(a.triggerTick(), b.triggerTick()) : Long.compare(a.order(), b.order()));
        for (Scheduled<T> tick : due) ticker.accept(tick.pos(), tick.type());
    }
}
