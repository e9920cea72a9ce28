/*
 * Shows a row of category columns above a pager with one list page per category. Views are bound
 * in init during onCreateView. Each onResume starts CategoryListTask4, whose reply in
 * ColumnDataCallBack fills the columns and pages and calls refreshPages. Swipes and column taps
 * both set the category on the page at that index, so pageViews and categories must stay
 * index-aligned.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UHFragment extends BaseFragment {

    ColumnItemView columnView = null;
    private ViewPager viewPager = null;
    List<View> pageViews = null;
    private ViewListPagerAdapter adapter = null;
    /**
     * Set true by ColumnDataCallBack on success.
     */
    boolean loaded = false;
    private View rootView = null;
    /**
     * Replaced as a whole by ColumnDataCallBack with the received list.
     */
    List<CategoryStruct> categories = new ArrayList<CategoryStruct>();
    /**
     * One callback per fragment, reused by every load.
     */
    NetCallBack dataCallBack = new ColumnDataCallBack(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_jrcd_new, null);
        init();
        return rootView;
    }

    @Override
    void initViews(View bodyView) {
        columnView = (ColumnItemView) bodyView.findViewById(R.id.columnItemView);
        viewPager = (ViewPager) bodyView.findViewById(R.id.vpViewPager);
    }

    @Override
    void initData() {
        header.headLeftTv.setVisibility(View.VISIBLE);
        header.headTitleTv.setText("");
        pageViews = new ArrayList<View>();
        // pageViews is created before any load, because ColumnDataCallBack adds pages to it.
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }
    
    private void init() {
        // activity and context are set first, since the header, view and data steps and the
        // callbacks use them.
        activity = (MainActivity)getActivity();
        context = getActivity();
        initHeadView(rootView);
        initViews(rootView);
        initData();
    }

    private void loadData() {
        showLoading();
        // The reply reaches dataCallBack, which fills categories and pageViews.
        new CategoryListTask4(this.dataCallBack).execute("1086", "catid,catname,child,full_path");
    }
    
    @Override
    public void onResume() {
        // onResume also follows onCreateView on first display, so the list is requested on every
        // appearance, the first included.
        super.onResume();
        //进入界面重新加载栏目
        loadData();
    }

    final void refreshPages() {
        // The first call creates the adapter over pageViews; later calls refresh the existing
        // adapter.
        if (adapter == null) {
            adapter = new ViewListPagerAdapter(pageViews);
            viewPager.setAdapter(adapter);
        }else {
            adapter.refreshViews();
        }
    }

    //装饰一下标题
    String prefixTitle(String title) {
        // e.g. "abc" becomes "优汇_abc".
        return "优汇" + "_" + title;
    }

    // 页面状态监听。
    public class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.e("jrcd:" + position);

            // Both the column bar and categories are indexed by the page position.
            columnView.slidingAround(position);
            CategoryStruct category = categories.get(position);
            ((XConPCLHListView) adapter.getView(position)).initCatID(category.getCatid(), prefixTitle(category.getCatname()), "列表查看");
        }

    }

    public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener{

        @Override
        public void onItemSelected(View view, CategoryStruct category,
                                   int pos) {
            LogUtils.e("jrcd+:" + pos);
            // When pos differs from the current page, setCurrentItem also fires onPageSelected,
            // which sets the same category again.
            viewPager.setCurrentItem(pos);
            CategoryStruct struct = categories.get(pos);
            ((XConPCLHListView) adapter.getView(pos)).initCatID(struct.getCatid(), prefixTitle(struct.getCatname()), "列表查看");
        }
        
    }
}
