// Stand-in for the game's RegistryEntryList.
package net.minecraft;

import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    boolean method_40241(class_6880<T> entry);

    static <T> class_6885<T> method_40246(List<class_6880<T>> entries) {
        return new class_6885<T>() {
            @Override
            public boolean method_40241(class_6880<T> entry) {
                return entries.contains(entry);
            }

            @Override
            public java.util.Iterator<class_6880<T>> iterator() {
                return entries.iterator();
            }
        };
    }

    default java.util.Optional<class_6880<T>> method_40243(class_5819 random) {
        List<class_6880<T>> entries = new java.util.ArrayList<>();
        this.forEach(entries::add);
        return entries.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(entries.get(random.method_43048(entries.size())));
    }

    final class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;
        private final List<class_6880<T>> entries;

        public class_6888(class_6862<T> tag, List<class_6880<T>> entries) {
            this.tag = tag;
            this.entries = entries;
        }

        @Override
        public boolean method_40241(class_6880<T> entry) {
            // Checks the list itself; the game's tag-backed list asks the entry whether it is in
            // the tag.
            return entries.contains(entry);
        }

        @Override
        public java.util.Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }
    }
}
