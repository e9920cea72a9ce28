package com.alnonia.mobiledissector.tracking;

import android.content.Context;

/**
 * A tracker stores its own kind of record; startSession hands it to the reporter.
 */
public abstract class BaseTracker
{
	public abstract void startSession(Context context);
}
