/*
 * Describes one app launch as a JSON object holding device, app and locale fields under short
 * keys. The no-argument constructor tags it "launch:entity", stamps the time under "lda" and seeds
 * "pl", "jb" and "pr"; the string constructor restores a saved one, as
 * CommandArray.findLaunchEntity does. Each setter overwrites its key, and text goes through
 * CommonUtils.truncate with a per-field limit.
 */
package com.alnonia.mobiledissector.entity;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

public class LaunchEntity extends JSONObject {
	public LaunchEntity() {
		// If any put fails, the error is only logged and the remaining defaults are skipped.
		try {
			put("__type", "launch:entity");
			put("lda", CommonUtils.formatDate(new Date()));
			put("pl", 2);
			put("jb", 0);
			put("pr", 0);
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
	}

	public LaunchEntity(String json) throws JSONException {
		super(json);
	}

	public void setDeviceId(String deviceId) throws JSONException {
		put("di", CommonUtils.truncate(deviceId, 32));
	}

	public void setDeviceName(String deviceName) throws JSONException {
		put("dn", CommonUtils.truncate(deviceName, 64));
	}

	public void setManufacturer(String manufacturer) throws JSONException {
		put("mr", CommonUtils.truncate(manufacturer, 64));
	}

	public void setReleaseName(String releaseName) throws JSONException {
		put("rn", CommonUtils.truncate(releaseName, 10));
	}

	public void setGyroscope(int gyroscope) throws JSONException {
		put("gy", gyroscope);
	}

	public void setHasAccelerometer(int hasAccelerometer)
			throws JSONException {
		put("ha", hasAccelerometer);
	}

	public void setCompass(int compass) throws JSONException {
		put("co", compass);
	}

	public void setGps(int gps) throws JSONException {
		put("gps", gps);
	}

	public void setCamera(int camera) throws JSONException {
		put("ca", camera);
	}

	public void setOsName(String osName) throws JSONException {
		put("os", CommonUtils.truncate(osName, 32));
	}

	public void setModel(String model) throws JSONException {
		put("md", CommonUtils.truncate(model, 64));
	}

	public void setAppCode(String appCode) throws JSONException {
		put("ac", CommonUtils.truncate(appCode, 16));
	}

	public void setRooted(int rooted) throws JSONException {
		put("ro", rooted);
	}

	public void setAppVersion(String appVersion) throws JSONException {
		put("av", CommonUtils.truncate(appVersion, 32));
	}

	public void setChannel(String channel) throws JSONException {
		put("ch", CommonUtils.truncate(channel, 64));
	}

	public void setCarrier(String carrier) throws JSONException {
		put("cr", CommonUtils.truncate(carrier, 32));
	}

	public void setLanguage(String language) throws JSONException {
		put("l", CommonUtils.truncate(language, 16));
	}

	public void setTimezone(String timezone) throws JSONException {
		put("tz", CommonUtils.truncate(timezone, 3));
	}

	public void setCustomFields(ArrayList<String> customFields) throws JSONException {
		// Always writes exactly keys c1 to c5: list entries fill them in order, extra entries are
		// ignored, and unfilled slots get "-". Example: a list of two fills c1 and c2 from the
		// list and sets c3 to c5 to "-"; null sets all five to "-".
		int total = 5;
		if (customFields == null) {
			for (int idx = 1; idx <= total; idx++) {
				put("c" + idx, "-");
			}
		} else {
			int idx = 1;
			for (; idx <= total && idx <= customFields.size(); idx++) {
				put("c" + idx, CommonUtils.truncate(customFields.get(idx - 1), 64));
			}
			for (; idx <= total; idx++) {
				put("c" + idx, "-");
			}
		}
	}

	public void setSessionDate(Date sessionDate) throws JSONException {
		put("sda", CommonUtils.formatDate(sessionDate));
	}
	
	/**
	 * Only "da" is read back, by getDate, which RequestPayload uses to judge expiry after 30 days;
	 * "sda" and "lda" are separate stamps.
	 */
	public void setDate(Date date) throws JSONException {
		put("da", CommonUtils.formatDate(date));
	}
	
	/**
	 * Throws JSONException when "da" was never set, since getString requires the key.
	 */
	public Date getDate() throws JSONException {
		return CommonUtils.parseDate(this.getString("da"));
	}
}
