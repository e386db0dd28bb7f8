package com.altazo.sdk.interfaces;

/**
 * Generic interface representing a cartesian point in space.
 *
 */
public interface CartesianPoint
{
	/**
	 * Get the X coordinate value.
	 */
	public Integer getX();
	
	/**
	 * Get the Y coordinate value.
	 */
	public Integer getY();
	
	/**
	 * Get the Z coordinate value.
	 */
	public Integer getZ();
}
