package com.belvebex.zbmy.main.model;

/**
 * An extra setting of a column (its itv_other entries).
 */
public class ItvOther {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
