/*
 * Holds one app exception until run. Under the shared TaskLock, run has an ErrorTracker store the
 * exception with its message and code, then hand it on through startSession. A failure in those
 * steps goes to ExceptionReporter instead, and the lock is released in finally whatever happens.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.TaskLock;

/**
 * Stores an exception of the app as an error record and sends it.
 */
public class ExceptionTask implements Runnable
{
	private Context context;
	private String message;
	private Exception exception;
	private int errorCode;

	public ExceptionTask(Context context, String message, Exception exception, int errorCode)
	{
		this.context = context;
		this.message = message;
		this.exception = exception;
		this.errorCode = errorCode;
	}

	@Override
	public void run()
	{
		try
		{
			TaskLock.lock();
			ErrorTracker tracker = new ErrorTracker();
			tracker.logException(message, exception, errorCode, context);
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
