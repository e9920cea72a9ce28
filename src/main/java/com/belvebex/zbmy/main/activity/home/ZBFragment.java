/*
 * Shows the live channel screen. onCreateView inflates the layout and binds the header and channel
 * view, then initData sets the title and asks ZbChannelView to load live data. Each onResume loads
 * it again. channelId is never reassigned here, so every load passes its initial value.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.ZbChannelView;
import com.ocean.util.LogUtils;

public class ZBFragment extends BaseFragment {

    private ZbChannelView channelView;
    private View rootView = null;
    private String channelId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.e("直播"+"onCreateView");
        rootView = inflater.inflate(R.layout.x_act_zb_main, null);
        init();
        return rootView;
    }

    private void init() {
        LogUtils.e("直播"+"init");
        // activity and context are set before the views are bound, so the later steps can use
        // them.
        activity = (MainActivity)getActivity();
        context = getActivity();
        initViews(rootView);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("直播"+"onResume");
        // On first display this runs after the load in initData; on later resumes it is the only
        // load.
        channelView.loadLiveData(channelId);
    }

    @Override
    void initViews(View bodyView) {
        LogUtils.e("直播"+"initBodyView");
        // The header is bound here so initData can set its title.
        initHeadView(bodyView);
        channelView = (ZbChannelView) bodyView.findViewById(R.id.channel);
    }

    @Override
    void initData() {
        LogUtils.e("直播"+"initData");
        header.headTitleTv.setText("直播");
        channelView.loadLiveData(channelId);
    }
}
