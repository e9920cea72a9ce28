/*
 * Hosts a ZbChannelView and, once the view is created, loads live channel data for the column id
 * in the arguments; one shared instance is kept in a static field.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.belvebex.zbmy.main.activity.home.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.ZbChannelView;

public class LiveTvFragment extends BaseFragment {
    private static LiveTvFragment instance;
    /**
     * The default "0" is always replaced in onViewCreated, and becomes null if the "catId" key is
     * absent.
     */
    private String catId = "0";
    private String title;

    ZbChannelView channel;

    public static LiveTvFragment getInstance() {//全局访问点
        if (instance == null) {
            instance = new LiveTvFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.x_act_zb_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        catId = getArguments().getString("catId");
        title = getArguments().getString("title");
        channel = (ZbChannelView) view.findViewById(R.id.channel);
        channel.loadLiveData(catId);
    }


}
