// Stand-in for the Vitamio video view (a renderer that can't be had here): it hands the path it is
// given to the MediaPlayer stand-in, passes on its prepared, completion and error reports (those of
// the current path only), starts once prepared when asked to play, and draws nothing.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * A plain View with no surface, whereas Vitamio's VideoView is a SurfaceView that the player
 * renders into.
 */
public class VideoView extends View {
	private MediaPlayer player;
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnCompletionListener onCompletion;
	private MediaPlayer.OnErrorListener onError;
	private boolean startWhenPrepared;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri) {
		stopPlayback();
		final MediaPlayer mp = new MediaPlayer(getContext());
		player = mp;
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer p) {
				if (p != player) {
					return;
				}
				if (onPrepared != null) {
					onPrepared.onPrepared(p);
				}
				if (startWhenPrepared) {
					p.start();
				}
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				if (p != player) {
					return;
				}
				startWhenPrepared = false;
				if (onCompletion != null) {
					onCompletion.onCompletion(p);
				}
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer p, int what, int extra) {
				if (p != player) {
					return true;
				}
				startWhenPrepared = false;
				return onError != null && onError.onError(p, what, extra);
			}
		});
		try {
			mp.setDataSource(getContext(), uri);
			mp.prepareAsync();
		} catch (java.io.IOException e) {
			if (onError != null) {
				onError.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	public void start() {
		startWhenPrepared = true;
		if (player != null) {
			player.start();
		}
	}

	public void pause() {
		startWhenPrepared = false;
		if (player != null) {
			player.pause();
		}
	}

	public void stopPlayback() {
		startWhenPrepared = false;
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public long getDuration() {
		return player == null ? -1 : player.getDuration();
	}

	public long getCurrentPosition() {
		return player == null ? 0 : player.getCurrentPosition();
	}

	public void seekTo(long msec) {
		if (player != null) {
			player.seekTo(msec);
		}
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletion = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onError = l;
	}
}
