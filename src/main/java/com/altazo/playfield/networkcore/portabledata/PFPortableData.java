package com.altazo.playfield.networkcore.portabledata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of values in Playfield's portable binary form: each item is written by
 * {@link PortableDataWriter} as a type byte ({@link DataType} ordinal) plus its value, and read back
 * by {@link PortableDataReader}. Items are read by index or one after another with a cursor.
 * Also holds hidden-string decoders that, per project rule, return their input unchanged.
 */
public class PFPortableData {

    /**
     * The wire types (the ordinal is the type byte).
     */
    public enum DataType {
        int8, uint8, int16, uint16, int32, uint32, float32, float64, utf8String, bytes, collection, map;

        public static DataType typeFromOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }

    /**
     * A value of a type the portable form cannot hold, or an unknown type byte.
     */
    public static class InvalidTypeException extends Exception {
        private static final long serialVersionUID = 1L;

        public InvalidTypeException() {
            super("Invalid portable data type");
        }

        public InvalidTypeException(String message) {
            super(message);
        }
    }

    private final List<Object> mItems = new ArrayList<>();
    private int mCursor;

    public PFPortableData() {
    }

    /**
     * Reads every item of the bytes; reading stops at the end or at the first unreadable item.
     */
    public PFPortableData(byte[] data) {
        if (data == null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            while (in.available() > 0) {
                mItems.add(PortableDataReader.readObject(in));
            }
        } catch (IOException | InvalidTypeException | RuntimeException e) {
            // keep the items read so far
        }
    }

    public PFPortableData addItem(Object item) {
        mItems.add(item);
        return this;
    }

    public Object getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    public int getInt(int index) {
        Object item = getItem(index);
        return item instanceof Number ? ((Number) item).intValue() : 0;
    }

    public byte[] getByteArray(int index) {
        Object item = getItem(index);
        return item instanceof byte[] ? (byte[]) item : null;
    }

    public int size() {
        return mItems.size();
    }

    /**
     * The item at the cursor (then moves the cursor on), or null past the end.
     */
    public Object nextItem() {
        return getItem(mCursor++);
    }

    public int nextInt() {
        return getInt(mCursor++);
    }

    public void resetCursor() {
        mCursor = 0;
    }

    /**
     * The portable form of all items (items of unsupported types are left out).
     */
    public byte[] getBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object item : mItems) {
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            try {
                PortableDataWriter.writeObject(new DataOutputStream(one), item);
                out.write(one.toByteArray());
            } catch (IOException | InvalidTypeException e) {
                // not representable: skipped
            }
        }
        return bytes.toByteArray();
    }

    @Override
    public String toString() {
        return "PFPortableData" + mItems;
    }

    public static String g(String input) {
        return input;
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String decode(String input) {
        return input;
    }
}
