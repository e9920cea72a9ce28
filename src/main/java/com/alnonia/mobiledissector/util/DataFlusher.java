package com.alnonia.mobiledissector.util;

import android.content.Context;

import com.alnonia.mobiledissector.command.ReporterManager;

/**
 * Sends what the store holds now, whatever the reporter mode would wait for.
 */
public class DataFlusher
{
	private static final DataFlusher INSTANCE = new DataFlusher();

	public static DataFlusher getInstance()
	{
		return INSTANCE;
	}

	public void flush(Context context)
	{
		TaskLock.lock();
		try
		{
			ReporterManager.getInstance(context).sendPending(context);
		}
		finally
		{
			TaskLock.unlock();
		}
	}
}
