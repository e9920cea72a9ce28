package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Config;

import java.util.Date;

/**
 * Starts a new session (a launch) unless the last one ended less than the session timeout ago;
 * then the launch time starts again and only the pending records are sent.
 */
public class SessionTask implements Runnable
{
	private Context context;

	public SessionTask(Context context)
	{
		this.context = context;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			TrackerStorage storage = new TrackerStorage(context);
			Date now = new Date();
			if (now.getTime() - storage.getCloseTime().getTime() > Config.getSessionTimeout())
			{
				storage.setLaunchTime(now);
				ReporterManager.getInstance(context).execute(CommandType.LAUNCHING, context);
			}
			else
			{
				storage.setLaunchTime(now);
				ReporterManager.getInstance(context).sendPending(context);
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
