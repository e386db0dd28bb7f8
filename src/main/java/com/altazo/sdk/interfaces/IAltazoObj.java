package com.altazo.sdk.interfaces;

/**
 * Generic interface for a altazo object.
 *
 */
public interface IAltazoObj
{
}
