/*
 * Background service that plays one audio stream with a Vitamio MediaPlayer, shows a notification
 * with play/pause and close buttons, and reports play statistics. Commands arrive as
 * onStartCommand intents and as broadcasts caught by ActionReceiver, which the notification
 * buttons and the seek bar send. Both paths share the playing flag, the current url and the single
 * notification id. play() replaces the source, starts either a one-second live timer or a 50 ms
 * progress timer, and then prepares asynchronously. Stop, completion and player setup failure each
 * send a broadcast and end the service.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.model.LivecastInfo;
import com.belvebex.zbmy.main.model.RelivecastInfo;
import com.belvebex.zbmy.main.util.UrlUtils;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayService extends Service implements
		MediaPlayer.OnCompletionListener
{
	private final static String TAG = "LocalMusicService";

	/**
	 * These actions link the service with the activities and the notification; outgoing broadcasts
	 * carry the current url as an extra whenever one is set.
	 */
	public final static String ACTION_AUDIO_PLAY_STATE = "com.mytv.audio_play";
	public final static String ACTION_AUDIO_SEEK = "com.zbmy.audio_play_one";
	public static final String ACTION_STATUS = "com.zbmy.cando.UPDATA_STATUS";
	public static final String ACTION_STATUS_START = "com.zbmy.cando.UPDATA_STATUS_START";
	public static final String ACTION_SERVICE_PAUSE = "com.zbmy.cando.AUDIO_SERVICE_PAUSE";
	public static final String ACTION_WIDGET_START = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START";
	public static final String ACTION_WIDGET_PAUSE = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE";
	public static final String ACTION_WIDGET_STOP = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP";
	MediaPlayer mediaPlayer;
	private int playPosition;

	private ActionReceiver actionReceiver;
	private Timer progressTimer;
	private TimerTask progressTask;
	private Timer liveTimer ;
	private TimerTask liveTask;
	private final int NOTIFY_ID = 987654321;
	/**
	 * Both onStartCommand and ActionReceiver read and flip this flag, so every start or pause path
	 * must update it as well.
	 */
	protected boolean playing = false;
	public String title = "";
	public String desc = "";
	public String appName = "";
	/**
	 * Taken from the isLiving extra: 0 and 2 use the stream comparison in onStartCommand, and 2
	 * also selects the live timer in play().
	 */
	private int liveType = 0;
	NotificationManager notificationManager;
	private long endTime = 0;
	private Uri dataUri;
	private int bufferPosition;
	private AudiocastInfo castInfo;
	/**
	 * The stream currently loaded; a flag-1 command with a different url restarts playback instead
	 * of resuming.
	 */
	String url;
	private String audioUrl = "";
	private int iconRes = R.drawable.ic_launcher_small;
	long startTime = 0;

	@Override
	public void onCreate() {
		
		desc = CustomApplication.appName;
		appName = CustomApplication.appName;
		mediaPlayer = new MediaPlayer(this);

		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setBufferSize(1);
		// The receiver lives as long as the service and is unregistered in onDestroy.
		// ACTION_WIDGET_PAUSE is not in the filter, so the service's own pause broadcasts never
		// reach it.
		actionReceiver = new ActionReceiver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ACTION_WIDGET_START);
		mFilter.addAction(ACTION_WIDGET_STOP);
		mFilter.addAction(ACTION_AUDIO_SEEK);
		mFilter.addAction(ACTION_STATUS);
		mFilter.addAction(ACTION_SERVICE_PAUSE);
		registerReceiver(actionReceiver, mFilter);
		
		// Any areaType outside 1 to 6 keeps the default small icon.
		switch (CustomApplication.areaType) {
		case 1:
			iconRes = R.drawable.ic_launcher_small;
			break;
		case 2://紫洲
			iconRes = R.drawable.ic_launcher_small_zizhou;
			break;
		case 3://平武
			iconRes = R.drawable.ic_launcher_small_pingwu;
			break;
		case 4://北川
			iconRes = R.drawable.ic_launcher_small_beichuan;
			break;
		case 5://梓潼
			iconRes = R.drawable.ic_launcher_small_zitong;
			break;
		case 6://盐亭
			iconRes = R.drawable.ic_launcher_small_yanting;
			break;
		}
		
	}

	/**
	 * textViewRemoteId1 becomes the ticker and title text, textViewRemoteId2 the description, and
	 * imageViewRemoteId the button image. Callers pass tz_pause_yp while playing and tz_play_yp
	 * while paused.
	 */
	void showNotification(String title, int noticeId, int icon,
			int imageViewRemoteId, String textViewRemoteId1,
			String textViewRemoteId2) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, textViewRemoteId1,
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_INSISTENT;
		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.notification_play);
		remoteViews.setTextViewText(R.id.tv_title, textViewRemoteId1);
		remoteViews.setTextViewText(R.id.tv_desc, textViewRemoteId2);
		remoteViews.setImageViewResource(R.id.imageview_notification_play,
				imageViewRemoteId);
		//设置不同图标
		switch (CustomApplication.areaType) {
		case 1:
			remoteViews.setImageViewResource(R.id.iv_icon, com.cdtv.protollib.R.drawable.ic_launcher);
			break;
		case 2://紫洲
			remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_zizhou);
			break;
		case 3://平武
			remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_pingwu);
			break;
		case 4://北川
			remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_beichuan);
			break;
		case 5://梓潼
			remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_zitong);
			break;
		case 6://盐亭
			remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_yanting);
			break;

		}
		// A tap on the notification body opens WelcomeActivity only while another app is in front.
		if (!isAppForeground(this)) {
			remoteViews.setOnClickPendingIntent(R.id.layout_notify,
					PendingIntent.getActivity(this, 0,
							new Intent(this, WelcomeActivity.class), 0));
		}
		// The play button broadcasts ACTION_STATUS, which ActionReceiver toggles. The close button
		// broadcasts ACTION_WIDGET_STOP without fromService, so the receiver calls stop(). Both
		// use request code 0, but their different actions keep the two PendingIntents distinct.
		Intent start = new Intent();
		start.setAction(ACTION_STATUS);
		if (url != null) {
			start.putExtra("url", url);
		}
		remoteViews.setOnClickPendingIntent(R.id.imageview_notification_play,
				PendingIntent.getBroadcast(getBaseContext(), 0, start, 0));
		Intent stop = new Intent();
		stop.setAction(ACTION_WIDGET_STOP);
		if (url != null) {
			stop.putExtra("url", url);
		}
		remoteViews.setOnClickPendingIntent(R.id.imageview_notification_close,
				PendingIntent.getBroadcast(getBaseContext(), 0, stop, 0));
		notification.contentView = remoteViews;
		notificationManager.notify(noticeId, notification);
	}

	/**
	 * Compares the package of the top activity of the most recent task with this app's package;
	 * with no task listed the app is not in the foreground.
	 */
	private boolean isAppForeground(Context mContext) {
		LogUtils.e(TAG + " inside isRunningForeground " + mContext);
		ActivityManager am = (ActivityManager) mContext
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) {
			return false;
		}
		String currentPackageName = tasks.get(0).topActivity.getPackageName();
		LogUtils.e(TAG + " inside isRunningForeground " + currentPackageName);

		if (!TextUtils.isEmpty(currentPackageName)
				&& currentPackageName.equals(getPackageName())) {
			return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// Statistics go out first, using whatever castInfo the last command left. Timers are
		// cancelled before the player is stopped and released.
		reportPlayLog();
		if (notificationManager != null) {
			notificationManager.cancel(NOTIFY_ID);
		}
		if(progressTask != null)progressTask.cancel();
		if (progressTimer != null) progressTimer.cancel();
		if (liveTimer != null) liveTimer.cancel();
		if (mediaPlayer != null) {
			LogUtils.e("调用了Stop++=1");
			stop();
			mediaPlayer.release();
		}
		unregisterReceiver(actionReceiver);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from a system restart; returning START_STICKY_COMPATIBILITY
		// skips all command handling.
		if (intent == null) {
			return START_STICKY_COMPATIBILITY;
		}
		// Every command replaces castInfo, pause and stop included, and it becomes null when the
		// extra is absent.
		castInfo = (AudiocastInfo) intent.getSerializableExtra("audiocastInfo");
		int flag = intent.getIntExtra("flag", -1);
		LogUtils.e("收到指令++++++++++++++++++++++:" + flag);
		String playUrl1 = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		liveType = intent.getIntExtra("isLiving", 0);
		// For type 0 or 2, a flag-1 command that UrlUtils.isSame does not match records the time
		// window and audioUrl, then restarts playback. A matching stream falls through to the
		// switch and only resumes.
		if ((liveType == 0 || 2 == liveType) && flag == 1) {
			// 检测到新的直播内容
			if (url == null || !UrlUtils.isSame(url, playUrl1)) {
				url = playUrl1;
				playing = true;
				startTime = intent.getLongExtra("startTime", 0);
				endTime = intent.getLongExtra("endTime", 0);
				audioUrl = intent.getStringExtra("audioUrl");
				play(url);
				return START_STICKY;
			}
		}else{
			// Since && binds tighter than ||, a null url starts playback for any flag, while a set
			// url restarts only on flag 1 with a different string.
			if (url == null || !url.equals(playUrl1) && flag == 1) {
				url = playUrl1;
				playing = true;
				play(url);
				return START_STICKY;
			}
		}

		switch (flag) {
		case 1:// 播放
			// Resume reuses the loaded player; if it is already playing, only the notification is
			// refreshed.
			if (mediaPlayer != null && !playing) {
				mediaPlayer.start();
				playing = true;
			}
			showNotification(appName, NOTIFY_ID, iconRes,
					R.drawable.tz_pause_yp, title, desc);
			break;
		case 2:// 暂停
			LogUtils.e("收到暂停指令");
			if (playing) {
				pause();
				showNotification(appName, NOTIFY_ID, iconRes,
						R.drawable.tz_play_yp, title, desc);
				playing = false;
			}
			break;
		case 3:// 跳转进度
			// The value goes to seekTo unchanged, unlike ACTION_AUDIO_SEEK, which treats its value
			// as a percentage.
			int progress = intent.getExtras().getInt("progress");
			mediaPlayer.seekTo(progress);
			break;
		case 4:// 停止
			LogUtils.e("收到结束指令");
			playing = false;
			LogUtils.e("调用了Stop+++2");
			stop();
			break;
		default:
			break;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Listeners are attached and the source set before prepareAsync. A failed source returns early
	 * because setDataSource has already called stopSelf.
	 */
	public void play(String path) {
		initPlayer();
		if (!setDataSource(path)) {
			return;
		}
		// Only one kind of timer runs: type 2 cancels the progress timer and starts the live
		// timer, and any other type does the reverse.
		if (2 == liveType) {
			if (progressTimer != null) progressTimer.cancel();
			startLiveTimer();
		}else{
			if (liveTimer != null) liveTimer.cancel();
			startProgressTimer();
		}
		if (mediaPlayer != null) {
			mediaPlayer.prepareAsync();
		}
		showNotification("测试", NOTIFY_ID, iconRes,
				R.drawable.tz_pause_yp, title, desc);
	}

	/**
	 * A null or empty path leaves the player untouched. Any failure while setting the source stops
	 * the whole service and answers false.
	 */
	private boolean setDataSource(String path) {
		if (ObjTool.isNotNull(path)) {
			try {

				// reset() puts the player back in the idle state that setDataSource requires, so
				// an earlier stream can be replaced.
				mediaPlayer.reset();
				dataUri = Uri.parse(path);
				mediaPlayer.setDataSource(getBaseContext(), dataUri);
				return true;

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				stopSelf();
			} catch (SecurityException e) {
				e.printStackTrace();
				stopSelf();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				stopSelf();
			} catch (IOException e) {
				e.printStackTrace();
				stopSelf();
			}
			return false;
		}
		return true;
	}

	public void pause() {
		// Playback statistics are reported on each pause, not only when the service is destroyed.
		reportPlayLog();
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			Intent pause = new Intent();
			pause.setAction(ACTION_WIDGET_PAUSE);
			if (url != null) {
				pause.putExtra("url", url);
			}
			sendBroadcast(pause);
		}
	}

	private void cancelNotification() {
		if (notificationManager != null) {
			notificationManager.cancel(NOTIFY_ID);
		}
	}

	public void stop() {
		LogUtils.e("调用了Stop");
		if (mediaPlayer != null) {
			// Exceptions from stop or reset are swallowed, so the notification is still cancelled
			// and the service still stops.
			try {
				mediaPlayer.stop();
				mediaPlayer.reset();
			} catch (Exception e) {
			}
		}
		cancelNotification();
		Intent pause1 = new Intent();
		pause1.setAction(ACTION_WIDGET_STOP);
		// fromService=true makes this service's own ActionReceiver skip the broadcast rather than
		// call stop() again.
		pause1.putExtra("fromService", true);
		if (url != null) {
			pause1.putExtra("url", url);
		}
		sendBroadcast(pause1);
		stopSelf();
	}

	/**
	 * Listeners are attached again on every play. If anything here throws, the service broadcasts
	 * pos -1 on ACTION_AUDIO_PLAY_STATE, the same end signal that onCompletion sends, and stops
	 * itself.
	 */
	public void initPlayer() {
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer(this);
				mediaPlayer.setScreenOnWhilePlaying(true);
			}
			mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
			mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
			mediaPlayer.setOnCompletionListener(this);

		} catch (Exception e) {
			e.printStackTrace();
			playing = false;
			Toast.makeText(this, "不能播放", Toast.LENGTH_SHORT).show();
			Intent pos = new Intent();
			pos.putExtra("pos", -1);
			if (url != null) {
				pos.putExtra("url", url);
			}
			pos.setAction(ACTION_AUDIO_PLAY_STATE);
			sendBroadcast(pos);
			stopSelf();
		}
	}

	public void startProgressTimer() {
		// The earlier timer is cancelled and replaced, so at most one progress timer runs;
		// startLiveTimer does the same for the live timer.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}

		progressTimer = new Timer();

		progressTask = new PlaybackProgressTask(this);
		// 安排一个任务在0后执行，每50毫秒更新一次
		progressTimer.schedule(progressTask, 0, 50);
	}

	public void startLiveTimer() {
		if (liveTimer != null) {
			liveTimer.cancel();
			liveTimer = null;
		}

		liveTimer = new Timer();
		Intent pos = new Intent();
		liveTask = new StatusBroadcastTask(this, pos);
		// 安排一个任务立即执行，每1000毫秒更新一次
		liveTimer.schedule(liveTask, 0, 1000);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Uses the device's default time zone and returns fourteen digits, year first down to seconds.
	 */
	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date(time));
	}

	private class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_AUDIO_SEEK.equals(action)) {
				int intProgress = intent.getExtras().getInt("pos");
				LogUtils.e("progress_sercice===" + intProgress);
				if (mediaPlayer != null) {
					// pos is a percentage of the duration, and multiplying before dividing keeps
					// precision: duration 200000 with pos 25 seeks to 200000*25/100 = 50000.
					mediaPlayer.seekTo(mediaPlayer.getDuration()
							* intProgress / 100);
				}
			} else if (ACTION_STATUS.equals(action)) {
				// Toggles playback: the notification is updated first, showing the play icon once
				// paused and the pause icon once resumed. Resuming also broadcasts
				// ACTION_WIDGET_START.
				if (mediaPlayer != null) {
					if (playing) {

						showNotification(appName, NOTIFY_ID, iconRes,
								R.drawable.tz_play_yp, title, desc);
						pause();
						playing = false;
					} else {
						showNotification(appName, NOTIFY_ID, iconRes,
								R.drawable.tz_pause_yp, title, desc);
						if (mediaPlayer != null) {
							mediaPlayer.start();
							playing = true;
						}
						Intent pause = new Intent();
						pause.setAction(ACTION_WIDGET_START);
						if (url != null) {
							pause.putExtra("url", url);
						}
						sendBroadcast(pause);
					}
				}
			} else if (ACTION_WIDGET_STOP.equals(action)
					&& !intent.getBooleanExtra("fromService", false)) {
				stop();
			}else if(ACTION_SERVICE_PAUSE.equals(action)){
				// Pauses only while playing, so repeated pause requests do nothing.
				if(playing ){
					playing = false;
					pause();
					showNotification(appName, NOTIFY_ID, iconRes,
							R.drawable.tz_play_yp, title, desc);
					Intent pause1 = new Intent();
					pause1.setAction(ACTION_WIDGET_PAUSE);
					if (url != null) {
						pause1.putExtra("url", url);
					}
					sendBroadcast(pause1);
				}
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		// Completion resets the player, signals the end with pos -1, removes the notification and
		// stops the service.
		arg0.reset();
		Intent end = new Intent();
		end.putExtra("pos", -1);
		end.setAction(ACTION_AUDIO_PLAY_STATE);
		if (url != null) {
			end.putExtra("url", url);
		}
		sendBroadcast(end);
		if(notificationManager != null){
			notificationManager.cancel(NOTIFY_ID);
		}
		stopSelf();
	}

	/**
	 * 上报应用行为统计信息
	 * 
	 */
	private void reportPlayLog() {
		// Nothing is reported without castInfo. isLive 1 sends a live_cast record with a fixed
		// loading length; any other value sends relive_cast with the playback fields copied from
		// castInfo.
		if(castInfo != null){
			// end_time keeps the first ten characters of this decimal text; a thirteen-digit value
			// keeps its leading ten digits.
			String d = ServerTimeStore.getServerTime() + "";
			if (castInfo.isLive == 1) {
				LivecastInfo info = new LivecastInfo();
				info.cast_type = "radio";
				info.cast_channel_id = castInfo.cast_channel_id;
				info.cast_channel = castInfo.cast_channel;
				info.video_length = "";
				info.loading_length = "0s";
				info.start_time = castInfo.start_time;
				info.end_time = d.substring(0, 10);
				MATool.getInstance().sendActionLog(this, "直播页面", "live_cast", JSONHelper.toJSON(info).toString());
			} else {
				RelivecastInfo info = new RelivecastInfo();
				info.cast_channel = castInfo.cast_channel;
				info.cast_datetime = castInfo.cast_datetime;
				info.cast_title = castInfo.cast_title;
				info.video_length = castInfo.video_length;
				info.loading_length = castInfo.loading_length;
				info.start_time  = castInfo.start_time;
				info.end_time = d.substring(0, 10);
				MATool.getInstance().sendActionLog(this, "回放观看", "relive_cast", JSONHelper.toJSON(info).toString());
			}
		}
		
	}

}
