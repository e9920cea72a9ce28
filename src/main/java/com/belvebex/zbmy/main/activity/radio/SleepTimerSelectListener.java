/*
 * Applies a choice from the sleep-timer popup. Position -1 cancels an alarm aimed at
 * AlarmReceiver, and any other position sets the activity's sleep timer to the time stored at that
 * index of the application's time list.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;

class SleepTimerSelectListener implements PopupWindowSelectTime.PopupListLintener {
    final AudioLivingBroadcastActivity activity;


    SleepTimerSelectListener(AudioLivingBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectItem(int position) {
        if (-1 == position) {
            Intent intent = new Intent(activity, AlarmReceiver.class);
            // The cancel matches only an alarm whose PendingIntent targets the same component with
            // request code 0, since extras are not compared.
            PendingIntent pintent = PendingIntent.getBroadcast(activity, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(activity.ALARM_SERVICE);
            alarmManager.cancel(pintent);
        } else {
            activity.setSleepTimer(CustomApplication.timeList.get(position).getTime());
        }

    }
}
