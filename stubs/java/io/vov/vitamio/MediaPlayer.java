// Stand-in for the Vitamio player (a device and renderer that can't be had here): it opens the
// URL it is given, reports prepared, completion and errors as a player does, and plays nothing.
package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayer {
	public static final int MEDIA_ERROR_UNKNOWN = 1;

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable completion = new Runnable() {
		public void run() {
			playing = false;
			position = duration;
			if (onCompletion != null) {
				onCompletion.onCompletion(MediaPlayer.this);
			}
		}
	};
	private OnPreparedListener onPrepared;
	private OnCompletionListener onCompletion;
	private OnErrorListener onError;
	private String source;
	private boolean prepared;
	private boolean playing;
	/** In milliseconds; 0 for a live stream, which never completes. */
	private long duration;
	private long position;
	private long startedAt;

	public MediaPlayer(Context context) {
	}

	public void setDataSource(String path) throws java.io.IOException {
		source = path;
	}

	public void setDataSource(Context context, Uri uri) throws java.io.IOException {
		source = uri == null ? null : uri.toString();
	}

	/** The stream answers with its length in milliseconds in the header X-Content-Duration. */
	public void prepare() throws java.io.IOException {
		// Only sources beginning with http are accepted here, and one plain request decides
		// success; Vitamio itself also opens local files and other stream protocols.
		if (source == null || !source.startsWith("http")) {
			throw new java.io.IOException("unsupported source: " + source);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
		try {
			if (conn.getResponseCode() != 200) {
				throw new java.io.IOException("stream answered " + conn.getResponseCode());
			}
			duration = conn.getHeaderFieldLong("X-Content-Duration", 0);
		} finally {
			conn.disconnect();
		}
		prepared = true;
		position = 0;
	}

	public void prepareAsync() {
		new Thread(new Runnable() {
			public void run() {
				try {
					prepare();
					handler.post(new Runnable() {
						public void run() {
							if (onPrepared != null) {
								onPrepared.onPrepared(MediaPlayer.this);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							if (onError == null || !onError.onError(MediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0)) {
								if (onCompletion != null) {
									onCompletion.onCompletion(MediaPlayer.this);
								}
							}
						}
					});
				}
			}
		}).start();
	}

	public void start() {
		if (!prepared || playing) {
			return;
		}
		playing = true;
		startedAt = System.currentTimeMillis() - position;
		if (duration > 0) {
			handler.postDelayed(completion, duration - position);
		}
	}

	public void pause() {
		if (playing) {
			position = getCurrentPosition();
			playing = false;
			handler.removeCallbacks(completion);
		}
	}

	public void stop() {
		pause();
		prepared = false;
	}

	public void reset() {
		stop();
		source = null;
		duration = 0;
		position = 0;
	}

	public void release() {
		reset();
	}

	public void seekTo(long msec) {
		boolean wasPlaying = playing;
		pause();
		position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
		if (wasPlaying) {
			start();
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	public long getDuration() {
		return duration;
	}

	public long getCurrentPosition() {
		return playing ? System.currentTimeMillis() - startedAt : position;
	}

	/**
	 * These are fixed sizes once prepared, whatever the stream holds; Vitamio reports the decoded
	 * video's own width and height.
	 */
	public int getVideoWidth() {
		return prepared ? 640 : 0;
	}

	public int getVideoHeight() {
		return prepared ? 360 : 0;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		onPrepared = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletion = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		onError = listener;
	}

	/**
	 * This is empty in this stub, so nothing keeps the screen on during playback; Vitamio keeps it
	 * on while playing when asked.
	 */
	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setBufferSize(long bufSize) {
	}
}
