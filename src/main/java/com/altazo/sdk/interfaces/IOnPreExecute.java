package com.altazo.sdk.interfaces;

import java.util.Map;

/**
 * An interface for editing pre execute parameters.
 *
 */
public interface IOnPreExecute
{
	/**
	 * Called right before the service is executed.
	 * 
	 * @param params the parameters.
	 * @param valueObjects a list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPreExecute(Map<String, Object> params, Object... valueObjects);
}
