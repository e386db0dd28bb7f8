package com.altazo.sdk.interfaces;

import java.util.Map;

/**
 * Interface for background execution.
 *
 */
public interface IOnPreBackgroundExecute
{
	/**
	 * Called right before service call. You can set header and parameters.
	 * 
	 * @param params the bundled parameters.
	 * @param valueObjects the list of any optional arguments.
	 * @return the handler's result flag.
	 */
	public abstract boolean onPreBackgroundExecute(Map<String, Object> params, Object... valueObjects);
}
