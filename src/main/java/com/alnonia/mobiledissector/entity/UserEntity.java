/*
 * Builds a user record as a JSON object tagged "user:entity" and stamped under "uda", with an id
 * stored under "uid".
 */
package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

public class UserEntity extends JSONObject {
	public UserEntity() {
		try {
			put("__type", "user:entity");
			put("uda", CommonUtils.formatDate(new Date()));
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getLocalizedMessage());
		}
	}
	
	public void setUserId(String userId) throws JSONException {
		String id = CommonUtils.cleanId(userId);
		// Only an id that is 32 characters long after CommonUtils.cleanId is kept; anything else,
		// including null, becomes "-".
		if (id != null && id.length() == 32)
			put("uid", id);
		else
			put("uid", "-");
	}
}
