/*
 * Error tracker in which startSession runs the ERROR command through ReporterManager, endSession
 * flushes data via the DataFlusher singleton, and logException turns a throwable into an
 * ErrorEntity written to TrackerStorage. Storing and sending are separate steps, and logException
 * only stores.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.entity.ErrorEntity;
import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.report.ExceptionReporter;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.DataFlusher;

import org.json.JSONException;

public class ErrorTracker extends BaseTracker 
{
	
	public void endSession(Context context)
	{
		DataFlusher.getInstance().flush(context);
	}
	
	@Override
	public void startSession(Context context)
	{
			ReporterManager.getInstance(context).execute(CommandType.ERROR, context);
	}
	
	public void logException(String message, Throwable exception, int exceptionCode, Context context)
	{
		// The exception must be non-null, since its stack trace is read before the try block.
		StackTraceElement[] traces = exception.getStackTrace();
		String lineSeperator = System.getProperty("line.separator");
		StringBuilder stackTrace = new StringBuilder();
		// Builds a tab-separated table: one header row, then one row per frame, e.g.
		// "Foo.java\tFoo\trun\t\t42\t" followed by the line separator; the double tab after the
		// method name matches the header.
		stackTrace.append("FileName\tClassName\tMethodName\t\tLineNumber" + lineSeperator);
		for (int i = 0; i < traces.length; i++)
		{
			stackTrace.append(traces[i].getFileName() + "\t");
			stackTrace.append(traces[i].getClassName() + "\t");
			stackTrace.append(traces[i].getMethodName() + "\t\t");
			stackTrace.append(traces[i].getLineNumber() + "\t");
			stackTrace.append(lineSeperator);
		}
		
		ErrorEntity errorEntity = new ErrorEntity();
		try {
			errorEntity.setErrorName(exception.getClass().getName());
			errorEntity.setErrorMessage(message);
			errorEntity.setStackTrace(stackTrace.toString());
			errorEntity.setErrorCode(exceptionCode);
			TrackerStorage storage = new TrackerStorage(context);
			storage.addRecordData(errorEntity);
		} catch (JSONException e) {
			ExceptionReporter reporter = new ExceptionReporter(context);
			reporter.reportException(e.getLocalizedMessage(), "ERROR", e, context);
		}
	}
}
