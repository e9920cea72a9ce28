/*
 * Opens the tapped watch history entry through AppNavigator. It passes the activity context, the
 * entry at that position, the screen's name string resource and an empty string.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class UserWatchHisItemClickListener implements AdapterView.OnItemClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisItemClickListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes watchList directly, so the adapter rows must match that list one to
        // one.
        AppNavigator.onContentClick(this.activity.context, this.activity.watchList.get(position), this.activity.getResources().getString(R.string.UserWatchHisActivity), "");
    }
}
