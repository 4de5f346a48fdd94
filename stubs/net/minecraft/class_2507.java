// Stand-in for the game's NbtIo: gzip-compressed NBT files (compounds, lists of compounds, numbers, strings, int arrays).
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static class_2487 method_30613(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return readCompound(in);
        }
    }

    public static void method_30614(class_2487 compound, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            writeCompound(compound, out);
        }
    }

    private static class_2487 readCompound(DataInput in) throws IOException {
        class_2487 nbt = new class_2487();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case 1 -> nbt.method_10567(key, in.readByte());
                case 2 -> nbt.method_10575(key, in.readShort());
                case 3 -> nbt.method_10569(key, in.readInt());
                case 4 -> nbt.method_10544(key, in.readLong());
                case 5 -> nbt.method_10548(key, in.readFloat());
                case 6 -> nbt.method_10549(key, in.readDouble());
                case 8 -> nbt.method_10582(key, in.readUTF());
                case 10 -> nbt.method_10566(key, readCompound(in));
                case 11 -> {
                    int[] values = new int[in.readInt()];
                    for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                    nbt.method_10539(key, values);
                }
                case 9 -> {
                    class_2499 list = readList(in);
                    if (list != null) nbt.method_10566(key, list);
                }
                // Byte arrays and long arrays (types 7 and 12) are read past and dropped here,
                // whereas the game's reader keeps them in the compound.
                default -> skip(in, type);
            }
        }
        return nbt;
    }

    /** A list of compounds (or of lists); lists of other types are skipped. */
    private static class_2499 readList(DataInput in) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        // The game keeps lists of any element type; here lists of numbers, strings or arrays are
        // read past and dropped, so their keys are missing from the result.
        if (type != 10 && type != 9) {
            for (int i = 0; i < size; i++) skip(in, type);
            return null;
        }
        class_2499 list = new class_2499();
        for (int i = 0; i < size; i++) {
            class_2520 element = type == 10 ? readCompound(in) : readList(in);
            if (element != null) list.add(element);
        }
        return list;
    }

    private static void skip(DataInput in, byte type) throws IOException {
        switch (type) {
            case 1 -> in.skipBytes(1);
            case 2 -> in.skipBytes(2);
            case 3, 5 -> in.skipBytes(4);
            case 4, 6 -> in.skipBytes(8);
            case 7 -> in.skipBytes(in.readInt());
            case 8 -> in.readUTF();
            case 9 -> {
                byte elementType = in.readByte();
                int size = in.readInt();
                for (int i = 0; i < size; i++) skip(in, elementType);
            }
            case 10 -> readCompound(in);
            case 11 -> in.skipBytes(in.readInt() * 4);
            case 12 -> in.skipBytes(in.readInt() * 8);
            default -> throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static void writeCompound(class_2487 nbt, DataOutput out) throws IOException {
        for (String key : nbt.method_10541()) {
            class_2520 element = nbt.method_10580(key);
            byte type = element != null ? element.method_10711() : nbt.method_10573(key, 1) ? 1 : nbt.method_10573(key, 2) ? (byte) 2
                    : nbt.method_10573(key, 3) ? (byte) 3 : nbt.method_10573(key, 4) ? (byte) 4 : nbt.method_10573(key, 5) ? (byte) 5
                    : nbt.method_10573(key, 6) ? (byte) 6 : nbt.method_10573(key, 8) ? (byte) 8 : nbt.method_10573(key, 11) ? (byte) 11 : 0;
            // Keys holding a type this stub cannot find, such as byte or long arrays, are left out
            // of the file without an error, whereas the game writes every element.
            if (type == 0 || type == 9 && !(element instanceof class_2499)) continue;
            out.writeByte(type);
            out.writeUTF(key);
            switch (type) {
                case 1 -> out.writeByte(nbt.method_10571(key));
                case 2 -> out.writeShort(nbt.method_10568(key));
                case 3 -> out.writeInt(nbt.method_10550(key));
                case 4 -> out.writeLong(nbt.method_10537(key));
                case 5 -> out.writeFloat(nbt.method_10583(key));
                case 6 -> out.writeDouble(nbt.method_10574(key));
                case 8 -> out.writeUTF(nbt.method_10558(key));
                case 10 -> writeCompound((class_2487) element, out);
                case 11 -> {
                    int[] values = nbt.method_10561(key);
                    out.writeInt(values.length);
                    for (int value : values) out.writeInt(value);
                }
                case 9 -> writeList((class_2499) element, out);
                default -> throw new IOException("Unwritable NBT tag type " + type);
            }
        }
        out.writeByte(0);
    }

    private static void writeList(class_2499 list, DataOutput out) throws IOException {
        byte type = list.isEmpty() ? 0 : list.get(0).method_10711();
        // The game writes lists of any element type, but this stub throws for any list that is not
        // empty and does not hold compounds or lists.
        if (type != 0 && type != 10 && type != 9) throw new IOException("Unwritable NBT list type " + type);
        out.writeByte(type);
        out.writeInt(list.size());
        for (class_2520 element : list) {
            if (type == 10) writeCompound((class_2487) element, out);
            else writeList((class_2499) element, out);
        }
    }
}
