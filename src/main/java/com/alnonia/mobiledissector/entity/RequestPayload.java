package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.Log2;

/**
 * Acts as container of header entity and commands array.
 */
public class RequestPayload extends JSONObject {
	/**
	 * Create an empty one.
	 */
	public RequestPayload() {
	}

	/**
	 * Read from JSON string.
	 * 
	 * @param jsonString
	 *            JSON formated string
	 * @throws JSONException
	 */
	public RequestPayload(String jsonString) throws JSONException {
		super(jsonString);
	}

	/**
	 * Set header entity.
	 * 
	 * @param header
	 *            Header entity.
	 */
	public void setHeader(HeaderEntity header) {
		try {
			put("header", header);
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
	}
	/**
	 * Set commands array.
	 * @param commands Commands array.
	 */
	public void setCommands(CommandArray commands) {
		try {
			put("commands", commands);
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
	}

	/**
	 * Get header entity, or null if it cannot be read.
	 */
	public HeaderEntity getHeader() {
		try {
			// Returns a parsed copy, so changing it does not change this payload. Call setHeader
			// to store changes.
			return new HeaderEntity(this.get("header").toString());
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
		return null;
	}
	/**
	 * Get session id of this session.
	 * @throws JSONException
	 */
	public String getSessionId() throws JSONException {
		HeaderEntity header = getHeader();
		if (header == null) {
			// A missing or unreadable header gives null here instead of an exception.
			return null;
		}
		return header.getSessionId();
	}

	/**
	 * Get commands array, or null if it cannot be read.
	 */
	public CommandArray getCommands() {
		try {
			// Also a parsed copy. This is why stampLaunchDate writes a whole new array back.
			return new CommandArray(this.get("commands").toString());
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
		return null;
	}

	public void stampCurrentTime() throws JSONException {
		stampLaunchDate(new Date());
	}
	public void stampLaunchDate(Date stamp) throws JSONException {
		CommandArray commands = this.getCommands();
		// Without a launch entity, the payload is left unchanged.
		LaunchEntity launchEntity = commands != null ? commands.findLaunchEntity() : null;
		if (launchEntity != null) {
			launchEntity.setSessionDate(stamp);
			// the updated launch entity replaces the old one at the end of the array
			JSONArray cmds = filterOutLaunch(commands);
			// The launch entity ends up last, whatever its earlier position.
			cmds.put(launchEntity);
			this.remove("commands");
			this.put("commands", cmds);
		}
	}
	public Date getLaunchDate() throws JSONException {
		CommandArray commands = getCommands();
		LaunchEntity launchEntity = commands != null ? commands.findLaunchEntity() : null;
		return launchEntity != null ? launchEntity.getDate() : null;
	}
	public boolean isExpired() throws JSONException {
		Date now = new Date();
		Date launchDate = getLaunchDate();
		if (launchDate != null) {
			// The age in whole seconds, truncated down.
			int diff = (int)((now.getTime() - launchDate.getTime()) / 1000);
			// The limit is 30 days, or 2,592,000 seconds. A payload exactly 30 days old is not
			// expired yet.
			return (diff > 30 * 24 * 3600);
		} else {
			// A payload with no launch entity never expires.
			return false;
		}
	}
	/**
	 * Builds the same content with "__type" as the first key of each command. Any JSON error makes
	 * it fall back to the ordinary toString output.
	 */
	public String toCustomJson() {
		try {
			StringBuilder sb = new StringBuilder("{");
			sb.append("\"header\":"+ get("header").toString() +",");
			// This is a parsed copy, so removing "__type" in formatEntity does not touch the
			// stored commands.
			CommandArray commands = new CommandArray(get("commands").toString());
			sb.append("\"commands\":[");
			for (int i = 0; i < commands.length(); i++) {
				if (i > 0) {
					sb.append(",");
				}
				sb.append(formatEntity((JSONObject)commands.get(i)));
			}
			sb.append("]");
			sb.append("}");
			return sb.toString();
		} catch (JSONException ex) {
			return this.toString();
		}
	}
	
	// writes "__type" as the first key of the entity
	private String formatEntity(JSONObject entity) {
		try {
			String type = entity.getString("__type");
			entity.remove("__type");
			String str = entity.toString();
			// substring(1) drops the opening brace of the remaining object, so that the type key
			// can be put in front.
			return "{\"__type\":\"" + type + "\"," + str.substring(1);
		} catch (JSONException ex) {
			return entity.toString();
		}
	}
	
	/**
	 * Copies every command except launch entities into a new array and keeps their order. An
	 * element without a string "__type" throws.
	 */
	private JSONArray filterOutLaunch(JSONArray commands) throws JSONException {
		JSONArray filtered = new JSONArray();
		int len = commands.length();
		if (commands != null) {
			for (int i = 0; i < len; i++) {
				JSONObject entity = (JSONObject) commands.get(i);
				String type = entity.getString("__type");
				if (!type.equals("launch:entity")) {
					filtered.put(commands.get(i));
				}
			}
		}
		return filtered;
	}
}
