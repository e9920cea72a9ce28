/*
 * Clears all watch history when the confirm button is pressed. It empties the saved history first,
 * then the list on screen, then reloads.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.util.prefs.WatchHistoryPrefs;

class UserWatchHisClearListener implements DialogInterface.OnClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisClearListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WatchHistoryPrefs.clearWatchHistory();
        
        // The in-memory list is emptied and the adapter notified before the reload, so stale rows
        // disappear at once.
        this.activity.watchList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadWatchList();
    }
}
