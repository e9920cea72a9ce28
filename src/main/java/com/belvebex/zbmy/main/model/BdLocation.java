package com.belvebex.zbmy.main.model;

/**
 * A map coordinate.
 */
public class BdLocation {
	public double latitude;
	public double longitude;
}
