package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * Result of a utility bill query; num is the number of records found.
 */
public class BmResultStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String TYPE_WATER = "water";
	public static final String TYPE_ELEC = "elec";
	public static final String TYPE_GAS = "gas";

	public String account;
	public int num;
	public String message;
}
