// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Plain record codecs. A RecordCodecBuilder<O, F> is one field of record O with value type F (made
 * by MapCodec.forGetter), or, for F = O, the whole record (made by group(...).apply(...)).
 * create(...) returns a codec object without running the builder function, so a record codec's
 * field codecs are not touched while a class initialises; the codec encodes and decodes nothing.
 */
public final class RecordCodecBuilder<O, F> {
    private final String description;

    public RecordCodecBuilder(String description) {
        this.description = description;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return new Codec<O>() {
            @Override
            public String toString() {
                return "record codec";
            }
        };
    }

    @Override
    public String toString() {
        return description;
    }

    /** What create(...) hands its builder function: the start of group(...). */
    public static final class Instance<O> {
        private Instance() {
        }

        public <F1> Group1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new Group1<>();
        }

        public <F1, F2> Group2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new Group2<>();
        }

        public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new Group3<>();
        }

        public <F1, F2, F3, F4> Group4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new Group4<>();
        }

        public <F1, F2, F3, F4, F5> Group5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new Group5<>();
        }

        public <F1, F2, F3, F4, F5, F6> Group6<O, F1, F2, F3, F4, F5, F6> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6) {
            return new Group6<>();
        }

        public <F1, F2, F3, F4, F5, F6, F7> Group7<O, F1, F2, F3, F4, F5, F6, F7> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7) {
            return new Group7<>();
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8> Group8<O, F1, F2, F3, F4, F5, F6, F7, F8> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8) {
            return new Group8<>();
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9> Group9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9) {
            return new Group9<>();
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> Group10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10) {
            return new Group10<>();
        }
    }

    /** 1 field of record O, waiting for the function that builds O from it. */
    public static final class Group1<O, F1> {
        private Group1() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return new RecordCodecBuilder<>("record of 1 field");
        }
    }

    /** 2 fields of record O, waiting for the function that builds O from them. */
    public static final class Group2<O, F1, F2> {
        private Group2() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return new RecordCodecBuilder<>("record of 2 fields");
        }
    }

    /** 3 fields of record O, waiting for the function that builds O from them. */
    public static final class Group3<O, F1, F2, F3> {
        private Group3() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
            return new RecordCodecBuilder<>("record of 3 fields");
        }
    }

    /** 4 fields of record O, waiting for the function that builds O from them. */
    public static final class Group4<O, F1, F2, F3, F4> {
        private Group4() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
            return new RecordCodecBuilder<>("record of 4 fields");
        }
    }

    /** 5 fields of record O, waiting for the function that builds O from them. */
    public static final class Group5<O, F1, F2, F3, F4, F5> {
        private Group5() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> function) {
            return new RecordCodecBuilder<>("record of 5 fields");
        }
    }

    /** 6 fields of record O, waiting for the function that builds O from them. */
    public static final class Group6<O, F1, F2, F3, F4, F5, F6> {
        private Group6() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> function) {
            return new RecordCodecBuilder<>("record of 6 fields");
        }
    }

    /** 7 fields of record O, waiting for the function that builds O from them. */
    public static final class Group7<O, F1, F2, F3, F4, F5, F6, F7> {
        private Group7() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<F1, F2, F3, F4, F5, F6, F7, O> function) {
            return new RecordCodecBuilder<>("record of 7 fields");
        }
    }

    /** 8 fields of record O, waiting for the function that builds O from them. */
    public static final class Group8<O, F1, F2, F3, F4, F5, F6, F7, F8> {
        private Group8() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function8<F1, F2, F3, F4, F5, F6, F7, F8, O> function) {
            return new RecordCodecBuilder<>("record of 8 fields");
        }
    }

    /** 9 fields of record O, waiting for the function that builds O from them. */
    public static final class Group9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> {
        private Group9() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function9<F1, F2, F3, F4, F5, F6, F7, F8, F9, O> function) {
            return new RecordCodecBuilder<>("record of 9 fields");
        }
    }

    /** 10 fields of record O, waiting for the function that builds O from them. */
    public static final class Group10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> {
        private Group10() {
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function10<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, O> function) {
            return new RecordCodecBuilder<>("record of 10 fields");
        }
    }

    @FunctionalInterface
    public interface Function3<F1, F2, F3, R> {
        R apply(F1 f1, F2 f2, F3 f3);
    }

    @FunctionalInterface
    public interface Function4<F1, F2, F3, F4, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4);
    }

    @FunctionalInterface
    public interface Function5<F1, F2, F3, F4, F5, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5);
    }

    @FunctionalInterface
    public interface Function6<F1, F2, F3, F4, F5, F6, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6);
    }

    @FunctionalInterface
    public interface Function7<F1, F2, F3, F4, F5, F6, F7, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6, F7 f7);
    }

    @FunctionalInterface
    public interface Function8<F1, F2, F3, F4, F5, F6, F7, F8, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6, F7 f7, F8 f8);
    }

    @FunctionalInterface
    public interface Function9<F1, F2, F3, F4, F5, F6, F7, F8, F9, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6, F7 f7, F8 f8, F9 f9);
    }

    @FunctionalInterface
    public interface Function10<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5, F6 f6, F7 f7, F8 f8, F9 f9, F10 f10);
    }
}
