/*
 * On run, takes the shared TaskLock, reads the unique id from TrackerStorage at that moment rather
 * than at construction, and has a UserTracker record it as the user before startSession hands it
 * on. Errors go to ExceptionReporter, and the lock is released in finally.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;
import com.alnonia.mobiledissector.storage.TrackerStorage;

/**
 * Records this install's unique id as the user and sends it.
 */
public class UserTask implements Runnable
{
	private Context context;

	public UserTask(Context context)
	{
		this.context = context;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			UserTracker tracker = new UserTracker();
			tracker.startSessionWithUser(context, new TrackerStorage(context).getUniqueId());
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
