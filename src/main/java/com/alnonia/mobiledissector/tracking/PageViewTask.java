/*
 * Runnable that, while holding TaskLock, writes a PageViewEntity with the given title to
 * TrackerStorage and then runs the USER command via UserTracker.startSession.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.entity.PageViewEntity;
import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.TaskLock;

public class PageViewTask implements Runnable
{
	private Context context;
	private String pageName;
	
	public PageViewTask(Context context, String pageName)
	{
		this.context = context;
		this.pageName = pageName;
	}

	@Override
	public void run() 
	{
	    try
	    {
	        TaskLock.lock();
	        UserTracker tracker = new UserTracker();
	        PageViewEntity pageView = new PageViewEntity();
	        pageView.setPageTitle(pageName);
	        new TrackerStorage(context).addRecordData(pageView);
	        // Runs only after the page view is written, so the command starts with the record
	        // already in storage; if storing throws, the command is skipped.
	        tracker.startSession(context);
	    }
	    catch (Exception e)
	    {
	        ExceptionReporter reporter = new ExceptionReporter(context);
	        reporter.reportException(e.getLocalizedMessage(), "ERROR", e, context);
	    }
	    finally 
	    {
	        TaskLock.unlock();
	    }
	}
}
