package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;

/**
 * Called when an api call failed with an exception.
 */
public interface IOnException
{
	public abstract void onException(AltazoException hce, Object... args);
}
