package com.belvebex.zbmy.main.model;

/**
 * A column action menu entry; titles, icons and values hold the ";;"-separated parts.
 */
public class ActionMenuStruct {
	public String type;
	public String title;
	public String[] titleArray;
	public String[] iconsArray;
	public String[] valueArray;
}
