package com.alnonia.mobiledissector.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.Log2;

/**
 * Convenience class of commands array.
 */
public class CommandArray extends JSONArray {
	/**
	 * Create.
	 */
	public CommandArray() {
		super();
	}
	/**
	 * Restore from JSON text.
	 * @param jsonStr JSON text.
	 * @throws JSONException
	 */
	public CommandArray(String jsonStr) throws JSONException {
		super(jsonStr);
	}
	/**
	 * Find the launch entity from this array.
	 * @return the launch entity, or null if there is none.
	 */
	public LaunchEntity findLaunchEntity() {
		try {
			for (int i = 0; i < this.length(); i++) {
				JSONObject entity = (JSONObject)this.get(i);
				// An element without a string "__type" throws here. The search then ends with null
				// even if a launch entity comes later.
				String type = entity.getString("__type");
				if (type.equals("launch:entity")) {
					return new LaunchEntity(entity.toString());
				}
			}
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
		return null;
	}
}
