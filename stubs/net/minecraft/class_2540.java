// Stand-in for the game's PacketByteBuf: a growable byte buffer with the game's write/read pairs.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private ByteBuffer reserve(int size) {
        if (writerIndex + size > bytes.length) bytes = java.util.Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
        ByteBuffer buffer = ByteBuffer.wrap(bytes, writerIndex, size);
        writerIndex += size;
        return buffer;
    }

    private ByteBuffer take(int size) {
        if (readerIndex + size > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + size + ") exceeds writerIndex(" + writerIndex + ")");
        ByteBuffer buffer = ByteBuffer.wrap(bytes, readerIndex, size);
        readerIndex += size;
        return buffer;
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public class_2540 writeBoolean(boolean value) {
        reserve(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    public class_2540 writeInt(int value) {
        reserve(4).putInt(value);
        return this;
    }

    public int readInt() {
        return take(4).getInt();
    }

    public class_2540 writeLong(long value) {
        reserve(8).putLong(value);
        return this;
    }

    public long readLong() {
        return take(8).getLong();
    }

    public class_2540 writeFloat(float value) {
        reserve(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return take(4).getFloat();
    }

    public class_2540 writeDouble(double value) {
        reserve(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return take(8).getDouble();
    }

    public class_2540 method_10804(int value) {
        return writeInt(value);
    }

    public int method_10816() {
        return readInt();
    }

    public class_2540 method_10814(String value) {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        writeInt(data.length);
        reserve(data.length).put(data);
        return this;
    }

    public String method_19772() {
        byte[] data = new byte[readInt()];
        take(data.length).get(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    public class_2960 method_10810() {
        return new class_2960(method_19772());
    }

    public class_2540 method_10807(class_2338 pos) {
        return writeLong(pos.method_10063());
    }

    public class_2338 method_10811() {
        return class_2338.method_10092(readLong());
    }

    /** Writes the stack's item and count (its NBT is not carried by the stand-in). */
    public class_2540 method_10793(class_1799 stack) {
        writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
            writeInt(stack.method_7947());
        }
        return this;
    }

    public class_1799 method_10819() {
        if (!readBoolean()) return class_1799.field_8037;
        return new class_1799(class_7923.field_41178.method_10223(method_10810()), readInt());
    }

    public class_2540 method_10797(java.util.UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public class_2540 method_10817(Enum<?> instance) {
        return method_10804(instance.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> enumClass) {
        return enumClass.getEnumConstants()[method_10816()];
    }

    public java.util.UUID method_10790() {
        return new java.util.UUID(readLong(), readLong());
    }
}
