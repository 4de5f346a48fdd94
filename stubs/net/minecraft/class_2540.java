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

    /**
     * The game writes a VarInt of one to five bytes; this stub always writes a fixed four-byte
     * int, and method_10816 reads it back the same way.
     */
    public class_2540 method_10804(int value) {
        return writeInt(value);
    }

    public int method_10816() {
        return readInt();
    }

    /**
     * The game prefixes a string with a VarInt length and limits how long it may be; here the
     * length is a plain four-byte int and there is no limit.
     */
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

    /**
     * The game writes the item as a VarInt registry id and the count as one byte; this stub writes
     * the item's identifier string and a four-byte count.
     */
    public class_2540 method_10793(class_1799 stack) {
        writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
            writeInt(stack.method_7947());
            method_10794(stack.method_7969());
        }
        return this;
    }

    public class_1799 method_10819() {
        if (!readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(method_10810()), readInt());
        stack.method_7980(method_10798());
        return stack;
    }

    /**
     * The game writes NBT in its binary tag format, with a lone end byte for null; this stub
     * writes a presence boolean and then its own tree of type bytes and counts.
     */
    public class_2540 method_10794(class_2487 nbt) {
        writeBoolean(nbt != null);
        if (nbt != null) writeValue(nbt);
        return this;
    }

    public class_2487 method_10798() {
        return readBoolean() ? (class_2487) readValue() : null;
    }

    private void writeValue(Object value) {
        byte type = class_2487.typeOf(value);
        reserve(1).put(type);
        switch (type) {
            case 1 -> reserve(1).put((Byte) value);
            case 2 -> reserve(2).putShort((Short) value);
            case 3 -> writeInt((Integer) value);
            case 4 -> writeLong((Long) value);
            case 5 -> writeFloat((Float) value);
            case 6 -> writeDouble((Double) value);
            case 8 -> method_10814((String) value);
            case 11 -> {
                int[] array = (int[]) value;
                writeInt(array.length);
                for (int i : array) writeInt(i);
            }
            case 9 -> {
                class_2499 list = (class_2499) value;
                writeInt(list.size());
                for (class_2520 element : list) writeValue(element);
            }
            case 10 -> {
                class_2487 compound = (class_2487) value;
                writeInt(compound.method_10546());
                for (String key : compound.method_10541()) {
                    method_10814(key);
                    writeValue(compound.raw(key));
                }
            }
            default -> throw new IllegalArgumentException("Unknown NBT value " + value);
        }
    }

    private Object readValue() {
        byte type = take(1).get();
        switch (type) {
            case 1: return take(1).get();
            case 2: return take(2).getShort();
            case 3: return readInt();
            case 4: return readLong();
            case 5: return readFloat();
            case 6: return readDouble();
            case 8: return method_19772();
            case 11: {
                int[] array = new int[readInt()];
                for (int i = 0; i < array.length; i++) array[i] = readInt();
                return array;
            }
            case 9: {
                class_2499 list = new class_2499();
                for (int i = readInt(); i > 0; i--) list.add((class_2520) readValue());
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (int i = readInt(); i > 0; i--) compound.putRaw(method_19772(), readValue());
                return compound;
            }
            default: throw new IllegalStateException("Unknown NBT type " + type);
        }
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

    /** A new buffer holding this one's readable bytes; reading either leaves the other as it was (ByteBuf.copy). */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.reserve(readableBytes()).put(bytes, readerIndex, readableBytes());
        return copy;
    }
}
