/*
 * Writes untimed events to TrackerStorage as EventEntity records of type 1; startSession runs the
 * EVENT command through ReporterManager.
 */
package com.alnonia.mobiledissector.tracking.event;

import android.content.Context;

import com.alnonia.mobiledissector.tracking.BaseTracker;
import com.alnonia.mobiledissector.entity.EventEntity;
import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Log2;

import org.json.JSONException;

public class EventTracker extends BaseTracker 
{

	@Override
	public void startSession(Context context)
	{
		ReporterManager.getInstance(context).execute(CommandType.EVENT, context);
	}
	
	/**
	 * The value parameter comes before tag here. The tag is stored in the carrier field and the
	 * value as a decimal string, e.g. 7 becomes "7". Timed events stored by TimedEventStore use
	 * type 2 instead.
	 */
	public void trackEvent(Context context, String eventAction, String eventLabel, int eventValue, String eventTag)
	{
		EventEntity eventEntity = new EventEntity();
		try {
			eventEntity.setAction(eventAction);
			eventEntity.setCarrier(eventTag); 
			eventEntity.setLabel(eventLabel);
			eventEntity.setValue(Integer.toString(eventValue));
			eventEntity.setType(1);
			TrackerStorage storage = new TrackerStorage(context);
			storage.addRecordData(eventEntity);
		} 
		catch (JSONException e) 
		{
			Log2.log("GSTracker", e.getLocalizedMessage());
		}
	}
}
