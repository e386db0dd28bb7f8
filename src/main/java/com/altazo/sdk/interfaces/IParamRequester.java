package com.altazo.sdk.interfaces;

import com.altazo.sdk.api.ParamBuilder;

/**
 * An interface for providing the ability to add to the callback interface for parameters sent to the Altazo service.
 *
 */
public interface IParamRequester
{
	/**
	 * This called every time a request is built.
	 * 
	 * @param params the parameter key/value pairs.
	 * @return the newly constructed param builder.
	 */
	public abstract ParamBuilder onRequestParamBuilder(ParamBuilder params);
}
