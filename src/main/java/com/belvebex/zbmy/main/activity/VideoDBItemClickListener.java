package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a tapped related item. Content type "2" goes to TxtImgActivity and type "3" goes to
 * PicsWatchGalleryActivity; both carry the category and content ids and finish this screen. Any
 * other type stays on this screen, replaces the current video and requests its detail.
 */
class VideoDBItemClickListener implements AdapterView.OnItemClickListener {
    
    final VideoDBActivity activity;
    
    VideoDBItemClickListener(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // currentContent is replaced before the type check, so it holds the tapped item even on
        // the paths that leave the screen.
        this.activity.currentContent = this.activity.relatedList.get(position);
        
        if (this.activity.currentContent.contenttype.equals("2")) {
            Intent intent = new Intent(this.activity.context, TxtImgActivity.class);
            intent.putExtra("catID", this.activity.currentContent.getCatid());
            intent.putExtra("conID", this.activity.currentContent.getId());
            this.activity.startActivity(intent);
            this.activity.finish();
            
            return;
        }
        if (this.activity.currentContent.contenttype.equals("3")) {
            // 组图
            Intent intent = new Intent(this.activity.context, PicsWatchGalleryActivity.class);
            intent.putExtra("catID", this.activity.currentContent.getCatid());
            intent.putExtra("conID", this.activity.currentContent.getId());
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        
        // The player is stopped and reset before the new ids are stored and the content reloads.
        this.activity.stopPlayer();
        this.activity.resetPlayer();
        
        // The category id, content id and title are copied from the tapped item before loadContent
        // runs.
        this.activity.catId = this.activity.currentContent.getCatid();
        this.activity.contentId = this.activity.currentContent.getId();
        this.activity.contentTitle = this.activity.currentContent.getTitle();
        
        this.activity.loadContent();
        
        // The detail request is made last. When it returns, the detail callback sets the favorite
        // icon and the title, and then either plays the video or shows its episodes.
        VideoDBActivity.requestDetail(this.activity, this.activity.currentContent);
    }
}
