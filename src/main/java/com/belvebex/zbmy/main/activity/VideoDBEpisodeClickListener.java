/*
 * Switches to the tapped episode only when it differs from the episode already selected.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

class VideoDBEpisodeClickListener implements AdapterView.OnItemClickListener {
    
    final VideoDBActivity activity;
    
    VideoDBEpisodeClickListener(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the episode that is already playing does nothing, so it is not reloaded.
        if (this.activity.episodeIndex != position) {
            this.activity.selectEpisode(position);
        }
    }
}
