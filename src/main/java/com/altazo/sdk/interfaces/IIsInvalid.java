package com.altazo.sdk.interfaces;

/**
 * Called when an api call returned an answer that reports itself invalid.
 */
public interface IIsInvalid<T>
{
	public abstract void isInvalid(T request, Object... valueObjects);
}
