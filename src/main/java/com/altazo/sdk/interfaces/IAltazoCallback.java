package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;

import java.util.Map;

/**
 * An interface for providing class event callbacks.
 *
 * @param <T> the response type.
 */
public interface IAltazoCallback<T>
{
	/**
	 * If invalid.
	 * 
	 * @param request the request object.
	 * @param valueObjects a list of any optional arguments.
	 */
	public abstract void isInvalid(T request, Object... valueObjects);

	/**
	 * If the Altazo service throws an exception
	 * 
	 * @param hce the altazo exception.
	 * @param args the optional arguments.
	 */
	public abstract void onException(AltazoException hce, Object... args);

	/**
	 * Called when the service finishes.
	 * 
	 * @param args the list of optional arguments passed to the function.
	 */
	public void onFinished(Object... args);

	/**
	 * Callback when non are found. (Null)
	 * 
	 * @param valueObjects a list of any optional arguments.
	 */
	public abstract void isNull(Object... valueObjects);

	/**
	 * Callback when valid.
	 * 
	 * @param request the request object.
	 * @param valueObjects a list of any optional arguments.
	 */
	public abstract void isValid(T request, Object... valueObjects);

	/**
	 * Called right after the service call in the background.
	 * 
	 * @param result the response object.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPostBackgroundExecute(T result, Object... valueObjects);

	/**
	 * Called after the service call.
	 * 
	 * @param result the response object.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPostExecute(T result, Object... valueObjects);

	/**
	 * Called right before the service call in the background.
	 * 
	 * @param params the bundled parameters.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPreBackgroundExecute(Map<String, Object> params, Object... valueObjects);

	/**
	 * Called right before the service is executed.
	 * 
	 * @param params the parameters.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPreExecute(Map<String, Object> params, Object... valueObjects);
}
