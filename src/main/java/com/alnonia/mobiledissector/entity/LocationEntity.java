/*
 * Builds a location record as a JSON object tagged "location:entity" and stamped under "oda",
 * holding float latitude and longitude under "lat" and "lng"; unlike the other entities it has no
 * JSON-text constructor.
 */
package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

/**
 * Wrapper of location entity.
 */
public class LocationEntity extends JSONObject {
	/**
	 * Create.
	 */
	public LocationEntity() {
		try {
			put("__type", "location:entity");
			put("oda", CommonUtils.formatDate(new Date()));
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Set latitude.
	 * @throws JSONException
	 */
	public void setLatitude(float latitude) throws JSONException {
		put("lat", latitude);
	}
	
	/**
	 * Set longitude.
	 * @throws JSONException
	 */
	public void setLongitude(float longitude) throws JSONException {
		put("lng", longitude);
	}
}
