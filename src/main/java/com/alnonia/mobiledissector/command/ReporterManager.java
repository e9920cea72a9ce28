package com.alnonia.mobiledissector.command;

import android.content.Context;

/**
 * Holds the reporter that the trackers hand their commands to. LaunchCommand (Tracker.MODE_ONE)
 * until setReporter picks another.
 */
public class ReporterManager
{
	private static BaseCommand reporter = new LaunchCommand();

	public static synchronized void setReporter(BaseCommand command)
	{
		reporter = command;
	}

	public static synchronized BaseCommand getInstance(Context context)
	{
		return reporter;
	}
}
