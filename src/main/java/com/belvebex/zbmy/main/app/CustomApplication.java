/*
 * Sets up app-wide state once in onCreate: the static instance and context, the main-thread
 * handler and thread id, the statistics log's key and device id, the sleep-timer choices, and the
 * image loader with its option sets. Every static here, except those with an initial value, is
 * null or 0 until onCreate has run, so code that reads them must run after the application is
 * created.
 */
package com.belvebex.zbmy.main.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.TimingInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ocean.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the app-wide context, which local site this build is for, the image loader
 * with its display options, and the values the statistics log is started with.
 */
public class CustomApplication extends BaseApplication {
	/** Site, app and area of this build: 4 is 北川. */
	public static int siteType = 4;
	/**
	 * appType and areaType carry the same value 4 as siteType in this build.
	 */
	public static int appType = 4;
	public static int areaType = 4;
	public static String appName;

	public static CustomApplication instance;
	public static Context mContext;
	/** The activity in front, for dialogs that need one. */
	public static Context currentContext;

	/**
	 * Set in onCreate to the package name.
	 */
	public static String logAppKey;
	public static String logChannelId = "android";
	/**
	 * Set in onCreate from the device's ANDROID_ID setting.
	 */
	public static String logDeviceId;
	public static String location = "";
	/** Where on the screen the last click was, as the click log sends it. */
	public static String clickLocation = "";

	/** Sleep-timer choices, in minutes. */
	public static List<TimingInfo> timeList = new ArrayList<TimingInfo>();

	public static DisplayImageOptions defaultImageOptions;
	public static DisplayImageOptions contentImageOptions;
	public static DisplayImageOptions thumbImageOptions;
	public static DisplayImageOptions bannerImageOptions;
	public static DisplayImageOptions awardImageOptions;
	public static DisplayImageOptions avatarImageOptions;
	public static ImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener();

	/**
	 * Both are set in onCreate, and until then getMainHandler returns null and getMainThreadId
	 * returns 0.
	 */
	private static Handler mainHandler;
	private static int mainThreadId;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mContext = getApplicationContext();
		mainHandler = new Handler(Looper.getMainLooper());
		// onCreate runs on the main thread, so this thread id is the main thread's.
		mainThreadId = Process.myTid();
		appName = getString(R.string.app_name);
		logAppKey = getPackageName();
		logDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// The five choices are appended in this order, so index 0 is 10 minutes and index 4 is 90
		// minutes.
		for (int minutes : new int[] { 10, 20, 30, 60, 90 }) {
			TimingInfo timing = new TimingInfo();
			timing.setTime(minutes);
			timeList.add(timing);
		}
		// The loader must be initialised before any displayImage call; the option sets below only
		// configure display.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		defaultImageOptions = imageOptions().build();
		contentImageOptions = imageOptions().build();
		thumbImageOptions = imageOptions().build();
		bannerImageOptions = imageOptions().build();
		awardImageOptions = imageOptions().build();
		// Only the avatar options differ, using a RoundedBitmapDisplayer with radius 90; the other
		// five sets are identical memory-and-disk cached options.
		avatarImageOptions = imageOptions().displayer(new RoundedBitmapDisplayer(90)).build();
	}

	private static DisplayImageOptions.Builder imageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
	}

	public static CustomApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return mContext;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}

	/**
	 * Returns the library's singleton, the same instance that onCreate initialised.
	 */
	public ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}
}
