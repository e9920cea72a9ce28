/*
 * Offers the static entry points an app calls to record sessions, users, exceptions, events, timed
 * events, page views and locations, and to change configuration. Most recording methods wrap the
 * call in a task and start it on a new Thread, so the caller returns before anything is stored or
 * sent. If building or starting that task throws, an ErrorReportTask is started on another thread
 * to report the failure. Three kinds of call run on the caller's thread instead: flushLogs, the
 * startTimedEvent variants, which return the id later passed to endTimedEvent, and the
 * configuration setters, which write into Config or storage and only log failures through Log2.
 */
package com.alnonia.mobiledissector;

import android.content.Context;

import com.alnonia.mobiledissector.tracking.ErrorReportTask;
import com.alnonia.mobiledissector.tracking.ExceptionTask;
import com.alnonia.mobiledissector.tracking.LocationTask;
import com.alnonia.mobiledissector.tracking.PageViewTask;
import com.alnonia.mobiledissector.tracking.SessionTask;
import com.alnonia.mobiledissector.tracking.UserSessionTask;
import com.alnonia.mobiledissector.tracking.UserTask;
import com.alnonia.mobiledissector.tracking.event.EventTask;
import com.alnonia.mobiledissector.tracking.event.TimedEventStore;
import com.alnonia.mobiledissector.tracking.ErrorTracker;
import com.alnonia.mobiledissector.command.BaseCommand;
import com.alnonia.mobiledissector.command.LaunchCommand;
import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.command.SendCommand;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.Config;
import com.alnonia.mobiledissector.util.Log2;

import java.util.ArrayList;

public class Tracker
{
	/**
	 * Reporter mode that makes setReporter use a LaunchCommand.
	 */
	public static final int MODE_ONE  = 1;
	/**
	 * Reporter mode that makes setReporter use a SendCommand.
	 */
	public static final int MODE_TWO  = 2;

	/**
	 * Runs the flush on the caller's thread, so it blocks until DataFlusher returns; only a
	 * failure is handed off to a background ErrorReportTask.
	 */
	public static void flushLogs(Context context)
	{
		try
		{
			new ErrorTracker().endSession(context);
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	public static void startSession(Context context)
	{
		try
		{
			new Thread(new SessionTask(context)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Starts the same UserSessionTask type as startSessionWithUser, but with a null user id.
	 */
	public static void endSession(Context context)
	{
		try
		{
			new Thread(new UserSessionTask(context, null)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	public static void startSessionWithUser(Context context, String userId)
	{
		try
		{
			new Thread(new UserSessionTask(context, userId)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}

	/**
	 * A null exception returns at once with nothing reported; otherwise the exception's own
	 * localized message becomes the report text and 1 is passed as the final argument.
	 */
	public static void reportException(Exception exception, Context context)
	{
		if (null == exception)
			return;
		try
		{
			new Thread(new ExceptionTask(context, exception.getLocalizedMessage(), exception, 1)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * There is no null check here, unlike reportException; the caller's message is sent in place
	 * of the exception's own.
	 */
	public static void reportExceptionWithMessage(String message, Exception exception, Context context)
	{
		try
		{
			new Thread(new ExceptionTask(context, message, exception, 1)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Only the action is supplied: the label and tag slots get the placeholder "-" and the value
	 * is 1, using the same (action, label, tag, value) order as logEventDetailed.
	 */
	public static void logEvent(String eventAction, Context context)
	{
		try
		{
			new Thread(new EventTask(context, eventAction, "-", "-", 1)).start();				
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * The eventLabel argument fills the label slot; the tag stays "-" and the value is 1.
	 */
	public static void logEventWithCategory(String eventAction, String eventLabel, Context context)
	{
		try
		{
			new Thread(new EventTask(context, eventAction, eventLabel, "-", 1)).start();				
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	public static void logEventWithValue(String eventAction, int value, Context context)
	{
		try
		{
			new Thread(new EventTask(context, eventAction, "-", "-", value)).start();				
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Passes all four event fields through unchanged, in the order action, label, tag, value.
	 */
	public static void logEventDetailed(String eventAction, String eventLabel, String eventTag, int eventValue, Context context)
	{
		try
		{
			new Thread(new EventTask(context, eventAction, eventLabel, eventTag, eventValue)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Returns -1 if TimedEventStore throws. Ids from startTimer begin at 1 and only increase, so
	 * -1 never matches a real timer. The id is returned, so this cannot be deferred to a thread.
	 */
	public static int startTimedEvent(String eventAction, Context context)
	{
		int eventId = -1;
		try
		{
			eventId = TimedEventStore.startTimer(eventAction, "-", "-", 1);
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
		return eventId;
	}
	
	/**
	 * The label and value come from the caller; only the tag is "-".
	 */
	public static int startTimedEventWithCategory(String eventAction, String eventLabel, int eventValue, Context context)
	{
		int eventId = -1;
		try
		{
			eventId = TimedEventStore.startTimer(eventAction, eventLabel, "-", eventValue);
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
		return eventId;
	}
	
	/**
	 * The value comes from the caller; the label and tag are both "-".
	 */
	public static int startTimedEventWithValue(String eventAction, int eventValue, Context context)
	{
		int eventId = -1;
		try
		{
			eventId = TimedEventStore.startTimer(eventAction, "-", "-", eventValue);
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
		return eventId;
	}
	
	public static int startTimedEventDetailed(String eventAction, String eventLabel, String eventTag, int eventValue, Context context)
	{
		int eventId = -1;
		try
		{
			eventId = TimedEventStore.startTimer(eventAction, eventLabel, eventTag, eventValue);
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
		return eventId;
	}
	
	/**
	 * Takes an id returned by one of the startTimedEvent calls and hands it to an EventTask on a
	 * new thread, so this returns before the timed event is recorded.
	 */
	public static void endTimedEvent(int eventId, Context context)
	{
		try
		{
			new Thread(new EventTask(context, eventId)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Names longer than 32 characters keep only their first 32, e.g. a 40-character name loses its
	 * last 8. A null name throws at length() and ends up in the ErrorReportTask branch.
	 */
	public static void trackPageView(String pageName, Context context)
	{
		try
		{
			if (pageName.length() > 32)
				pageName = pageName.substring(0, 32);
			new Thread(new PageViewTask(context, pageName)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	public static void trackLocation(float latitude, float longitude, Context context)
	{
		try
		{
			new Thread(new LocationTask(context, latitude, longitude)).start();
		}
		catch (Exception e)
		{
			new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
		}
	}
	
	/**
	 * Mode 1 (MODE_ONE) selects a LaunchCommand and mode 2 (MODE_TWO) a SendCommand. Any other
	 * value returns without calling ReporterManager, so the current reporter stays. There is no
	 * Context here, so failures can only be logged.
	 */
	public static void setReporter(int mode) 
	{
		try
		{
			BaseCommand commond = null;
			if (mode == 1)
			{
				commond = new LaunchCommand();
			}
			else if(mode == 2)
			{
				commond = new SendCommand();
			}
			else
			{
				return;
			}
			
			ReporterManager.setReporter(commond);
		}
		catch (Exception e)
		{
			Log2.log("GSTracker", e.getMessage());
		}
	}
	
    /**
     * Switches debug mode on or off.
     */
	public static void setDebugMode(boolean isDebug)
	{
		try
		{
		    Config.setDebugMode(isDebug);
		}
		catch (Exception e)
		{
			Log2.log("GSTracker", e.getMessage());
		}
	}
	
    /**
     * Sets the session timeout.
     */
	public static void setSessionTimeout(int timeInMilliseconds)
	{
	    try
        {
            Config.setSessionTimeout(timeInMilliseconds);
        }
        catch (Exception e)
        {
            Log2.log("GSTracker", e.getMessage());
        }
	}
	
    /**
     * Set the upload interval.
     */
	public static void setDispatchInterval(int timeInMilliseconds)
    {
        try
        {
            Config.setDispatchInterval(timeInMilliseconds);
        }
        catch (Exception e)
        {
            Log2.log("GSTracker", e.getMessage());
        }
    }
	
    /**
     * Set upload tracker enabled.
     */
	public static void setUploadEnabled(boolean isValuable , Context context)
	{
	    try
        {
	        // Writes the new value through TrackerStorage first, then clears
	        // Config.uploadEnabledLoaded; a failure in either step is only logged, not reported.
	        TrackerStorage ts = new TrackerStorage(context);
	        ts.setValuable(isValuable);
	        Config.uploadEnabledLoaded = false;
        }
        catch (Exception e)
        {
            Log2.log("GSTracker", e.getMessage());
        }

	}
	
    /**
     * Set upload enable whitelist.
     */
	public static void setWhitelist(ArrayList<String> whitelist)
	{
	    try
        {
	        Config.setWhitelist(whitelist);
        }
        catch (Exception e)
        {
            Log2.log("GSTracker", e.getMessage());
        }
	}
	
	public static void trackUser(Context context)
	{
	    try
	    {
	    	// Returns immediately; the UserTask runs on its own thread.
	    	new Thread(new UserTask(context)).start();
	    }
	    catch(Exception e)
	    {
	        new Thread(new ErrorReportTask(context, e.getLocalizedMessage(), e)).start();
	    }
	}
	
}
