/*
 * Builds what a session start needs. collectLaunch fills a LaunchEntity with the install id, the
 * device build, the locale, the carrier, hardware feature flags, a root check and the app's
 * version. collectPayload wraps the commands TrackerStorage still holds under a DeviceCollector
 * header that is marked ended. Each reads through a new TrackerStorage, so an id saved on the
 * first launch is reused by later calls.
 */
package com.alnonia.mobiledissector.agent.collector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alnonia.mobiledissector.entity.CommandArray;
import com.alnonia.mobiledissector.entity.HeaderEntity;
import com.alnonia.mobiledissector.entity.LaunchEntity;
import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds the launch record of a new session, and the payload that closes the previous one.
 */
public class LaunchCollector
{
	/**
	 * Any exception from a setter or from getPackageInfo is logged and stops the filling at that
	 * point, so the entity can carry only the fields set before the failure; the entity itself is
	 * never null.
	 */
	public static LaunchEntity collectLaunch(Context context)
	{
		TrackerStorage storage = new TrackerStorage(context);
		// When the stored id is empty, a fresh generateId value is saved first, so setDeviceId
		// below reads the saved value and later launches reuse it.
		if (storage.getUniqueId().equals(""))
			storage.setUniqueId(CommonUtils.generateId());
		LaunchEntity launch = new LaunchEntity();
		try
		{
			launch.setDeviceId(storage.getUniqueId());
			launch.setDeviceName(Build.DEVICE);
			launch.setManufacturer(Build.MANUFACTURER);
			launch.setModel(Build.MODEL);
			launch.setOsName("Android");
			launch.setReleaseName(Build.VERSION.RELEASE);
			launch.setLanguage(Locale.getDefault().getLanguage());
			// False asks for the standard-time name even while daylight saving is in effect; SHORT
			// gives the abbreviated form.
			launch.setTimezone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
			TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Without a telephony service the carrier is recorded as "-" instead of failing.
			launch.setCarrier(phone == null ? "-" : phone.getNetworkOperatorName());
			PackageManager pm = context.getPackageManager();
			// Each feature check is stored as 1 or 0 rather than as a boolean.
			launch.setGyroscope(pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE) ? 1 : 0);
			launch.setHasAccelerometer(pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER) ? 1 : 0);
			launch.setCompass(pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) ? 1 : 0);
			launch.setGps(pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) ? 1 : 0);
			launch.setCamera(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ? 1 : 0);
			// Rooted is 1 when an su binary exists at either of these two system paths; no other
			// location is checked.
			launch.setRooted(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists() ? 1 : 0);
			// Flags 0 asks for no extra package details. An unknown package throws, and the catch
			// below ends the filling there.
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			launch.setAppCode(String.valueOf(info.versionCode));
			launch.setAppVersion(info.versionName);
			launch.setDate(new Date());
		}
		catch (Exception e)
		{
			Log2.error("GSTracker", e.getMessage());
		}
		return launch;
	}

	/**
	 * The commands still held for the session that is ending, with its header marked ended, or
	 * null when none are held.
	 */
	public static RequestPayload collectPayload(Context context)
	{
		// A null from storage means nothing is held for the ending session, so no header is built
		// and no send number is drawn.
		CommandArray commands = new TrackerStorage(context).getCommandInfo();
		if (commands == null)
			return null;
		// The header comes from DeviceCollector, which calls nextSendSequence, so each payload
		// built here takes a send number.
		HeaderEntity header = DeviceCollector.collectHeader(context);
		try
		{
			// DeviceCollector sets 0; it is overwritten with 1 so this payload is marked as the
			// one that ends the session.
			header.setSessionEnded(1);
		}
		catch (Exception e)
		{
			Log2.error("GSTracker", e.getMessage());
		}
		RequestPayload payload = new RequestPayload();
		payload.setHeader(header);
		payload.setCommands(commands);
		return payload;
	}
}
