package com.alnonia.mobiledissector.entity;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;

/**
 * Wrapper of header entity.
 */
public class HeaderEntity extends JSONObject {
	/**
	 * Create an empty one.
	 */
	public HeaderEntity() {
		
	}
	/**
	 * Restore and init from a JSON formated string.
	 * @throws JSONException
	 */
	public HeaderEntity(String json) throws JSONException {
		super(json);
	}
	/**
	 * Set session id, truncated to 32 characters.
	 * @param sessionId Session id.
	 * @throws JSONException 
	 */
	public void setSessionId(String sessionId) throws JSONException {
		put("sid", CommonUtils.truncate(sessionId, 32));
	}
	/**
	 * Get session id.
	 * @throws JSONException 
	 */
	public String getSessionId() throws JSONException {
		// Throws JSONException when "sid" is absent rather than returning null.
		return this.getString("sid");
	}
	public String getSessionStatus() throws JSONException {
		return this.getString("ss");
	}
	/**
	 * Set session number.
	 * @throws JSONException 
	 */
	public void setSessionNumber(int sessionNumber) throws JSONException {
		// Each setter overwrites any earlier value under its key.
		put("sn", sessionNumber);
	}
	/**
	 * Set session position.
	 * @throws JSONException 
	 */
	public void setSessionPosition(int sessionPosition) throws JSONException {
		put("sp", sessionPosition);
	}
	/**
	 * Set duration.
	 * @throws JSONException 
	 */
	public void setDuration(int duration) throws JSONException {
		put("dur", duration);
	}
	/**
	 * Set whether the session ended.
	 * @throws JSONException 
	 */
	public void setSessionEnded(int sessionEnded) throws JSONException {
		// Takes an int flag, not a boolean, so the value goes out as a number.
		put("ise", sessionEnded);
	}
	/**
	 * Set app key.
	 * @throws JSONException 
	 */
	public void setAppKey(String appKey) throws JSONException {
		// Truncated to 36 characters.
		put("ak", CommonUtils.truncate(appKey, 36));
	}
	/**
	 * Set session status.
	 * @throws JSONException 
	 */
	public void setSessionStatus(int sessionStatus) throws JSONException {
		put("ss", sessionStatus);
	}
}
