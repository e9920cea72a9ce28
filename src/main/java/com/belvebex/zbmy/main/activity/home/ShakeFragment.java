/*
 * Runs the shake-to-win tab. initData fetches the channels through TvFmTask. onResume creates the
 * shake detector and sets sessionReady; onPause unregisters it and releases both media players. A
 * shake goes through sendShakeRequest: it sets shakeBusy, plays the shake sound, shows the
 * progress dialog and posts ShakeRunnable one second later. ShakeInfoCallBack takes the answer and
 * shows either the prize or the no-match dialog. Closing either dialog posts ShakeRefreshRunnable
 * through the shared handler.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.ShakeDetector;
import com.belvebex.zbmy.main.activity.ShakeSound;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.belvebex.zbmy.main.task.TvFmTask;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTvFm;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButtonIcon;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 摇一摇 tab: pick a TV channel or a radio station (its entry sound plays), then shake the device to
 * take part: the shake sound, the wait, then the prize (added to the count) or the empty answer.
 */
public class ShakeFragment extends BaseFragment {
	String label = "摇一摇";
	/**
	 * Created in onCreateView before initViews. Every dialog listener posts to it.
	 */
	ShakeHandler handler;
	/**
	 * Exists only from the first onResume; onPause and startShake call it without a null check.
	 */
	ShakeDetector shakeDetector;
	/**
	 * Set by TvSoundCallBack. playSound reads its soundEnterList, so it needs a channel's sounds
	 * to have arrived first.
	 */
	TvSoundInfo config;
	TvInfo selectedChannel;
	String channelId;
	PopupWindowTvFm channelDialog;
	ProgressDialog progressDialog;
	AlertDialog dialog;
	PopupWindowTwoButtonIcon prizePopup;
	TextView channelView;
	TextView countView;
	/**
	 * Holds the shake sound. soundPlayer holds the entry or no-match sound. Each is released
	 * before it is replaced, so at most one of each plays.
	 */
	MediaPlayer musicPlayer;
	MediaPlayer soundPlayer;
	boolean canShake = true;
	/**
	 * True from sendShakeRequest until startShake clears it.
	 */
	boolean shakeBusy;
	boolean soundPlaying;
	/**
	 * True only between onResume and onPause. startShake re-arms the detector only while it is
	 * true.
	 */
	boolean sessionReady;
	String prizeText = "";
	long totalCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frg_shake, container, false);
		activity = (MainActivity) getActivity();
		context = getActivity();
		handler = new ShakeHandler(this, this);
		initViews(rootView);
		initData();
		return rootView;
	}

	@Override
	void initViews(View bodyView) {
		initHeadView(bodyView);
		header.headTitleTv.setText(label);
		header.headRightTv.setText("规则");
		header.headRightTv.setVisibility(View.VISIBLE);
		header.headRightTv.setOnClickListener(new ShakeRulesClickListener(this));
		channelView = (TextView) bodyView.findViewById(R.id.shake_channel_tv);
		channelView.setOnClickListener(new ShakeChannelPickListener(this));
		countView = (TextView) bodyView.findViewById(R.id.shake_count_tv);
		// Not cancelable, so back cannot close it. Only resetShake or the answer callbacks dismiss
		// it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在摇奖...");
		progressDialog.setCancelable(false);
	}

	@Override
	void initData() {
		new TvFmTask(new ShakeTvFmCallBack(this)).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		shakeDetector = new ShakeDetector(context);
		shakeDetector.setOnShakeListener(new ShakeStartListener(this));
		sessionReady = true;
	}

	@Override
	public void onPause() {
		sessionReady = false;
		shakeDetector.unregister();
		ShakeSound.release(musicPlayer);
		ShakeSound.release(soundPlayer);
		// Nulled after release so later release and play calls start from nothing. soundPlaying is
		// cleared because no player is left.
		musicPlayer = soundPlayer = null;
		soundPlaying = false;
		super.onPause();
	}

	void showChannelChooser() {
		// Built on first use and reused after that.
		if (channelDialog == null) {
			channelDialog = new PopupWindowTvFm(activity, new ChannelClickListener(this));
		}
		channelDialog.showAtLocation(channelView, Gravity.BOTTOM, 0, 0);
	}

	void updateChannelView() {
		// The short name and the full name are joined with no separator. selectedChannel must
		// already be set.
		channelView.setText(selectedChannel.getFc_short() + selectedChannel.getFc_name());
	}

	/** The shake sound, then the wait for the channel's answer. */
	void sendShakeRequest() {
		shakeBusy = true;
		ShakeSound.release(musicPlayer);
		musicPlayer = ShakeSound.play(context, R.raw.shake, new ShakeMusicEndListener(this));
		// Stays false when play returned no player.
		soundPlaying = musicPlayer != null;
		progressDialog.show();
		// The request waits one second after the shake sound starts.
		handler.postDelayed(new ShakeRunnable(this), 1000);
	}

	/** Shakes count again. */
	void startShake() {
		shakeBusy = false;
		if (sessionReady) {
			// Unregistering first keeps the detector from being registered twice.
			shakeDetector.unregister();
			shakeDetector.register();
		}
	}

	void resetShake() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		startShake();
	}

	void clearSelection() {
		// Closes an open alert dialog. Both showDialog overloads call this before opening their
		// own.
		prizeText = "";
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	String pickSoundId(String nowId, ArrayList<TvSound> sounds) {
		TvSound sound = ShakeSound.find(nowId, sounds);
		// Null when no sound in the list matches nowId.
		return sound == null ? null : sound.id;
	}

	void playSound(String soundId) {
		TvSound sound = ShakeSound.find(soundId, config.soundEnterList);
		ShakeSound.release(soundPlayer);
		// With no match, soundPlayer becomes null and soundPlaying false.
		soundPlayer = sound == null ? null : ShakeSound.play(sound.url, new ShakeSoundEndListener(this));
		soundPlaying = soundPlayer != null;
	}

	void playRawSound(int resId) {
		ShakeSound.release(soundPlayer);
		soundPlayer = ShakeSound.play(context, resId, new ShakeSoundEndListener(this));
		soundPlaying = soundPlayer != null;
	}

	void showDialog(CharSequence message, String ok) {
		clearSelection();
		// Not cancelable, so only the button closes it. Its listener also re-arms shaking.
		dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, new ShakeDialogListener(this)).show();
	}

	/** The prize, in the two-button box with its icon. */
	void showDialog(Spanned message, String ok, String other) {
		clearSelection();
		prizePopup = new PopupWindowTwoButtonIcon(activity, new ShakeDialogListener(this));
		prizePopup.initData(message, ok, other);
		prizePopup.showAtLocation(channelView, Gravity.CENTER, 0, 0);
	}

	/** The answer of a shake: a prize, or none. */
	class ShakeInfoCallBack implements NetCallBack {
		final ShakeFragment fragment = ShakeFragment.this;

		@Override
		public void onSuccess(Object... params) {
			// Empty params give a null result. A null result, or a num of 0 or less, takes the
			// no-prize branch.
			ShakeResult result = ObjTool.isNotNull(params) ? (ShakeResult) params[0] : null;
			if (result != null && result.num > 0) {
				new ShakeWinRunnable(this, result).run();
			} else {
				progressDialog.dismiss();
				playRawSound(R.raw.nomatch);
				showDialog("很遗憾，什么也没摇到，再试试吧！", "继续摇奖");
			}
		}

		@Override
		public void onError(Object... params) {
			progressDialog.dismiss();
			// String.valueOf turns even a null error into text.
			showDialog(String.valueOf(params[0]), "确定");
		}
	}

	/** The chosen channel's sounds: its entry sound is fetched and played. */
	class TvSoundCallBack implements NetCallBack {
		final ShakeFragment fragment = ShakeFragment.this;

		@Override
		public void onSuccess(Object... params) {
			config = (TvSoundInfo) params[0];
			// The entry sound is the one in soundEnterList whose id matches soundEnterNowId.
			TvSound sound = ShakeSound.find(config.soundEnterNowId, config.soundEnterList);
			if (sound != null) {
				new ShakeSound(sound.url, new ShakeTaskListener(this)).start();
			} else {
				// Both a missing entry sound and a failed request send message 2, so they end the
				// same way.
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void onError(Object... params) {
			handler.sendEmptyMessage(2);
		}
	}
}
