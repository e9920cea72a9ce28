/*
 * Runs a room's shake-for-a-prize screen. onCreate reads the roomId extra, shows the loading
 * dialog and fetches the room with RoomInfoTask; ImageSaver takes the reply, shows the room name,
 * starts the start sound, and then asks for the password or shows the cost of a shake. onResume
 * makes a ShakeDetector, and onPause unregisters it and frees both media players. A shake runs
 * through startShake and later resetShake. Every dialog goes through show, so at most one stays
 * open.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.RoomInfo;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.task.RoomInfoTask;
import com.belvebex.zbmy.main.task.RoomPasswordTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 现场摇: the shake of a room (extra roomId). The room's start sound plays; a room with a password
 * asks it first, a paying room tells what each shake costs; then each shake (the music, the wait)
 * joins the room's draw and shows the prize or the empty answer.
 */
public class NXXCYShakeActivity extends BaseActivity {
	XCYShakeHandler handler;
	/**
	 * Both fields hold the same XCYShakeHandler, so messages sent on either reach one handler.
	 */
	XCYShakeHandler downloadHandler;
	ShakeDetector shakeDetector;
	/**
	 * shakeConfig and soundInfo are set to one RoomInfo in ImageSaver.onSuccess and stay null
	 * until the room has loaded.
	 */
	RoomInfo shakeConfig;
	RoomInfo soundInfo;
	/**
	 * The room id from the roomId extra, sent with both the room query and the password check.
	 */
	String actId;
	/**
	 * The password last typed in the verify dialog, stored by CodeVerifier.
	 */
	String actType;
	ProgressDialog loadingDialog;
	AlertDialog dialog;
	EditText verifyInput;
	TextView roomText;
	MediaPlayer musicPlayer;
	MediaPlayer soundPlayer;
	boolean canShake = true;
	boolean isShaking;
	boolean isSoundPlaying;
	/**
	 * True between onResume and onPause; resetShake only re-arms the detector while it holds.
	 */
	boolean isActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frg_shake);
		pageName = "现场摇";
		mLabel = "现场摇";
		actId = getIntent().getStringExtra("roomId");
		handler = new XCYShakeHandler(this, this);
		downloadHandler = handler;
		initViews();
		initListeners();
		// The dialog is not cancelable, so the screen stays blocked until ImageSaver dismisses it
		// on success or on error.
		loadingDialog.show();
		new RoomInfoTask(new ImageSaver()).execute(UserSession.getOpAuth(), actId);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		roomText = (TextView) findViewById(R.id.shake_channel_tv);
		roomText.setText("");
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCancelable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
		// A new detector on each resume, because onPause unregisters the previous one.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setOnShakeListener(new XCYShakeCheckListener(this));
	}

	@Override
	protected void onPause() {
		isActive = false;
		shakeDetector.unregister();
		// Both players are released and set to null, and isSoundPlaying is cleared to match, so a
		// later play or release starts from nothing.
		ShakeSound.release(musicPlayer);
		ShakeSound.release(soundPlayer);
		musicPlayer = soundPlayer = null;
		isSoundPlaying = false;
		super.onPause();
	}

	/** The shake music, then the wait for the room's draw. */
	void startShake() {
		// isShaking is set first. The previous music player is released before a new one is made,
		// so only one shake music plays. isSoundPlaying tells whether ShakeSound.play returned a
		// player.
		isShaking = true;
		ShakeSound.release(musicPlayer);
		musicPlayer = ShakeSound.play(this, R.raw.shake, new XCYShakeMusicCompletionListener(this));
		isSoundPlaying = musicPlayer != null;
		loadingDialog.setMessage("正在摇奖...");
		loadingDialog.show();
		// XCYShakeStartRunnable runs 1000 ms later, while the music plays and the dialog shows
		// 正在摇奖.
		handler.postDelayed(new XCYShakeStartRunnable(this), 1000);
	}

	/**
	 * Unregistering before registering keeps the listener from being registered twice. When the
	 * screen is inactive, the detector stays as onPause left it.
	 */
	void resetShake() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		isShaking = false;
		if (isActive) {
			shakeDetector.unregister();
			shakeDetector.register();
		}
	}

	/**
	 * Returns null when ShakeSound.find has no sound for nowId, so the caller can skip playing.
	 */
	String getSoundUrl(String nowId, ArrayList<TvSound> sounds) {
		TvSound sound = ShakeSound.find(nowId, sounds);
		return sound == null ? null : sound.url;
	}

	/**
	 * Only soundPlayer is replaced here; musicPlayer is separate, so a result sound does not stop
	 * the shake music.
	 */
	void playSoundUrl(String url) {
		ShakeSound.release(soundPlayer);
		soundPlayer = ShakeSound.play(url, new XCYShakeSoundCompletionListener(this));
		isSoundPlaying = soundPlayer != null;
	}

	void playRawSound(int resId) {
		ShakeSound.release(soundPlayer);
		soundPlayer = ShakeSound.play(this, resId, new XCYShakeSoundCompletionListener(this));
		isSoundPlaying = soundPlayer != null;
	}

	void showTipDialog(CharSequence message, String ok) {
		show(new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, new XCYShakeDialogListener(this)));
	}

	void showPayConfirmDialog(CharSequence title, CharSequence message, String ok, String cancel) {
		// The positive button has no listener, so it only closes the dialog; only the cancel
		// button reaches XCYPayCancelListener.
		show(new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, null).setNegativeButton(cancel, new XCYPayCancelListener(this)));
	}

	/**
	 * verifyInput is replaced on every call, and CodeVerifier reads it when the positive button is
	 * pressed; cancel only closes the dialog.
	 */
	void showVerifyInputDialog(CharSequence title, String ok, String cancel) {
		verifyInput = new EditText(this);
		verifyInput.setHint("房间密码");
		show(new AlertDialog.Builder(this).setTitle(title).setView(verifyInput).setCancelable(false)
				.setPositiveButton(ok, new CodeVerifier()).setNegativeButton(cancel, null));
	}

	/**
	 * A dialog that is still showing is dismissed first, so dialog always refers to the one just
	 * shown.
	 */
	private void show(AlertDialog.Builder builder) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = builder.show();
	}

	/** The room's settings: its name, the password it asks, its cost and its start sound. */
	class ImageSaver implements NetCallBack {
		final NXXCYShakeActivity activity = NXXCYShakeActivity.this;

		@Override
		public void onSuccess(Object... params) {
			loadingDialog.dismiss();
			shakeConfig = soundInfo = (RoomInfo) params[0];
			roomText.setText(shakeConfig.fc_name);
			String url = getSoundUrl(soundInfo.sound_now, soundInfo.sound_start);
			// With a start-sound URL, a ShakeSound starts with ShakeTaskListener2; without one,
			// message 2 goes to downloadHandler instead.
			if (url != null) {
				new ShakeSound(url, new ShakeTaskListener2(this)).start();
			} else {
				downloadHandler.sendEmptyMessage(2);
			}
			// The password takes priority: when fc_ispass is 1, the cost prompt is not shown.
			// Otherwise any fc_ispay above 0, for example 3, shows 每次摇奖将消耗3个小绵羊 with the number in
			// red.
			if (shakeConfig.fc_ispass == 1) {
				showVerifyInputDialog(Html.fromHtml("请输入房间密码"), "确定", "取消");
			} else if (shakeConfig.fc_ispay > 0) {
				showPayConfirmDialog(Html.fromHtml("摇奖提示"),
						Html.fromHtml("每次摇奖将消耗<font color=\"#e22d1e\">" + shakeConfig.fc_ispay + "</font>个小绵羊"),
						"继续摇奖", "取消摇奖");
			}
		}

		@Override
		public void onError(Object... params) {
			loadingDialog.dismiss();
			showTipDialog(String.valueOf(params[0]), "确定");
		}
	}

	/** Checks the password typed in the input dialog; it is then the one each shake sends. */
	class CodeVerifier implements DialogInterface.OnClickListener {
		final NXXCYShakeActivity activity = NXXCYShakeActivity.this;

		@Override
		public void onClick(DialogInterface d, int which) {
			// Stored before the request so that later shakes can send the same password.
			actType = verifyInput.getText().toString().trim();
			new RoomPasswordTask(new ShakeVerifyCallback(this)).execute(UserSession.getOpAuth(), actType, actId);
		}
	}

	/** The answer of a shake: a prize, or none. */
	class ShakeTaskListener implements NetCallBack {
		final NXXCYShakeActivity activity = NXXCYShakeActivity.this;

		@Override
		public void onSuccess(Object... params) {
			loadingDialog.dismiss();
			// Null or empty params count as no prize, and so does a result with num 0: both play
			// the nomatch sound and show the retry text.
			ShakeResult result = ObjTool.isNotNull(params) ? (ShakeResult) params[0] : null;
			if (result != null && result.num > 0) {
				showTipDialog(Html.fromHtml("恭喜获得<font color=\"#e22d1e\">" + result.num + "</font>个" + result.name), "继续摇奖");
			} else {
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
}
