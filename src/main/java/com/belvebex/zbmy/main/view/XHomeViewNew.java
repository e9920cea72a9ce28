package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentListAdapter2;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentDetailTask;
import com.belvebex.zbmy.main.task.ContentListTask2;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;
import com.ocean.view.PullToRefreshView;

import java.util.List;

/**
 * A column's feed: the top gallery (the newest of galleryId's column) above the news list (catId's
 * column), in a scroll view that refreshes on a pull. The cached lists show first, then the server's
 * pages replace them; a pull down reloads page 1 and the gallery, a pull up appends the next page.
 * With a uuid the list is the reader's interest list instead, which has no pages.
 */
public class XHomeViewNew extends BaseFrameLayout {
    static final int PAGE_SIZE = 20;
    static final int GALLERY_SIZE = 5;

    String catId;
    String galleryId;
    String uuid;
    String mLabel;
    String wCat;
    String bottomData;
    String topData;
    List<ContentStruct> allBtmConList;
    List<ContentStruct> allGalleryList;
    int currPage = 1;
    boolean isPullFresh = false;
    final ListParser conListTask = new ListParser();
    PullToRefreshView mPullRefreshScrollView;
    AutoSwitchGallery gallery;
    ListView listView;

    NetCallBack btmListCallBack = new HomeBottomListCallBack(this);
    NetCallBack btmListMoreCallBack = new HomeFooterLoadCallBack(this);
    NetCallBack interestListTaskCallBack = new HomeRefreshCallBack(this);
    NetCallBack galleryCallBack = new HomeGalleryCallBack(this);

    public XHomeViewNew(Context context) {
        this(context, null);
    }

    public XHomeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.xhome_view_new, this);
        initViews();
        initListeners();
    }

    void initViews() {
        loadingView = findViewById(R.id.home_loading);
        mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.home_refresh);
        gallery = (AutoSwitchGallery) findViewById(R.id.home_gallery);
        listView = (ListView) findViewById(R.id.home_list);
    }

    void initListeners() {
        mPullRefreshScrollView.setOnHeaderRefreshListener(new HomeHeaderRefreshListener(this));
        mPullRefreshScrollView.setOnFooterRefreshListener(new HomeFooterRefreshListener(this));
        listView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    /** Sets what the feed shows and loads it. */
    public void loadData(String catId, String galleryId, String uuid, String mLabel, String wCat) {
        setChannel(catId, galleryId, uuid, mLabel, wCat);
        load();
    }

    public void setChannel(String catId, String galleryId, String uuid, String mLabel, String wCat) {
        this.catId = catId;
        this.galleryId = galleryId;
        this.uuid = uuid;
        this.mLabel = mLabel;
        this.wCat = wCat;
    }

    /** Shows the cached lists, then asks the server. */
    public void load() {
        showLoading(loadingView);
        if (ObjTool.isNotNull(uuid)) {
            new HomeBottomDataLoadTask(this, uuid).execute();
        } else {
            new HomeDataLoadTask(this, catId, galleryId).execute();
        }
    }

    void loadOrFreshDataFromNet(NetCallBack callBack) {
        loadTopGalleryData();
        loadBtmConData(callBack);
    }

    void loadTopGalleryData() {
        if (ObjTool.isNotNull(galleryId)) {
            new ContentListTask2(galleryCallBack).execute(1, GALLERY_SIZE, galleryId);
        }
    }

    void loadBtmConData(NetCallBack callBack) {
        new ContentListTask2(callBack).execute(currPage, PAGE_SIZE, catId);
    }

    void loadBtmConData2(NetCallBack callBack, String uuid, String reget) {
        new ContentDetailTask(callBack).execute(uuid, reget);
    }

    void fillBtmConListData(List<ContentStruct> list) {
        if (list != null) {
            listView.setAdapter(new ContentListAdapter2(list, context));
        }
    }

    void fillGalleryData(List<ContentStruct> list) {
        gallery.setVisibility(ObjTool.isNotNull(list) ? VISIBLE : GONE);
        if (ObjTool.isNotNull(list)) {
            gallery.setData(list, mLabel, wCat);
        }
    }

    /** Reads a list out of a cached answer of ContentListTask2 or ContentDetailTask; no file gives none. */
    static class ListParser {
        List<ContentStruct> parseList(String cached) {
            return ObjTool.isNotNull(cached) ? new ContentListTask2().parseContentList(cached) : null;
        }
    }

    /** The news list at its full height, the scroll view around it doing the scrolling. */
    public static class BottomListView extends ListView {
        public BottomListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
