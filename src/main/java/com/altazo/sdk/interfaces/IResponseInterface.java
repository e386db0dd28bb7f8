package com.altazo.sdk.interfaces;

/**
 * A generic interface for all responses.
 *
 */
public interface IResponseInterface
{
}
