package com.altazo.sdk.interfaces;

/**
 * An interface for editing post back results from background.
 *
 * @param <T> the response type.
 */
public interface IOnPostBackgroundExecute<T>
{
	/**
	 * Called right after the service call. Use this to check status codes and
	 * store values contained within the results.
	 * 
	 * @param result the response object.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPostBackgroundExecute(T result, Object... valueObjects);
}
