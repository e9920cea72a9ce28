package com.belvebex.zbmy.main.upgrade.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK (extras apkUrl, saveFileName, titleStr, iconId) into the app's download folder,
 * showing its progress in a notification, then opens the installer on it. Starting it begins the
 * download; so does the binder's startDownload.
 */
public class DownloadService extends Service {
	public static final String CHANNEL_ID = "download";
	private static final int NOTIFICATION_ID = 1;

	public class DownloadBinder extends Binder {
		public void startDownload() {
			DownloadService.this.startDownload();
		}

		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	private final DownloadBinder binder = new DownloadBinder();
	private final Handler handler = new Handler(Looper.getMainLooper());
	String apkUrl;
	String saveFileName;
	String titleStr;
	int iconId;
	boolean downloading = false;
	/** Percent done, as the notification shows it. */
	int progress = 0;
	File apkFile;

	/**
	 * The apk's Uri for the installer: from Android 7 on a file Uri may not leave the app, so the
	 * installer reads it through the FileProvider.
	 */
	public static Uri installerUri(Context context, File apk) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// channels came with Android 8; before it the builder takes none
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
					.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		readExtras(intent);
		// a started service downloads at once, for the connections that only take the service
		startDownload();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		readExtras(intent);
		return binder;
	}

	private void readExtras(Intent intent) {
		if (intent != null && intent.hasExtra("apkUrl")) {
			apkUrl = intent.getStringExtra("apkUrl");
			saveFileName = intent.getStringExtra("saveFileName");
			titleStr = intent.getStringExtra("titleStr");
			iconId = intent.getIntExtra("iconId", android.R.drawable.stat_sys_download);
		}
	}

	/** One download at a time; a second call while one runs does nothing. */
	synchronized void startDownload() {
		if (downloading || apkUrl == null) {
			return;
		}
		downloading = true;
		String name = saveFileName.endsWith(".apk") ? saveFileName : saveFileName + ".apk";
		apkFile = new File(AppConstants.ROOT_PATH + "/download/", name);
		new Thread(new Runnable() {
			public void run() {
				final boolean done = download();
				handler.post(new Runnable() {
					public void run() {
						finish(done);
					}
				});
			}
		}).start();
	}

	private boolean download() {
		try {
			apkFile.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
			int total = conn.getContentLength();
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
				byte[] buffer = new byte[8192];
				int read;
				long sum = 0;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					sum += read;
					final int percent = total > 0 ? (int) (sum * 100 / total) : 0;
					if (percent != progress) {
						handler.post(new Runnable() {
							public void run() {
								notifyProgress(percent);
							}
						});
					}
				}
			}
			return true;
		} catch (Exception e) {
			LogUtils.e("DownloadService:" + e.getMessage());
			apkFile.delete();
			return false;
		}
	}

	void notifyProgress(int percent) {
		progress = percent;
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this))
				.setSmallIcon(iconId)
				.setContentTitle(titleStr)
				.setContentText("正在下载 " + percent + "%")
				.setProgress(100, percent, false)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}

	private void finish(boolean done) {
		downloading = false;
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		if (done) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(installerUri(this, apkFile), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(install);
		} else {
			AppTool.tsMsg(this, "下载失败");
		}
		stopSelf();
	}
}
