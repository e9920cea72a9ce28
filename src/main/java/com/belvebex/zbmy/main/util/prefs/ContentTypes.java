/*
 * Returns true only for an empty string or vod, live, jmd or storedesc; null and any other value
 * give false.
 */
package com.belvebex.zbmy.main.util.prefs;

public class ContentTypes {
	public static boolean isValidContentType(String stype) {
		boolean isVaid = false;
		if ("".equals(stype) || "vod".equals(stype) || "live".equals(stype)
				|| "jmd".equals(stype) || "vod".equals(stype) || "storedesc".equals(stype)) {
			isVaid = true;
		}
		return isVaid;
	}
	
	
}
