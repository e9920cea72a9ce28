/*
 * Applies a loaded content detail to the video screen. It stores the content, sets the favorite
 * icon and the title, and then takes one of two paths. Series content builds and shows the episode
 * list. Single videos start playing at once. In both cases the detail tab is selected. Errors show
 * a toast. Nothing changes if the result is null.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class VideoDBDetailCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBDetailCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        if (ObjTool.isNotNull(objs)) {
            this.activity.currentContent = (ContentStruct) objs[0];
            
            // Only a positive favorite id switches to the favorited icon; zero or a negative value
            // leaves the icon unchanged.
            if (this.activity.currentContent.ifinfavorite > 0) {
                this.activity.favoriteIcon.setImageResource(R.drawable.ysc);
            }
            
            if (ObjTool.isNotNull(this.activity.currentContent.title)) {
                this.activity.titleHolder.titleText.setText(this.activity.currentContent.title);
            }
            
            // A positive serialTotal means episodes: for example, 12 sets up and shows the episode
            // list. With 0, the content's own videourl is played and the tab reads "相关".
            if (this.activity.currentContent.serialTotal.intValue() > 0) {
                this.activity.setupEpisodes();
                this.activity.showEpisodes();
                this.activity.tabTitle.setText("剧集");
            } else {
                this.activity.videoUrl = this.activity.currentContent.videourl;
                this.activity.playVideo(this.activity.videoUrl);
                this.activity.tabTitle.setText("相关");
            }
            
            // Calling setChecked on a button that is already checked does not fire the group's
            // change listener, so showDetail is called directly here; otherwise checking the tab
            // triggers it.
            if (this.activity.tabGroup.getCheckedRadioButtonId() == this.activity.detailTab.getId()) {
                this.activity.showDetail();
            } else {
                this.activity.detailTab.setChecked(true);
            }
        }
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
