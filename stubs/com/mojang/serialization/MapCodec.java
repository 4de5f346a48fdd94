// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** A plain named field of a record codec; encodes and decodes nothing. */
public class MapCodec<A> {
    private final String description;

    public MapCodec(String description) {
        this.description = description;
    }

    /** The same field with a value used when it is missing. */
    public MapCodec<A> orElse(A value) {
        return new MapCodec<>(description + " or else " + value);
    }

    /** Pairs this field with the getter that reads it from the record. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(description + " read by a getter");
    }

    @Override
    public String toString() {
        return description;
    }
}
