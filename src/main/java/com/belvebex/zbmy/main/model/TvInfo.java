/*
 * Holds one TV channel or radio station, with its id, name, short name and type, in private fields
 * behind accessor pairs. fc_id is also the key of UserInfo.tvMoneyMap.
 */
package com.belvebex.zbmy.main.model;

/**
 * A TV channel or radio station; fc_type "0" is TV.
 */
public class TvInfo {
	private String fc_id;
	private String fc_name;
	private String fc_short;
	/**
	 * Kept as a string, so a TV test compares with "0" by value; any other value, or null, is not
	 * TV.
	 */
	private String fc_type;

	public String getFc_id() {
		return fc_id;
	}

	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}

	public String getFc_name() {
		return fc_name;
	}

	public void setFc_name(String fc_name) {
		this.fc_name = fc_name;
	}

	public String getFc_short() {
		return fc_short;
	}

	public void setFc_short(String fc_short) {
		this.fc_short = fc_short;
	}

	public String getFc_type() {
		return fc_type;
	}

	public void setFc_type(String fc_type) {
		this.fc_type = fc_type;
	}
}
