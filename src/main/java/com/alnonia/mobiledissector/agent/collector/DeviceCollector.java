package com.alnonia.mobiledissector.agent.collector;

import android.content.Context;

import com.alnonia.mobiledissector.entity.HeaderEntity;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.Log2;

import org.json.JSONException;

/**
 * Builds the header that each payload is sent with.
 */
public class DeviceCollector
{
	/**
	 * The current session's id and length, and the next send number.
	 */
	public static HeaderEntity collectHeader(Context context)
	{
		TrackerStorage storage = new TrackerStorage(context);
		HeaderEntity header = new HeaderEntity();
		try
		{
			header.setSessionId(storage.getSessionId());
			header.setSessionNumber(storage.nextSendSequence());
			header.setAppKey(context.getPackageName());
			header.setDuration(storage.getLaunchLength());
			header.setSessionEnded(0);
		}
		catch (JSONException e)
		{
			Log2.error("GSTracker", e.getMessage());
		}
		return header;
	}
}
