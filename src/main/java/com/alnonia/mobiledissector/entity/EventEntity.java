package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

/**
 * Wrapper of event entity.
 */
public class EventEntity extends JSONObject {
	/**
	 * Create.
	 */
	public EventEntity() {
		// "edu" starts at 0, so a duration is present even if setDuration is never called.
		try {
			put("__type", "event:entity");
			put("eda", CommonUtils.formatDate(new Date()));
			put("edu", 0);
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
		
	}
	/**
	 * Restore and init from a JSON string.
	 * @param json JSON string.
	 * @throws JSONException
	 */
	public EventEntity(String json) throws JSONException {
		super(json);
	}
	
	/**
	 * Set event label.
	 * @param label Event label.
	 * @throws JSONException
	 */
	public void setLabel(String label) throws JSONException {
		put("la", CommonUtils.truncate(label, 64));
	}
	
	public void setValue(String value) throws JSONException {
		// Values longer than 8 characters are cut, for example "123456789" is stored as
		// "12345678".
		put("va", CommonUtils.truncate(value, 8));
	}
	/**
	 * Set event type.
	 * @throws JSONException
	 */
	public void setType(int type) throws JSONException {
		put("ty", type);
	}
	/**
	 * Set event carrier.
	 * @throws JSONException
	 */
	public void setCarrier(String carrier) throws JSONException {
		// Stored under "car", unlike "cr" in the launch entity.
		put("car", CommonUtils.truncate(carrier, 64));
	}
	/**
	 * Set event action.
	 * @throws JSONException
	 */
	public void setAction(String action) throws JSONException {
		// Keys are short codes, and another entity type may reuse the same key, such as "ac" in
		// the launch entity, with a different meaning.
		put("ac", CommonUtils.truncate(action, 64));
	}
	/**
	 * Set duration.
	 * @throws JSONException
	 */
	public void setDuration(int duration) throws JSONException {
		put("edu", duration);
	}
}
