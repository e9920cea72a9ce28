/*
 * Shows one column's content list with pull-to-refresh paging. When the view is created it reads
 * the column id from the arguments, measures how old the cached timestamp is and may start
 * FunLocalDataThread. When FunFragmentHandler gets a message, it shows any list string the message
 * carries and requests page 1 from the network. Pulling down resets the page to 1 and pulling up
 * advances it. Requests go through ContentListTask, 20 items per page.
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
import com.belvebex.zbmy.main.adapter.ContentAdapter2;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask;
import com.belvebex.zbmy.main.util.prefs.PrefsStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;
import com.ocean.view.PullToRefreshView;

import java.util.List;

public class FunFragment extends BaseFragment {

    /**
     * The single shared instance; getInstance() creates it and onDestroy() clears it.
     */
    private static FunFragment instance; // FunFragment
    private String catId; // 栏目id
    private Context context; // 上下文
    /**
     * Read from PrefsStore for this column, or taken from the server time when nothing is stored.
     */
    private String cachedTime; // 缓存时间
    PullToRefreshView refreshView; // 下拉刷新控件
    private ListView listView; // ListView
    List<ContentStruct> contentList; // 文章列表数据
    List<ContentStruct> cacheList;
    ContentAdapter2 adapter = null; // 适配器
    /**
     * Milliseconds from cachedTime to the server-corrected current time.
     */
    private long cacheAge; // 距缓存时间的时长
    private boolean loaded = false; // 是否已加载过data数据
    ContentListTask loader = new ContentListTask();
    /**
     * Sent with every request; the handler and the header listener set it to 1, and the footer
     * listener increases it.
     */
    int page; // page
    /**
     * Created along with the fragment, so it uses the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new FunFragmentHandler(this);
    /**
     * Callback that refresh() passes with each footer page request.
     */
    NetCallBack refreshCallback = new FunLoadMoreCallBack(this);

    /**
     * Callback for page-1 loads started by the handler and by the header listener.
     */
    NetCallBack loadMoreCallback = new FunRefreshCallBack(this);

    /**
     * Creates the instance lazily; the caller must set arguments holding "catid" before the view
     * is created, because initView reads them.
     */
    public static FunFragment getInstance() {
        if (instance == null) {
            instance = new FunFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fun, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        checkCache(catId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static slot only while it still points to this fragment, so the next
        // getInstance() builds a fresh one.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView(View view) {
        context = getActivity();
        catId = getArguments().getString("catid");
        LogUtils.e("FunFragment + catid : " + catId);
        listView = (ListView) view.findViewById(R.id.lv_fun);
        refreshView = (PullToRefreshView) view.findViewById(R.id.refresh);
        refreshView.setOnHeaderRefreshListener(new FunHeaderRefreshListener(this));
        refreshView.setOnFooterRefreshListener(new FunFooterRefreshListener(this));
    }

    /**
     * Requests the current page of 20 items with refreshCallback; without a column id it only
     * shows a toast.
     */
    final void refresh() {
        if (ObjTool.isNotNull(catId)) {
            new ContentListTask(refreshCallback).execute(page, 20, catId);
        } else {
            AppTool.tsMsg(context, "栏目数据为空");
        }
    }

    /**
     * Same request as refresh(), but with the callback supplied by the caller.
     */
    void fetch(NetCallBack callBack) {
        if (ObjTool.isNotNull(catId)) {
            new ContentListTask(callBack).execute(page, 20, catId);
        } else {
            AppTool.tsMsg(context, "栏目数据为空");
        }
    }

    // 检查缓存
    private void checkCache(String catId) {
        cachedTime = ObjTool.isNotNull(PrefsStore.get(catId)) ? PrefsStore.get(catId) : ServerTimeStore.getServerTime() + "";
        // getTimeDiff() is multiplied by 1000, so it is treated as seconds and added to the local
        // milliseconds.
        long currentTime = System.currentTimeMillis() + ServerTimeStore.getTimeDiff() * 1000L;
        long hisTime = StringTool.strIntoLong(cachedTime);
        cacheAge = currentTime - hisTime;
        LogUtils.e("FunFragment + hisTime : " + cacheAge);
        // While loaded is false the thread starts at any age; otherwise it starts only when the
        // age exceeds 1,800,000 ms (30 minutes), so an age of 1,800,001 ms starts it.
        if (!loaded || cacheAge > 1800000) {
            new FunLocalDataThread(this, catId).start();
        }

    }

    /**
     * Each call builds a new adapter over the given list and replaces the one on the ListView.
     */
    void setupAdapter(List<ContentStruct> contentList) {
        adapter = new ContentAdapter2(context, contentList);
        listView.setAdapter(adapter);
    }
}
