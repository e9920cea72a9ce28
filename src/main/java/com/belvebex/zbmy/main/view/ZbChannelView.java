/*
 * Inflates the channel layout and asks CategoryListTask for one category's live list. fillLiveData
 * then gives whatever liveList holds, with the two group names, to the tab menu and lists the
 * channels of the selected group. liveList and currPos are the state the methods share:
 * fillLiveData and onItemSelected set currPos, and showGroup reads both. fillLiveData has to run
 * before any tab selection, because it is what makes liveList non-null. The loading view starts
 * hidden, and loadLiveData shows it before each request.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.LiveChannelAdapter;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.task.CategoryListTask;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;

/**
 * The live channels: the groups of the live list as tabs (the first TV, the second radio) over the
 * channels of the chosen group; a channel opens its player.
 */
public class ZbChannelView extends BaseFrameLayout implements ColumnItemViewChannelCat.OnItemSelectedListener {
    static final String[] GROUP_NAMES = {"电视", "广播"};

    ArrayList<LiveStruct> liveList;
    int currPos;
    ColumnItemViewChannelCat catMenu;
    ListView channelListView;

    NetCallBack liveCallBack = new ZbChannelCallBack(this);

    public ZbChannelView(Context context) {
        super(context);
        init(context);
    }

    public ZbChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootview = LayoutInflater.from(context).inflate(R.layout.widget_zb_channel_view, this);
        catMenu = (ColumnItemViewChannelCat) rootview.findViewById(R.id.columnItemView);
        catMenu.setOnItemSelectedListener(this);
        channelListView = (ListView) rootview.findViewById(R.id.channel_lv);
        channelListView.setOnItemClickListener(new ZbChannelItemClickListener(this));
        loadingView = rootview.findViewById(R.id.loading_view);
        // Hidden from the start; only loadLiveData shows it, when a request begins.
        disLoading(loadingView);
    }

    /** Loads the live list of the category (the station's whole list for an empty one). */
    public void loadLiveData(String catId) {
        showLoading(loadingView);
        new CategoryListTask(liveCallBack).execute(catId);
    }

    void fillLiveData() {
        // A list that was never set becomes empty, so the menu still gets data and showGroup ends
        // up with an empty adapter instead of failing.
        if (liveList == null) {
            liveList = new ArrayList<LiveStruct>();
        }
        catMenu.setData(liveList, GROUP_NAMES);
        // Starts on whatever tab the menu reports as current after setData, not on a fixed index.
        currPos = catMenu.CURRENT_POS;
        showGroup();
    }

    @Override
    public void onItemSelected(View view, LiveStruct lv, int pos) {
        currPos = pos;
        showGroup();
    }

    private void showGroup() {
        ArrayList<LiveItemStruct> channels = null;
        // A position past the list's end or a null group gives no channels. For example, with one
        // group, currPos 1 fails the size check and the list shows empty.
        if (currPos < liveList.size() && liveList.get(currPos) != null) {
            channels = liveList.get(currPos).liveList;
        }
        // A fresh adapter on every switch; a null channel list is replaced by an empty one.
        channelListView.setAdapter(new LiveChannelAdapter(channels == null ? new ArrayList<LiveItemStruct>() : channels, context));
    }
}
