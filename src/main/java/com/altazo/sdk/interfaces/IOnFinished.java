package com.altazo.sdk.interfaces;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * Called once when an api call is done, whatever its outcome.
 */
public interface IOnFinished<T>
{
	/**
	 * @param status the outcome of the call
	 * @param response the parsed answer, or null
	 * @param exception the error, or null
	 * @param args the objects given to the call as chainable callback data
	 */
	public abstract void onFinished(AltazoApiCall.Status status, T response, AltazoException exception, Object... args);
}
