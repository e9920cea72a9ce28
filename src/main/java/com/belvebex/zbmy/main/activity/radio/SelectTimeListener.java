/*
 * Acts on the choice made in the time-selection popup. Index -1 cancels the alarm that sends a
 * broadcast to AlarmReceiver; any other index sets an alarm through the activity using the time of
 * that entry in CustomApplication.timeList.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;

class SelectTimeListener implements
		PopupWindowSelectTime.PopupListLintener
{
	final AudioHuiFangBroadcastActivity activity;

	SelectTimeListener(AudioHuiFangBroadcastActivity activit)
	{
		activity = activit;
	}

	@Override
	public void selectItem(int index)
	{
		if(-1==index){
			// The cancel matches only a PendingIntent with the same receiver component and request
			// code 0.
			Intent intent = new Intent(activity, AlarmReceiver.class);
			PendingIntent sender = PendingIntent.getBroadcast(activity, 0,
					intent, 0);
			AlarmManager am = (AlarmManager) activity
					.getSystemService(activity.ALARM_SERVICE);
			am.cancel(sender);
		}else{
			activity.setAlarm(CustomApplication.timeList.get(index).getTime());
		}
	}
}
