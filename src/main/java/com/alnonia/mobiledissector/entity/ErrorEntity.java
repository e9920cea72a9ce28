/*
 * Builds an error record as a JSON object: the no-argument constructor tags it "error:entity" and
 * stamps the time under "rda"; setters then add short keys, capping text with
 * CommonUtils.truncate.
 */
package com.alnonia.mobiledissector.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

public class ErrorEntity extends JSONObject {
	public ErrorEntity() {
		try {
			put("__type", "error:entity");
			put("rda", CommonUtils.formatDate(new Date()));
		} catch (JSONException ex) {
			Log2.log("GSTracker", ex.getMessage());
		}
		
	}

	public ErrorEntity(String json) throws JSONException {
		super(json);
	}

	public void setErrorName(String errorName) throws JSONException {
		put("en", CommonUtils.truncate(errorName, 128));
	}

	public void setStackTrace(String stackTrace) throws JSONException {
		// Stack text gets the largest cap, 1024, against 128 for the name and 256 for the message.
		put("st", CommonUtils.truncate(stackTrace, 1024));
	}

	public void setErrorCode(int errorCode) throws JSONException {
		put("ic", errorCode);
	}

	public void setErrorMessage(String errorMessage) throws JSONException {
		put("em", CommonUtils.truncate(errorMessage, 256));
	}
}
