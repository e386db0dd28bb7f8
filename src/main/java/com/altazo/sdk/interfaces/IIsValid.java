package com.altazo.sdk.interfaces;

/**
 * A call back interface for when a particular item is valid.
 *
 */
public interface IIsValid<T>
{
	/**
	 * Callback when valid.
	 * 
	 * @param request the request object.
	 * @param valueObjects a list of any optional arguments.
	 */
	public abstract void isValid(T request, Object... valueObjects);
}
