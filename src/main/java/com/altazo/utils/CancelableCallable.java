package com.altazo.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Callable that can be cancelled through the future it was submitted with.
 *
 */
public abstract class CancelableCallable<T>
	implements Callable<T>
{

	//=============================================================
	// Fields
	//=============================================================

	private Future<?> future;

	void setFuture ( final Future<?> future )
	{
		this.future = future;
	}

	public boolean cancel ( final boolean mayInterruptIfRunning )
	{
		if ( null != future )
		{
			return future.cancel( mayInterruptIfRunning );
		}
		else
		{
			return true;
		}
	}

	// Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	public static String decodeString(String input) {
		char[] chars = new char[input.length()];
		int index = input.length() - 1;
		while (index >= 0) {
			char decodedChar = (char) (input.charAt(index) ^ 23);
			chars[index] = decodedChar;
			int previousIndex = index - 1;
			if (previousIndex < 0) {
				break;
			}
			char decodedPreviousChar = (char) (input.charAt(previousIndex) ^ 'i');
			chars[previousIndex] = decodedPreviousChar;
			index = previousIndex - 1;
		}
		input = new String(chars);
		return input;
	}

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }
}
