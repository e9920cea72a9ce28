/*
 * Clears all Yue entries when the confirm button is pressed. It empties the stored entries, then
 * the list on screen, then reloads.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.util.prefs.YuePrefs;

class UserYueClearListener implements DialogInterface.OnClickListener {

    final UserYueActivity activity;

    UserYueClearListener(UserYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        YuePrefs.clearYue();
        
        // The in-memory list is emptied and the adapter notified before loadYueList runs.
        this.activity.yueList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadYueList();
    }
}
