/*
 * Downloads a picture on a new thread and writes it to external storage at imageDir plus the MD5
 * of the URL plus the URL's image suffix, so one URL maps to one file. start reports onStarted on
 * the calling thread before the thread begins; onSuccess with the file path or onFail with the
 * message then arrives on the worker thread.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Environment;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;
import com.ocean.security.MD5Tool;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.StringTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a picture to the device's picture folder (imageDir on the SD card) on its own thread, under
 * the MD5 of its URL and the picture's suffix, and tells its listener how it went.
 */
class ImageSaveTask implements ITask, Runnable {
	final String url;
	final ITaskListener<ITask> listener;

	ImageSaveTask(String url, ITaskListener<ITask> listener) {
		this.url = url;
		this.listener = listener;
	}

	/**
	 * Static, so the path of a saved picture can be found from its URL without a task.
	 */
	static File file(String url) {
		return new File(Environment.getExternalStorageDirectory() + AppConstants.imageDir + MD5Tool.md5(url) + StringTool.getImageSuffix(url));
	}

	void start() {
		listener.onStarted(this, null);
		new Thread(this).start();
	}

	@Override
	public void run() {
		File file = file(url);
		try {
			// A missing SD card counts as a failure like any other IO error.
			if (!FileTool.isSDExist()) {
				throw new IOException("no SD card");
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Codes from 400 up fail; lower codes have their body written to the file.
				if (conn.getResponseCode() >= 400) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				// Creates the picture folder when needed; if that fails, opening the output stream
				// throws.
				file.getParentFile().mkdirs();
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				}
			} finally {
				conn.disconnect();
			}
			listener.onSuccess(this, new Object[] { file.getPath() });
		} catch (IOException e) {
			LogUtils.e("ImageSaveTask " + url + ": " + e.getMessage());
			// Removes a partly written file, so a failed download leaves no file at that path.
			file.delete();
			listener.onFail(this, new Object[] { e.getMessage() });
		}
	}
}
