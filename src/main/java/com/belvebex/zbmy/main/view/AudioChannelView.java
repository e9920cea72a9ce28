/*
 * Builds the radio page from a pull-to-refresh scroll view holding an AutoSwitchGallery and a
 * ListView. loadLiveData starts up to two tasks: a ContentListTask2 for the column's first
 * GALLERY_SIZE items when a column id is given, and a LoadConfigTask every time. Both report to
 * callbacks built on this view. fillGalleryData and showList are the package-level methods that
 * put gallery items and stations on screen.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.AudioInfoAdapter;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioLiveList;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask2;
import com.belvebex.zbmy.main.task.LoadConfigTask;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.List;

/**
 * The radio page: a gallery of the column's newest items above the stations of the radio list; a
 * station opens its live broadcast, its 节目单 its play bill. A pull down reloads both.
 */
public class AudioChannelView extends BaseFrameLayout {
    static final int GALLERY_SIZE = 5;

    String galleyId;
    /**
     * When true, the next loadLiveData skips showing the loading view and sets this back to false,
     * so only that one load goes without it.
     */
    boolean isPullFresh = false;
    AudioLiveList liveList;
    List<ContentStruct> allGalleryList;
    PullToRefreshScrollView mPullRefreshScrollView;
    AutoSwitchGallery gallery;
    ListView listView;

    NetCallBack liveCallBack = new AudioChannelLiveCallBack(this);
    NetCallBack galleryCallBack = new AudioChannelGalleryCallBack(this);

    public AudioChannelView(Context context) {
        this(context, null);
    }

    public AudioChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mLabel = "广播";
        LayoutInflater.from(context).inflate(R.layout.widget_audio_channel_view, this);
        loadingView = findViewById(R.id.audio_loading);
        mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.audio_refresh);
        gallery = (AutoSwitchGallery) findViewById(R.id.audio_gallery);
        listView = (ListView) findViewById(R.id.audio_channel_lv);
        mPullRefreshScrollView.setOnRefreshListener(new AudioChannelRefreshListener(this));
    }

    /** Loads the stations and the gallery of the column catId (none for an empty one). */
    public void loadLiveData(String catId) {
        galleyId = catId;
        if (isPullFresh) {
            isPullFresh = false;
        } else {
            showLoading(loadingView);
        }
        // With no column id only the stations are asked for, and the gallery keeps whatever it
        // showed before.
        if (ObjTool.isNotNull(catId)) {
            new ContentListTask2(galleryCallBack).execute(1, GALLERY_SIZE, catId);
        }
        new LoadConfigTask(liveCallBack).execute();
    }

    void fillGalleryData(List<ContentStruct> list) {
        // The gallery hides when the list fails ObjTool.isNotNull and is only given data when it
        // passes.
        gallery.setVisibility(ObjTool.isNotNull(list) ? VISIBLE : GONE);
        if (ObjTool.isNotNull(list)) {
            gallery.setData(list, mLabel, mLabel);
        }
    }

    void showList(List<AudioInfo> stations) {
        // A new adapter on each call replaces the whole station list rather than merging into it.
        listView.setAdapter(new AudioInfoAdapter(stations, context));
        // The click listener gets the same list the adapter shows, so a tapped position maps to
        // the station drawn there.
        listView.setOnItemClickListener(new AudioChannelItemClickListener(this, stations));
    }
}
