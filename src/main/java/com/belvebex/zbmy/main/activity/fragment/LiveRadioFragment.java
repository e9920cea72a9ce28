/*
 * Hosts an AudioChannelView and, once the view exists, asks it to load live data for the column id
 * given in the arguments.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.belvebex.zbmy.main.activity.home.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.AudioChannelView;

public class LiveRadioFragment extends BaseFragment {
    /**
     * Public shared instance that getInstance() creates lazily; nothing here resets it.
     */
    public static LiveRadioFragment instance;
    private String catId = "";
    private String title = "";
    private AudioChannelView channelView;

    public static LiveRadioFragment getInstance() {//全局访问点
        if (instance == null) {
            instance = new LiveRadioFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_audio_live, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created; the keys are "title" and "catId" with
        // a capital I, and a missing key yields null.
        title = getArguments().getString("title");
        catId = getArguments().getString("catId");
        channelView = (AudioChannelView) view.findViewById(R.id.audioChannelView);
        //加载直播数据；
        channelView.loadLiveData(catId);

    }

}
