/*
 * Collects a tracker error as a JSON object under short keys. Each text is cut by
 * CommonUtils.truncate: the message to 256 characters, the exception class to 128 and the stack
 * trace to 1024, while the level is stored as given.
 */
package com.alnonia.mobiledissector.entity;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;

/**
 * An error of the tracker itself, sent to the debug report receiver.
 */
public class ExceptionReport extends JSONObject {
	public void setMessage(String message) throws JSONException {
		put("em", CommonUtils.truncate(message, 256));
	}

	public void setLevel(String level) throws JSONException {
		put("lv", level);
	}

	public void setExceptionClass(String exceptionClass) throws JSONException {
		put("en", CommonUtils.truncate(exceptionClass, 128));
	}

	public void setStackTrace(String stackTrace) throws JSONException {
		put("st", CommonUtils.truncate(stackTrace, 1024));
	}
}
