/*
 * Hosts an XHomeViewNew and, each time the fragment resumes while visible, loads its data for the
 * column id, gallery id and title in the arguments.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.belvebex.zbmy.main.activity.home.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.XHomeViewNew;

public class ShipinFragment extends BaseFragment {
    private static ShipinFragment instance;
    private String catId;
    private String galleryId;
    private String title;

    private XHomeViewNew xHomeView;

    /**
     * Lazily created shared instance; nothing in this class resets it.
     */
    public static ShipinFragment getInstance() {
        if (instance == null) {
            instance = new ShipinFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shipin_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps run in onViewCreated, which comes before onResume, so loadData() sees the ids
        // read from the arguments.
        initView(view);
        //获取需要参数
        readArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void loadData() {
        // Empty strings fill the third and fifth arguments; catId, galleryId and title are null if
        // their keys are missing.
        xHomeView.loadData(catId, galleryId, "", title, "");
    }

    /**
     * The keys are "catId", "galleryId" and "title", all case-sensitive.
     */
    private void readArguments() {
        catId = getArguments().getString("catId");
        galleryId = getArguments().getString("galleryId");
        title = getArguments().getString("title");
    }

    private void initView(View view) {
        xHomeView = (XHomeViewNew) view.findViewById(R.id.xhomeViewVew);

    }
}
