package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.media.MediaPlayer;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.TvSound;
import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;
import com.ocean.security.MD5Tool;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A shake sound: downloads it to the audio folder (under the MD5 of its URL) on its own thread and
 * tells its listener how it went; plays the downloaded or bundled sounds of the shake screens.
 */
public class ShakeSound implements ITask, Runnable {
	final String url;
	final ITaskListener<ITask> listener;

	public ShakeSound(String url, ITaskListener<ITask> listener) {
		this.url = url;
		this.listener = listener;
	}

	public static File file(String url) {
		return new File(AppConstants.audioDir + MD5Tool.md5(url) + ".mp3");
	}

	/** The entry of the list with that id, or null. */
	public static TvSound find(String id, List<TvSound> sounds) {
		if (id != null && sounds != null) {
			for (TvSound sound : sounds) {
				if (sound != null && id.equals(sound.id)) {
					return sound;
				}
			}
		}
		return null;
	}

	public void start() {
		listener.onStarted(this, null);
		new Thread(this).start();
	}

	@Override
	public void run() {
		File file = file(url);
		try {
			if (!FileTool.isSDExist()) {
				throw new IOException("no SD card");
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() >= 400) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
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
			LogUtils.e("ShakeSound " + url + ": " + e.getMessage());
			file.delete();
			listener.onFail(this, new Object[] { e.getMessage() });
		}
	}

	/** Plays a bundled sound; null when it can't be played. */
	public static MediaPlayer play(Context context, int resId, MediaPlayer.OnCompletionListener end) {
		MediaPlayer player = MediaPlayer.create(context, resId);
		if (player != null) {
			player.setOnCompletionListener(end);
			player.start();
		}
		return player;
	}

	/** Plays the downloaded sound of that URL; null when it can't be played. */
	public static MediaPlayer play(String url, MediaPlayer.OnCompletionListener end) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(file(url).getPath());
			player.prepare();
			player.setOnCompletionListener(end);
			player.start();
			return player;
		} catch (Exception e) {
			LogUtils.e("ShakeSound " + url + ": " + e.getMessage());
			player.release();
			return null;
		}
	}

	public static void release(MediaPlayer player) {
		if (player != null) {
			player.release();
		}
	}
}
