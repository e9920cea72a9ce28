package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;
import com.alnonia.mobiledissector.storage.TrackerStorage;

import java.util.Date;

/**
 * With a user id, starts the session as SessionTask does and records the user in it. With null,
 * ends the session: its close time and length are stored, and a start within the session timeout
 * continues it.
 */
public class UserSessionTask implements Runnable
{
	private Context context;
	private String userId;

	public UserSessionTask(Context context, String userId)
	{
		this.context = context;
		this.userId = userId;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			if (userId == null)
			{
				TrackerStorage storage = new TrackerStorage(context);
				Date now = new Date();
				Date launchTime = storage.getLaunchTime();
				if (launchTime != null)
					storage.addLaunchLength((int) ((now.getTime() - launchTime.getTime()) / 1000));
				storage.setLaunchTime(now);
				storage.setCloseTime(now);
			}
			else
			{
				new SessionTask(context).run();
				UserTracker tracker = new UserTracker();
				tracker.startSessionWithUser(context, userId);
				tracker.startSession(context);
			}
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
