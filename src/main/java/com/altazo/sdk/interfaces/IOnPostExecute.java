package com.altazo.sdk.interfaces;

/**
 * An interface for editing post execute results.
 *
 * @param <T> the response type.
 */
public interface IOnPostExecute<T>
{
	/**
	 * Called after the service call.
	 * 
	 * @param result the response object.
	 * @param valueObjects the list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPostExecute(T result, Object... valueObjects);
}
