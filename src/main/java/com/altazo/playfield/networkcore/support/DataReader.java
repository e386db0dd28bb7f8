/*
 * Reads big-endian primitive values, length-prefixed byte arrays and length-prefixed strings from
 * a wrapped byte array, and every read advances one shared ByteBuffer position. The
 * variable-length reads compare the declared length with the bytes left before copying, so a
 * truncated payload raises BufferUnderflowException instead of returning a partial result.
 */
package com.altazo.playfield.networkcore.support;

import com.altazo.playfield.networkcore.PFLog;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class DataReader
{

	private ByteBuffer buffer;

	public DataReader(byte[] data)
	{
		this.buffer = ByteBuffer.wrap(data);
	}

	public static DataReader newInstance(byte[] data)
	{
		return new DataReader(data);
	}

	private void checkUnderflow(long reading)
	{
		if (remainingBytes() < reading)
		{
			throw new BufferUnderflowException();
		}
	}

	/**
	 * ByteBuffer hashing and equality cover only the bytes between position and limit, so both
	 * results change as reads advance the position.
	 */
	@Override
	public int hashCode()
	{
		return buffer != null ? buffer.hashCode() : 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		DataReader that = (DataReader) o;

		return !(buffer != null ? !buffer.equals(that.buffer) : that.buffer != null);

	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(PFLog.decodeString(""));
		sb.append(buffer);
		sb.append('}');
		return sb.toString();
	}

	public byte readByte()
	{
		return buffer.get();
	}

	public char readChar()
	{
		return buffer.getChar();
	}

	/**
	 * The length is a two-byte big-endian prefix read as unsigned: bytes 0x80 0x00 give -32768 as
	 * a short, and the mask turns that into 32768.
	 */
	public byte[] readData()
	{
		int length = readShort() & 0xFFFF;
		checkUnderflow(length);
		byte[] out = new byte[length];
		buffer.get(out);
		return out;
	}

	public double readDouble()
	{
		return buffer.getDouble();
	}

	public float readFloat()
	{
		return buffer.getFloat();
	}

	public int readInt()
	{
		return buffer.getInt();
	}

	public long readLong()
	{
		return buffer.getLong();
	}

	public short readShort()
	{
		return buffer.getShort();
	}

	/**
	 * The length is a one-byte unsigned prefix, so 0xC8 reads as 200; the bytes are then decoded
	 * with the platform default charset.
	 */
	public String readString()
	{
		int length = readByte() & 0xFF;
		checkUnderflow(length);
		byte[] data = new byte[length];
		buffer.get(data);
		return new String(data);
	}

	public int remainingBytes()
	{
		return buffer.remaining();
	}

	/**
	 * Consumes all the bytes left, and returns an empty array rather than null when none are left.
	 */
	public byte[] remainingData()
	{
		int length = remainingBytes();
		if (length > 0)
		{
			byte[] data = new byte[length];
			buffer.get(data);
			return data;
		}
		else
		{
			return new byte[0];
		}
	}

	public static String decodeString(String str)
	{
		char[] data = new char[str.length()];

		for (int i = data.length - 1; i >= 0; i--)
		{
			data[i] = (char) (str.charAt(i) ^ (char) 0x7c);

			if (--i < 0)
			{
				break;
			}

			data[i] = (char) (str.charAt(i) ^ (char) 0x4b);
		}

		return new String(data);
	}

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
