/*
 * Shows a column's content list through PersonalAdapter. When its view is created it reads the
 * column id, attaches OfficialScrollListener and starts OfficialFileThread. Page requests go
 * through ContentListTask2, 20 items per page, with either refreshCallback or loadMoreCallback.
 * Page, flags, adapter and list are kept in package-private fields.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.belvebex.zbmy.main.activity.home.BaseFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.PersonalAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask2;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class OfficialFragment extends BaseFragment {

    String catId; // 栏目id
    private Context context; // 上下文
    ListView listView; // ListView
    private static OfficialFragment instance;
    boolean loaded; // 是否已加载过data数据
    boolean loading; // 是否正在加载下一页
    PersonalAdapter adapter; // 适配器
    ContentListTask2 loader = new ContentListTask2();
    int page; // page
    List<ContentStruct> contentList; // 文章列表数据
    /**
     * Handler bound to the looper of the thread that constructs the fragment.
     */
    Handler handler = new FunLocalDataHandler(this);
    NetCallBack refreshCallback = new OfficialRefreshCallBack(this);
    NetCallBack loadMoreCallback = new OfficialLoadMoreCallBack(this);

    /**
     * Sends page, size 20 and catId to a new ContentListTask2 with the given callback; if catId
     * fails ObjTool.isNotNull, it only shows a toast.
     */
    void fetch(NetCallBack callBack) {
        if (ObjTool.isNotNull(catId)) {
            new ContentListTask2(callBack).execute(page, 20, catId);
        } else {
            AppTool.tsMsg(context, "栏目数据为空");
        }
    }

    /**
     * Builds a new adapter over the given list on each call and replaces the one on the ListView.
     */
    void setupAdapter(List<ContentStruct> contentList) {
        adapter = new PersonalAdapter(context, contentList);
        listView.setAdapter(adapter);
    }

    /**
     * Lazy shared instance; arguments holding "catid" must be set before its view is created.
     */
    public static OfficialFragment getInstance() {
        if (instance == null) {
            instance = new OfficialFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_personal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs first so that catId, context and listView are set before the file thread
        // starts.
        loadFile();
    }

    private void loadFile() {
        new OfficialFileThread(this).start();
    }

    private void initView(View view) {
        // The host activity, used for toasts and for building the adapter.
        context = getActivity();
        catId = getArguments().getString("catid");
        listView = (ListView) view.findViewById(R.id.lv_personal);
        listView.setOnScrollListener(new OfficialScrollListener(this));
    }
}
