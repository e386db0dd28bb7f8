package com.altazo.sdk.loader;

/**
 * RX TX wrapper class.
 *
 */
class RxTxWrapper 
{
	/**
	 * Received bytes
	 */
	public long rx;
	
	/**
	 * Transmitted bytes
	 */
	public long tx;
}
