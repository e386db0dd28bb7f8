package com.altazo.sdk.interfaces;

/**
 * This interface allows you to control if a ALTAZO call can be executed.
 *
 */
public interface IAbortController
{
	/**
	 * Is this request aborted.
	 */
	boolean isAborted();
	
	/**
	 * Abort the request.
	 */
	void abort();
}
