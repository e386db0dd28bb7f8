/*
 * Pairs an address with a port as a value whose equality and hash depend on both, so it can serve
 * as a key in hash-based collections. A static helper also applies a two-key character XOR to a
 * string.
 */
package com.altazo.playfield.networkcore.support.wifi;

import java.net.InetAddress;

public class WrappedAddress
{
	private InetAddress mAddress;
	private int mPort;

	public WrappedAddress(final InetAddress address, final int port)
	{
		mAddress = address;
		mPort = port;
	}

	/**
	 * @return the address
	 */
	public InetAddress getAddress()
	{
		return mAddress;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(final InetAddress address)
	{
		mAddress = address;
	}

	/**
	 * @return the port
	 */
	public int getPort()
	{
		return mPort;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(final int port)
	{
		mPort = port;
	}

	/**
	 * A null address hashes as 0; for example, an address hash of 10 and port 80 give 31*10+80 =
	 * 390. Changing the address or port while the object is a map key breaks lookups.
	 */
	@Override
	public int hashCode()
	{
		final int result = (mAddress != null ? mAddress.hashCode() : 0);
		return 31 * result + mPort;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		final WrappedAddress that = (WrappedAddress) o;

		if (mPort != that.mPort)
		{
			return false;
		}
		// Two null addresses count as equal.
		if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
		{
			return false;
		}

		return true;
	}

	/**
	 * XORs characters from the end backwards in pairs: the last character and every second one
	 * before it with 0x20, and the ones between with 0x7D. Applying it twice returns the input.
	 */
	public static String xorDecode(final String input)
	{
		final int length = input.length();
		final char[] output = new char[length];
		for (int i = length - 1; i != -1; i--)
		{
			final char c = input.charAt(i);
			// i is also decremented inside the body, so each pass consumes two characters; the
			// check below stops an odd-length string after its first character.
			output[i--] = (char) (c ^ 0x20);
			if (i == -1)
			{
				break;
			}
			output[i] = (char) (input.charAt(i) ^ 0x7D);
		}
		return new String(output);
	}

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }
}
