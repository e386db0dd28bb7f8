/*
 * Decodes values from a big-endian tagged binary stream. Each value starts with one unsigned byte
 * that PFPortableData.DataType.typeFromOrdinal maps to a type, followed by that type's payload.
 * readObject is the entry point and dispatches on the tag. readCollection and readMap call back
 * into readObject, so nested collections and maps are read recursively. Strings, byte arrays and
 * map keys carry an unsigned 16-bit length, so each is at most 65535 bytes.
 */
package com.altazo.playfield.networkcore.portabledata;

import com.altazo.utils.CancelableCallable;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.TreeMap;
import java.util.Vector;

class PortableDataReader {
	static byte[] readBytes(DataInputStream mis) throws IOException {
		int len = mis.readUnsignedShort();
		byte[] buffer = new byte[len];
		mis.readFully(buffer);
		return buffer;
	}

	static Vector<Object> readCollection(DataInputStream mis) throws IOException {
		// The element count is a single unsigned byte, so a collection holds 0 to 255 items.
		int count = mis.readUnsignedByte();
		Vector<Object> vector = new Vector<Object>(count);
		while (count-- > 0) {
			// Any failure inside an element, including an unknown type tag, is rethrown as
			// IOException, so callers cannot tell type errors in elements apart from stream
			// errors.
			try {
				vector.add(readObject(mis));
			} catch (Exception e) {
				// surface all other exceptions as IOException
				throw new IOException(CancelableCallable.decodeString(""));
			}
		}
		return vector;
	}

	static float readFloat32(DataInputStream mis) throws IOException {
		return mis.readFloat();
	}

	static double readFloat64(DataInputStream mis) throws IOException {
		return mis.readDouble();
	}

	static int readInt16(DataInputStream mis) throws IOException {
		return mis.readShort();
	}

	static int readInt32(DataInputStream mis) throws IOException {
		return mis.readInt();
	}

	static int readInt8(DataInputStream mis) throws IOException {
		return mis.readByte();
	}

	static TreeMap<String, Object> readMap(DataInputStream mis) throws IOException, PFPortableData.InvalidTypeException {
		TreeMap<String, Object> map = new TreeMap<String, Object>();

		// keys can only be strings
		Object countObject = readObject(mis);
		// Unlike a collection's count, the entry count is itself a tagged value that may have any
		// numeric tag, so it has no fixed width; a zero or negative count yields an empty map.
		if (!(countObject instanceof Number)) {
			throw new PFPortableData.InvalidTypeException();
		}
		long count = ((Number) countObject).longValue();
		while (count-- > 0) {
			// Keys carry no type tag, just a 16-bit length and UTF-8 bytes. A repeated key
			// overwrites the earlier value, and the TreeMap returns keys in sorted order rather
			// than stream order.
			int len = mis.readUnsignedShort();
			byte[] buffer = new byte[len];
			mis.readFully(buffer);
			String key = new String(buffer, "UTF-8");
			map.put(key, readObject(mis));
		}
		return map;
	}

	static Object readObject(DataInputStream mis) throws IOException, PFPortableData.InvalidTypeException {
		PFPortableData.DataType dataType;
		try {
			// A tag beyond the known ordinals surfaces as IndexOutOfBoundsException and becomes
			// InvalidTypeException.
			dataType = PFPortableData.DataType.typeFromOrdinal(mis.readUnsignedByte());
		} catch (IndexOutOfBoundsException e) {
			throw new PFPortableData.InvalidTypeException();
		}
		switch (dataType) {
		case collection:
			return readCollection(mis);
		case float32:
			return readFloat32(mis);
		case float64:
			return readFloat64(mis);
		case int16:
			return readInt16(mis);
		case int32:
			return readInt32(mis);
		case int8:
			return readInt8(mis);
		case map:
			return readMap(mis);
		case uint16:
			return readUint16(mis);
		case uint32:
			return readUint32(mis);
		case uint8:
			return readUint8(mis);
		case utf8String:
			return readUtf8String(mis);
		case bytes:
			return readBytes(mis);
		}
		// Reached only if the tag maps to a DataType constant not handled above, in which case the
		// caller gets null instead of an exception.
		return null;
	}

	static int readUint16(DataInputStream mis) throws IOException {
		return mis.readUnsignedShort();
	}

	static long readUint32(DataInputStream mis) throws IOException {
		// Masking keeps the value non-negative: the bytes FF FF FF FF read as int -1 and become
		// 4294967295.
		return ((long) mis.readInt()) & 0xFFFFFFFFL;
	}

	static int readUint8(DataInputStream mis) throws IOException {
		return mis.readUnsignedByte();
	}

	static String readUtf8String(DataInputStream mis) throws IOException {
		int len = mis.readUnsignedShort();
		byte[] buffer = new byte[len];
		mis.readFully(buffer);
		final String rc = new String(buffer, "UTF-8");
		return rc;
	}

}
