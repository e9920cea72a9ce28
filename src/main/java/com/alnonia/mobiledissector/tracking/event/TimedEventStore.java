package com.alnonia.mobiledissector.tracking.event;

import android.content.Context;

import com.alnonia.mobiledissector.entity.EventEntity;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.Log2;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Timers live in a static map for the life of the process. Ids start at 1 and only increase, so
 * the -1 that Tracker returns on failure never matches a timer.
 */
public final class TimedEventStore 
{
	/**
	 * Created lazily by the first startTimer.
	 */
	private static HashMap<Integer, PendingEvent> timers = null; 
	private static int nextTimerId = 1;
	
	public static int startTimer(String name, String label, String tag, int value)
	{
		//create event object
		PendingEvent event = new PendingEvent();
		event.setName(name);
		event.setLabel(label);
		event.setTag(tag);
		event.setStartTime(new Date());
		event.setValue(value);
		
		//add to timers
		if (null == timers)
			timers = new HashMap<Integer, PendingEvent>();
		
		int timerId = nextTimerId;
		timers.put(timerId, event);
		
		//increase next timer id
		nextTimerId ++;
		
		return timerId;
	}
	
	public static void stopTimer(int id, Context context)
	{
		// The map is still null until startTimer first runs; then there is nothing to stop.
		// Ids that are unknown or already stopped return without storing anything.
		if (null == timers)
			return;
		PendingEvent event = timers.get(id);
		if (null == event) 
			return;
		
		//remove from dictionary
		timers.remove(id);
		
		//create event entity
		EventEntity eventEntity = new EventEntity();
		try {
			eventEntity.setAction(event.getName());
			eventEntity.setCarrier(event.getTag()); 
			eventEntity.setLabel(event.getLabel());
			eventEntity.setValue(String.valueOf(event.getValue()));
			eventEntity.setType(2);
			
			//calculate duration
			Date startDate = event.getStartTime();
			Date endDate = new Date();
			// Elapsed milliseconds divided by 1000 and truncated, e.g. 2900 ms gives 2. A clock
			// set backwards gives a negative value, which is clamped to 0.
			int duration = (int)((endDate.getTime() - startDate.getTime()) / 1000);
			if (duration < 0)
				duration = 0;
			
			eventEntity.setDuration(duration);
			
			TrackerStorage storage = new TrackerStorage(context);
			storage.addRecordData(eventEntity);
			
			
		} 
		catch (JSONException e) 
		{
			Log2.log("GSTracker", e.getLocalizedMessage());
		}
	}
}
