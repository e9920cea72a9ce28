package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

/**
 * Wrapper of page view entity.
 */
public class PageViewEntity extends JSONObject {
	/**
	 * Create a page view.
	 */
	public PageViewEntity() {
		try {
			put("__type", "pv:entity");
			put("pda", CommonUtils.formatDate(new Date()));
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
	}
	/**
	 * Restore and init from a json string.
	 * @throws JSONException
	 */
	public PageViewEntity(String json) throws JSONException {
		super(json);
	}
	/**
	 * Get page title.
	 * @throws JSONException 
	 */
	public String getPageTitle() throws JSONException {
		// Throws when "pt" is missing. The value is returned as text whatever its JSON type.
		return this.get("pt").toString();
	}
	/**
	 * Set page title.
	 * @throws JSONException 
	 */
	public void setPageTitle(String pageTitle) throws JSONException {
		put("pt", CommonUtils.truncate(pageTitle, 64));
	}
	/**
	 * Get page duration.
	 * @throws JSONException
	 */
	public String getPageDuration() throws JSONException {
		// The duration is returned as a string, such as "15", although it is stored as an int.
		// Throws when "pdu" is missing.
		return this.get("pdu").toString();
	}
	/**
	 * Set page duration.
	 * @throws JSONException
	 */
	public void setPageDuration(int pageDuration) throws JSONException {
		put("pdu", pageDuration);
	}
}
