package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.Map;

/**
 * The work of one task: runs on the task's thread and returns its result.
 */
public interface IAltazoExecutor<T>
{
	public abstract T execute(AltazoTaskObjects task, Map<String, Object> params) throws AltazoException;
}
