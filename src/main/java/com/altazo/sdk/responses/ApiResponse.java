package com.altazo.sdk.responses;

/**
 * What every api response offers: its message, its validity and the name of what it returns.
 */
public interface ApiResponse
{
	String getMessage();

	void setMessage(String message);

	String getReturning();

	Boolean isValid();

	void setValid(Boolean valid);
}
