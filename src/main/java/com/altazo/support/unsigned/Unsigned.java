package com.altazo.support.unsigned;

import java.math.BigInteger;

/**
 * Utility class with static methods to create unsigned types.
 *
 * This class contains the following static helper methods:
 * <ul>
 * <li>ubyte: Create new {@link UByte} instances.
 * <li>uint: Create new {@link UInteger} instances.
 * <li>ulong: Create new {@link ULong} instances.
 * <li>ushort: Create new {@link UShort} instances.
 * <ul>
 */
public class Unsigned
{

	//=============================================================
	// Constructor
	//=============================================================

	private Unsigned() {}

	//=============================================================
	// Static Methods
	//=============================================================

	/**
	 * Create a new {@link UByte} instance from a decimal string. A null input
	 * string results in a null output. This is a convenience method for
	 * {@link UByte#valueOf(String)}.
	 */
	public static UByte ubyte(String number) throws NumberFormatException {
		return number == null ? null : UByte.valueOf(number);
	}

	/**
	 * Create a new {@link UByte} from an unsigned byte value. This is a
	 * convenience method for {@link UByte#valueOf(int)}.
	 */
	public static UByte ubyte(byte number)
	{
		return UByte.valueOf(number);
	}

	/**
	 * Create a new {@link UByte} instance from an integer type. This is a
	 * convenience method for {@link UByte#valueOf(int)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UByte.
	 */
	public static UByte ubyte(short number) throws NumberFormatException
	{
		return UByte.valueOf( number );
	}

	/**
	 * Create a new {@link UByte} instance from an integer type. This is a
	 * convenience method for {@link UByte#valueOf(int)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UByte.
	 */
	public static UByte ubyte(int number) throws NumberFormatException
	{
		return UByte.valueOf( number );
	}

	/**
	 * Create a new {@link UByte} instance from an integer type. This is a
	 * convenience method for {@link UByte#valueOf(long)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UByte.
	 */
	public static UByte ubyte(long number) throws NumberFormatException
	{
		return UByte.valueOf( number );
	}

	/**
	 * Create a new {@link UInteger} instance from a decimal string. A null
	 * input string results in a null output. This is a convenience method for
	 * {@link UInteger#valueOf(String)}.
	 */
	public static UInteger uint(String number) throws NumberFormatException {
		return number == null ? null : UInteger.valueOf(number);
	}

	/**
	 * Create a new {@link UInteger} from an int value. This is a
	 * convenience method for {@link UInteger#valueOf(int)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UInteger.
	 */
	public static UInteger uint(int number) throws NumberFormatException
	{
		return UInteger.valueOf( number );
	}

	/**
	 * Create a new {@link UInteger} instance from an integer type. This is a
	 * convenience method for {@link UInteger#valueOf(long)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UInteger.
	 */
	public static UInteger uint(long number) throws NumberFormatException
	{
		return UInteger.valueOf( number );
	}

	/**
	 * Create a new {@link ULong} instance from a decimal string. A null input
	 * string results in a null output. This is a convenience method for
	 * {@link ULong#valueOf(String)}.
	 */
	public static ULong ulong(String number) throws NumberFormatException {
		return number == null ? null : ULong.valueOf(number);
	}

	/**
	 * Create a new {@link ULong} from an unsigned integer value. This is a
	 * convenience method for {@link ULong#valueOf(long)}.
	 */
	public static ULong ulong(long number)
	{
		return ULong.valueOf( number );
	}

	/**
	 * Create a new {@link ULong} from an BigInterger. This is a convenience
	 * method for {@link ULong#valueOf(BigInteger)}.
	 *
	 * @throws NumberFormatException if the value of the argument is out of the
	 *             range for the ULong.
	 */
	public static ULong ulong(BigInteger number) throws NumberFormatException
	{
		return ULong.valueOf( number );
	}

	/**
	 * Create a new {@link UShort} instance from a decimal string. A null input
	 * string results in a null output. This is a convenience method for
	 * {@link UShort#valueOf(String)}.
	 */
	public static UShort ushort(String number) throws NumberFormatException {
		return number == null ? null : UShort.valueOf(number);
	}

	/**
	 * Create a new {@link UShort} from an unsigned short value. This is a
	 * convenience method for {@link UShort#valueOf(int)}.
	 */
	public static UShort ushort(short number)
	{
		return UShort.valueOf(number);
	}

	/**
	 * Create a new {@link UShort} from an unsigned short value. This is a
	 * convenience method for {@link UShort#valueOf(int)}.
	 *
	 * @throws NumberFormatException if the passed integer value is out of the
	 *             range for the UShort.
	 */
	public static UShort ushort(int number) throws NumberFormatException
	{
		return UShort.valueOf( number );
	}

	// Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	public static String decodeString(String input) {
		char[] chars = new char[input.length()];
		int index = input.length() - 1;
		while (index >= 0) {
			char decodedChar = (char) (input.charAt(index) ^ 51);
			chars[index] = decodedChar;
			int previousIndex = index - 1;
			if (previousIndex < 0) {
				break;
			}
			char decodedPreviousChar = (char) (input.charAt(previousIndex) ^ '\u000e');
			chars[previousIndex] = decodedPreviousChar;
			index = previousIndex - 1;
		}
		input = new String(chars);
		return input;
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
