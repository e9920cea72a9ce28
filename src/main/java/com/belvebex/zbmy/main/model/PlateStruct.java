package com.belvebex.zbmy.main.model;

/**
 * A plate of the home grid, shown by its icon resource.
 */
public class PlateStruct {
	public int iconResID;
}
