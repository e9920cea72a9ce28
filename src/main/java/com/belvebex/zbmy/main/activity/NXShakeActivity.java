/*
 * onCreate fetches the channel list, and onResume builds a fresh ShakeDetector each time the
 * screen comes back; onPause unregisters it and releases both players. startShake plays the shake
 * sound, rocks shakeView and shows the loading dialog, then after one second hands over to
 * ShakeStartRunnable. The answer arrives in ShakeTaskListener, which either runs
 * ShakeResultRunnable or plays the no-match sound and shows a tip. isActive, isShaking and
 * isSoundPlaying are the flags these steps share, and musicPlayer and soundPlayer are each
 * released before being replaced.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.belvebex.zbmy.main.task.TvFmTask;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowLists;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTvFm;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButtonIcon;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.ArrayList;

/**
 * 摇橙乐: pick a TV channel or a radio station, shake the device to take part (the shake sound and
 * animation, the wait, the prize or the empty answer); the 更多 list holds the merchants' sign-up
 * and the introduction.
 */
public class NXShakeActivity extends BaseActivity {
	OnClickInfo clickEvent = new OnClickInfo();
	ShakeHandler handler;
	ShakeDetector shakeDetector;
	TvSoundInfo soundInfo;
	TvInfo currentChannel;
	String channelId;
	PopupWindowTvFm channelPopup;
	PopupWindowLists morePopup;
	ProgressDialog loadingDialog;
	AlertDialog dialog;
	PopupWindowTwoButtonIcon prizePopup;
	TextView channelText;
	TextView countText;
	View shakeView;
	MediaPlayer musicPlayer;
	MediaPlayer soundPlayer;
	boolean canShake = true;
	boolean isShaking;
	/**
	 * Set from whether the last play call returned a player, and cleared on pause.
	 */
	boolean isSoundPlaying;
	/**
	 * True only between onResume and onPause; resumeShakeDetector checks it so a paused screen
	 * does not get its detector registered again.
	 */
	boolean isActive;
	String prizeText = "";
	long totalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frg_shake);
		pageName = "摇橙乐";
		mLabel = "摇橙乐";
		handler = new ShakeHandler(this, this);
		initViews();
		initListeners();
		new TvFmTask(new ShakeTvFmCallback(this)).execute();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		header.headRightTv.setText("更多");
		header.headRightTv.setVisibility(View.VISIBLE);
		channelText = (TextView) findViewById(R.id.shake_channel_tv);
		countText = (TextView) findViewById(R.id.shake_count_tv);
		shakeView = findViewById(R.id.shake_img);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在摇奖...");
		loadingDialog.setCancelable(false);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headRightTv.setOnClickListener(new ShakeMoreClickListener(this));
		channelText.setOnClickListener(new ShakeButtonListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
		// A new detector is created on every resume; onPause unregisters the current one before
		// the next one replaces it.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setOnShakeListener(new ShakeCheckListener(this));
	}

	@Override
	protected void onPause() {
		isActive = false;
		shakeDetector.unregister();
		ShakeSound.release(musicPlayer);
		ShakeSound.release(soundPlayer);
		// Both fields are cleared so they no longer refer to players that were just released.
		musicPlayer = soundPlayer = null;
		isSoundPlaying = false;
		super.onPause();
	}

	void showChannelChooser() {
		if (channelPopup == null) {
			channelPopup = new PopupWindowTvFm(this, new ChannelChooseListener(this));
		}
		channelPopup.showAtLocation(channelText, Gravity.BOTTOM, 0, 0);
	}

	void showMore() {
		if (morePopup == null) {
			morePopup = new PopupWindowLists(this, new String[] { "商家加入", "活动介绍" }, new ShakePopupItemListener(this));
		}
		morePopup.showAsDropDown(header.headRightTv);
	}

	void showIntroduction() {
		Bundle bundle = new Bundle();
		bundle.putString("catID", "142");
		bundle.putString("title", "活动介绍");
		bundle.putString("mLabel", mLabel);
		TranTool.toAct(context, TxtImgNewActivity.class, bundle);
	}

	void updateChannelView() {
		// currentChannel must already be chosen, or this throws; the short name and the full name
		// are joined with no space, so CCTV and 新闻 give CCTV新闻.
		channelText.setText(currentChannel.getFc_short() + currentChannel.getFc_name());
	}

	/** The shake sound and animation, then the wait for the channel's answer. */
	void startShake() {
		isShaking = true;
		// The previous shake player is released before the field is overwritten, so a repeated
		// shake does not leave it behind.
		ShakeSound.release(musicPlayer);
		musicPlayer = ShakeSound.play(this, R.raw.shake, new ShakeMusicCompletionListener(this));
		isSoundPlaying = musicPlayer != null;
		// Rocks the view from -15 to 15 degrees about its centre, 200 ms per sweep and back again,
		// until stopShakeAnimation clears it.
		RotateAnimation animation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		shakeView.startAnimation(animation);
		loadingDialog.show();
		// The request waits one second, so the sound and animation start before the answer can
		// arrive.
		handler.postDelayed(new ShakeStartRunnable(this), 1000);
	}

	void resetShake() {
		// Dismissing only a dialog that is showing lets resetShake be called whether or not a
		// shake is in progress.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		handler.post(new ShakeResetRunnable(this));
	}

	void stopShakeAnimation() {
		shakeView.clearAnimation();
	}

	void resumeShakeDetector() {
		isShaking = false;
		// Re-registration happens only while active, with an unregister first; a paused screen
		// waits for onResume to make a new detector.
		if (isActive) {
			shakeDetector.unregister();
			shakeDetector.register();
		}
	}

	String getSoundUrl(String nowId, ArrayList<TvSound> sounds) {
		TvSound sound = ShakeSound.find(nowId, sounds);
		// Returns null when no sound in the list matches nowId; the channel listener checks for
		// null before downloading.
		return sound == null ? null : sound.url;
	}

	void playSoundUrl(String url) {
		ShakeSound.release(soundPlayer);
		soundPlayer = ShakeSound.play(url, new ShakeSoundCompletionListener(this));
		isSoundPlaying = soundPlayer != null;
	}

	void playRawSound(int resId) {
		ShakeSound.release(soundPlayer);
		soundPlayer = ShakeSound.play(this, resId, new ShakeSoundCompletionListener(this));
		isSoundPlaying = soundPlayer != null;
	}

	void showTipDialog(CharSequence message, String ok) {
		// Only one tip dialog is kept.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, new ShakeDialogClickListener(this)).show();
	}

	/** The prize, in the two-button box with its icon. */
	void showResultDialog(Spanned message, String ok, String other) {
		// A new popup is built for each prize, replacing the reference to the previous one.
		prizePopup = new PopupWindowTwoButtonIcon(this, new ShakeDialogClickListener(this));
		prizePopup.initData(message, ok, other);
		prizePopup.showAtLocation(shakeView, Gravity.CENTER, 0, 0);
	}

	/** The answer of a shake: a prize, or none. */
	class ShakeTaskListener implements NetCallBack {
		final NXShakeActivity activity = NXShakeActivity.this;

		@Override
		public void onSuccess(Object... params) {
			ShakeResult result = ObjTool.isNotNull(params) ? (ShakeResult) params[0] : null;
			// A null result, or one whose num is 0 or less, takes the no-prize path; a num of 1 or
			// more goes to ShakeResultRunnable.
			if (result != null && result.num > 0) {
				// run is called directly, so the prize is handled on this callback's thread rather
				// than posted.
				new ShakeResultRunnable(this, result).run();
			} else {
				loadingDialog.dismiss();
				playRawSound(R.raw.nomatch);
				showTipDialog("很遗憾，什么也没摇到，再试试吧！", "继续摇奖");
			}
		}

		@Override
		public void onError(Object... params) {
			loadingDialog.dismiss();
			showTipDialog(String.valueOf(params[0]), "确定");
		}
	}

	/** The chosen channel's sounds: its entry sound is fetched and played. */
	class ChannelTaskListener implements NetCallBack {
		final NXShakeActivity activity = NXShakeActivity.this;

		@Override
		public void onSuccess(Object... params) {
			soundInfo = (TvSoundInfo) params[0];
			String url = getSoundUrl(soundInfo.soundEnterNowId, soundInfo.soundEnterList);
			if (url != null) {
				new ShakeSound(url, new SoundDownloadListener(this)).start();
			} else {
				// Both this case and a failed request send message 2 to the handler instead of
				// starting a download.
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void onError(Object... params) {
			handler.sendEmptyMessage(2);
		}
	}
}
