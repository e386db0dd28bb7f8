package com.altazo.sdk.interfaces;

/**
 * A call back interface for when a list does not have results.
 *
 */
public interface IIsNull
{
	/**
	 * Callback when non are found. (Null)
	 * 
	 * @param valueObjects a list of any optional arguments.
	 */
	public abstract void isNull(Object... valueObjects);
}
