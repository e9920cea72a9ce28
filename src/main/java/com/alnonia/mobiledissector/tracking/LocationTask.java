/*
 * Carries one latitude and longitude pair, as floats, to run. Under the shared TaskLock, run has a
 * LocationTracker record the pair and then hand it on through startSession. An exception is passed
 * to ExceptionReporter, and the lock is released in finally.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;

/**
 * Stores one location record and sends it.
 */
public class LocationTask implements Runnable
{
	private Context context;
	private float latitude;
	private float longitude;

	public LocationTask(Context context, float latitude, float longitude)
	{
		this.context = context;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			LocationTracker tracker = new LocationTracker();
			tracker.recordLocation(context, latitude, longitude);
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
