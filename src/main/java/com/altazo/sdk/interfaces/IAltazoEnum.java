package com.altazo.sdk.interfaces;

/**
 * Implemented by the SDK's enums: each names the constant used when a value is missing.
 */
public interface IAltazoEnum
{
	public IAltazoEnum getDefaultValue();

	public IAltazoEnum getNullValue();
}
