package com.belvebex.zbmy.main.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.activity.radio.AudioPlayService;
import com.belvebex.zbmy.main.app.CustomApplication;

/**
 * The radio's sleep timer: when the alarm that the timer set goes off, playback stops (the audio
 * service is stopped) and no timer choice stays marked.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.stopService(new Intent(context, AudioPlayService.class));
		for (int i = 0; i < CustomApplication.timeList.size(); i++) {
			CustomApplication.timeList.get(i).setSelect(false);
		}
	}

	/**
	 * Sets the alarm minutes from now, replacing any earlier one: its PendingIntent is the one the
	 * timer's cancel matches (this receiver, request code 0).
	 */
	public static void schedule(Context context, int minutes) {
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,
				new Intent(context, AlarmReceiver.class), 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60 * 1000L, sender);
	}
}
