package com.altazo.sdk.interfaces;

/**
 * This interface allows you to control the result that is being used by the parser. Typically the act of reformatting the data
 * so that it works for GSON.
 *
 */
public interface IPostApiJsonEditor
{
	public String postProcessJson(String jsonString);
}
