/*
 * Runnable that sends one message and throwable to ExceptionReporter under the "ERROR" tag, on
 * whatever thread runs it; Tracker starts one whenever scheduling another task fails.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.util.Log2;

public class ErrorReportTask implements Runnable
{
	private Context context;
	private String message;
	private Throwable throwable;
	
	public ErrorReportTask(Context context, String message, Throwable e)
	{
		this.context = context;
		this.message = message;
		this.throwable = e;
	}
	
	/**
	 * A failure while reporting is only logged, so it never starts another report.
	 */
	public void run() 
    {
        try
        {
            report(message, throwable, context); 
        }
        catch (Exception e) 
        {
            Log2.log("GSTracker", e.getLocalizedMessage());
        }
    }
	
	private void report(String msg, Throwable e, Context context)
	{
		ExceptionReporter reporter = new ExceptionReporter(context);
		reporter.reportException(msg, "ERROR", e, context);
	}
}
