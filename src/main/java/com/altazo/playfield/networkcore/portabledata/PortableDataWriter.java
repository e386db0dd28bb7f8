/*
 * Encodes values into the tagged binary format that PortableDataReader decodes. Every value is
 * written as the ordinal of its PFPortableData.DataType in one byte, followed by a big-endian
 * payload from DataOutputStream. writeObject is the entry point. It picks the encoder from the
 * exact runtime class, uses the smallest tag that holds a whole number, and recurses through
 * writeCollection and writeMap for nested data. A character XOR routine and several string helpers
 * that return their input unchanged also sit here.
 */
package com.altazo.playfield.networkcore.portabledata;

import com.altazo.playfield.networkcore.PFMessageOutputStream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class PortableDataWriter {
	static void writeBytes(DataOutputStream mos, byte[] value) throws IOException {
		mos.writeByte(PFPortableData.DataType.bytes.ordinal());
		// writeShort keeps only the low 16 bits and the reader treats the length as unsigned, so
		// arrays must be at most 65535 bytes to round-trip.
		mos.writeShort(value.length);
		mos.write(value);
	}

	static void writeCollection(DataOutputStream mos, Collection<?> value) throws IOException, PFPortableData.InvalidTypeException {
		mos.writeByte(PFPortableData.DataType.collection.ordinal());
		// The count is one byte and the reader reads it unsigned, so at most 255 elements survive
		// a round trip.
		mos.writeByte(value.size());
		for (Object object : value)
			writeObject(mos, object);
	}

	static void writeFloat32(DataOutputStream mos, float value) throws IOException {
		mos.writeByte(PFPortableData.DataType.float32.ordinal());
		mos.writeFloat(value);
	}

	static void writeFloat64(DataOutputStream mos, double value) throws IOException {
		mos.writeByte(PFPortableData.DataType.float64.ordinal());
		mos.writeDouble(value);
	}

	static void writeInt16(DataOutputStream mos, int value) throws IOException {
		mos.writeByte(PFPortableData.DataType.int16.ordinal());
		mos.writeShort(value);
	}

	static void writeInt32(DataOutputStream mos, int value) throws IOException {
		mos.writeByte(PFPortableData.DataType.int32.ordinal());
		mos.writeInt(value);
	}

	static void writeInt8(DataOutputStream mos, int value) throws IOException {
		mos.writeByte(PFPortableData.DataType.int8.ordinal());
		mos.writeByte(value);
	}

	static void writeMap(DataOutputStream mos, Map<String, Object> value) throws IOException, PFPortableData.InvalidTypeException {
		mos.writeByte(PFPortableData.DataType.map.ordinal());
		// The size goes through writeObject, so it gets the smallest integer tag. For example, 3
		// entries become a uint8 tag plus one byte, which the reader accepts because it takes any
		// Number.
		writeObject(mos, value.size());
		// Entries go out in the map's own iteration order, which is unspecified for a HashMap; the
		// reader rebuilds a sorted TreeMap either way.
		for (Map.Entry<String, Object> entry : value.entrySet()) {
			// Because the cast to Map<String, Object> is unchecked, a non-String key only fails
			// here, with ClassCastException.
			byte[] keyBytes = entry.getKey().getBytes("UTF-8");
			mos.writeShort(keyBytes.length);
			mos.write(keyBytes);
			writeObject(mos, entry.getValue());
		}
	}

	static void writeObject(DataOutputStream mos, Object value) throws IOException, PFPortableData.InvalidTypeException {

		// getClass throws NullPointerException for a null value, so nulls cannot be written. The
		// checks compare exact classes, so subclasses and other collection or map types such as
		// ArrayList are rejected.
		Class<? extends Object> type = value.getClass();
		if (type == Long.class || type == Integer.class || type == Short.class || type == Byte.class) {
			long longValue = ((Number) value).longValue();
			// Zero takes the else branch and is written as int8. Examples: 200 becomes uint8, 300
			// becomes uint16, 70000 goes to writeUint32 and comes out as int32, -200 becomes
			// int16, and anything below -2147483648 throws InvalidTypeException.
			if (longValue > 0) {
				if (longValue <= 255)
					writeUint8(mos, (int) longValue);
				else if (longValue <= 65535)
					writeUint16(mos, (int) longValue);
				else
					writeUint32(mos, longValue);
			} else {
				if (longValue >= -128 && longValue <= 127)
					writeInt8(mos, (int) (byte) longValue);
				else if (longValue >= -32768 && longValue <= 32767)
					writeInt16(mos, (int) longValue);
				else if (longValue >= -2147483648 && longValue <= 2147483647)
					writeInt32(mos, (int) longValue);
				else
					throw new PFPortableData.InvalidTypeException();
			}
		} else if (type == Boolean.class) {
			// Booleans are stored as uint8 1 or 0 with no boolean tag, so they are read back as
			// the integer 1 or 0.
			writeUint8(mos, ((Boolean) value) ? 1 : 0);
		} else if (type == Float.class) {
			writeFloat32(mos, ((Number) value).floatValue());
		} else if (type == Double.class) {
			writeFloat64(mos, ((Number) value).doubleValue());
		} else if (type == String.class) {
			writeUtf8String(mos, (String) value);
		} else if (type == byte[].class) {
			writeBytes(mos, (byte[]) value);
		} else if (type == LinkedList.class || type == Vector.class) {
			writeCollection(mos, (Collection<?>) value);
		} else if (type == TreeMap.class || type == HashMap.class) {
			writeMap(mos, (Map<String, Object>) value);
		} else {
			throw new PFPortableData.InvalidTypeException();
		}
	}

	static void writeUint16(DataOutputStream mos, int value) throws IOException {
		mos.writeByte(PFPortableData.DataType.uint16.ordinal());
		mos.writeShort(value);
	}

	static void writeUint32(DataOutputStream mos, long value) throws IOException {
		// Values up to Integer.MAX_VALUE use the signed int32 tag. Only 2147483648 to 4294967295
		// use the uint32 tag; for example, 3000000000 is written as its low 32 bits and the
		// reader's mask restores it. Larger values throw IOException.
		if (value <= Integer.MAX_VALUE)
			writeInt32(mos, (int) value);
		else if (value > 0xFFFFFFFFL) {
			throw new IOException(PFMessageOutputStream.decodeString(""));
		} else {
			mos.writeByte(PFPortableData.DataType.uint32.ordinal());
			mos.writeInt((int) (value & 0xFFFFFFFFL));
		}
	}

	static void writeUint8(DataOutputStream mos, int value) throws IOException {
		mos.writeByte(PFPortableData.DataType.uint8.ordinal());
		mos.writeByte(value);
	}

	static void writeUtf8String(DataOutputStream mos, String value) throws IOException {
		mos.writeByte(PFPortableData.DataType.utf8String.ordinal());
		byte[] bytes = value.getBytes("UTF-8");
		// The length counts UTF-8 bytes, not characters, so a string with multi-byte characters
		// reaches the 65535 limit sooner.
		mos.writeShort(bytes.length);
		mos.write(bytes);
	}

	// XORs characters from the end with alternating keys 0x4c and 0x6e
	public static String xorDecode(String value)
    {
        // Walks from the last index down in steps of two, so the key pattern is anchored at the
        // end. For length 3, indexes 2 and 0 use 0x4c and index 1 uses 0x6e; for length 2, index 1
        // uses 0x4c and index 0 uses 0x6e.
        int len = value.length();
        char[] newValue = new char[len];
        int i = len - 1;
        while (i >= 0)
        {
            newValue[i] = (char)(value.charAt(i) ^ 0x4c);
            int next = i - 1;
            // The break covers odd lengths, where index 0 takes the 0x4c step and no partner
            // remains. XOR with the same keys undoes itself, so applying this twice restores the
            // input.
            if (next < 0)
                break;
            i = next - 1;
            newValue[next] = (char)(value.charAt(next) ^ 0x6e);
        }
        return new String(newValue);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeChars(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
