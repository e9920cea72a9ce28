/*
 * The constructor chosen decides the work. The five-argument one stores a plain event through
 * EventTracker.trackEvent. The two-argument one sets timed, so that run stops the timer with that
 * id in TimedEventStore. Either way startSession then hands the records on, all under the shared
 * TaskLock, with errors passed to ExceptionReporter.
 */
package com.alnonia.mobiledissector.tracking.event;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;

/**
 * Stores an event, or ends a timed one by its id, and sends it.
 */
public class EventTask implements Runnable
{
	private Context context;
	private String action;
	private String label;
	private String tag;
	private int value;
	private int timerId;
	/**
	 * Only the timer constructor sets it; in that case action, label and tag stay null and value
	 * stays 0.
	 */
	private boolean timed = false;

	public EventTask(Context context, String action, String label, String tag, int value)
	{
		this.context = context;
		this.action = action;
		this.label = label;
		this.tag = tag;
		this.value = value;
	}

	public EventTask(Context context, int timerId)
	{
		this.context = context;
		this.timerId = timerId;
		this.timed = true;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			EventTracker tracker = new EventTracker();
			if (timed)
				TimedEventStore.stopTimer(timerId, context);
			else
				tracker.trackEvent(context, action, label, value, tag);
			tracker.startSession(context);
		}
		catch (Exception e)
		{
			new ExceptionReporter(context).reportException(e.getLocalizedMessage(), "ERROR", e, context);
		}
		finally
		{
			TaskLock.unlock();
		}
	}
}
