// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A plain codec: it names what it would read or write (see toString) but encodes and decodes
 * nothing. Every factory and combinator returns a new object, never null, so codec chains in
 * static initialisers run.
 */
public interface Codec<A> {
    Codec<Integer> INT = plain("int");
    Codec<Boolean> BOOL = plain("bool");
    Codec<Float> FLOAT = plain("float");
    Codec<String> STRING = plain("string");

    static Codec<Integer> intRange(int min, int max) {
        return plain("int[" + min + ".." + max + "]");
    }

    static Codec<Float> floatRange(float min, float max) {
        return plain("float[" + min + ".." + max + "]");
    }

    /** A codec for one fixed value; the supplier is not called. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return plain("unit");
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(this + " field " + name);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(this + " optional field " + name);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this + " optional field " + name + " (default " + defaultValue + ")");
    }

    default Codec<List<A>> listOf() {
        return plain("list of " + this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return plain(this + " mapped");
    }

    private static <A> Codec<A> plain(String description) {
        return new Codec<A>() {
            @Override
            public String toString() {
                return description;
            }
        };
    }
}
