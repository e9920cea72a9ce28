package com.belvebex.zbmy.main.model;

/**
 * Further switches of the system information.
 */
public class OtherMethod {
	private String mianguang;

	public String getMianguang() {
		return mianguang;
	}

	public void setMianguang(String mianguang) {
		this.mianguang = mianguang;
	}
}
