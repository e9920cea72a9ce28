/*
 * Tracks the offset between the server and device clocks in seconds, cached in the static timeDiff
 * and persisted under time_diff. DEFAULT_DIFF marks the cache as unloaded: getTimeDiff reads the
 * stored value while the cache still holds that marker. getServerTime adds the offset to the
 * device clock.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.LogUtils;

public class ServerTimeStore {
	public static long timeDiff ;
    public static final  long DEFAULT_DIFF = 10000000;
    public static String prefsName = "TIME_DIFF_STR";//标识
	
	static {
		timeDiff = DEFAULT_DIFF;
	}

	public static long getTimeDiff()
	{
		if (timeDiff == DEFAULT_DIFF)
		{
			loadTimeDiff();
		}
		return timeDiff;
	}

	public static long getServerTime()
	{
		// The offset is multiplied by 1000 to match currentTimeMillis. Example: an offset of 30
		// adds 30000 ms.
		return System.currentTimeMillis() + getTimeDiff() * 1000;
	}

	public static void loadTimeDiff()
	{
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		// With nothing stored, the offset becomes 0, which also stops further reloads.
		long tmptimeDiff = sp.getLong("time_diff", 0);
		timeDiff = tmptimeDiff;
	}
	

	/**
	 * Stores the diff and caches it, so that signatures made from now on use it.
	 */
	public static void saveTimeDiff2(long diff){
		timeDiff = diff;
		try
        {
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
            Editor editor = sp.edit();
            editor.putLong("time_diff", diff);
            editor.commit();
		}catch(Exception e)
        {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(),e.getMessage());
            LogUtils.e("SpServerTimeUtil:saveTimeDiff()"+e.getMessage());
		}
	}
}
