package com.belvebex.zbmy.main.model;

/**
 * The application update offer; is_update "1" forces the update.
 */
public class UpdateInfo {
	public String is_update;
	public String is_update_notice;
	public int versioncode;
	public String name;
	public String desc;
	public String url;

	public int getVersioncode() {
		return versioncode;
	}
}
