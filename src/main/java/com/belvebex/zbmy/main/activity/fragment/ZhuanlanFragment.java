/*
 * Shows a column's sub-categories in a grid. After reading the column id, it first shows any list
 * cached in a file under AppConstants.mainColumnDir. It then requests the list from the network
 * with CategoryListTask4 and shows a loading indicator only when there is no cache;
 * ZhuanlanCallBack receives the reply. A tap on a grid item goes to ZhuanlanItemClickListener
 * together with the list on screen.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.belvebex.zbmy.main.activity.home.BaseFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.CategoryGridAdapter;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class ZhuanlanFragment extends BaseFragment {
    Context context;
    private static ZhuanlanFragment instance;

    public static ZhuanlanFragment getInstance() {//全局访问点
        if (instance == null) {
            instance = new ZhuanlanFragment();
        }
        return instance;
    }
    private GridView gridView = null;
    String columnStr = "";
    boolean loaded = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is set here, before onViewCreated, so setupGrid can use it later.
        context = getActivity();
        return inflater.inflate(R.layout.act_zhuanlan, container, false);
    }

    private CategoryGridAdapter adapter = null;

    String catId = "";
    String title = "";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        catId = getArguments().getString("catId");
        title = getArguments().getString("title");
        initView(view);
        loadCategories();   //加载专栏缓存数据
    }

    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.zl_gridView);
    }

    // 加载缓存数据
    public void loadCategories() {
        // The cache file path is the directory constant followed directly by the column id.
        columnStr = FileTool.readFile(AppConstants.mainColumnDir+catId);
        Log.e("columnStr1==","columnStr1=="+columnStr);
        if (ObjTool.isNotNull(columnStr)) {
            parseAndShow(columnStr);
        }
        // While loaded is false, the network request follows even when cached categories are
        // already on screen.
        if(!loaded){
            fetch();
        }
    }

    void parseAndShow(String categoryStr) {
        // A new CategoryListTask4 is used only for parsing; if parsing yields nothing, the grid is
        // left unchanged.
        List<CategoryStruct> colList = new CategoryListTask4().parseCategories(categoryStr);
        if (ObjTool.isNotNull(colList)) {
            setupGrid(colList);
        }
    }

    private void fetch() {
        // The file is read again only to decide whether to show the loading indicator.
        String cacheStr=FileTool.readFile(AppConstants.mainColumnDir+catId);
        if(!ObjTool.isNotNull(cacheStr)){
            showLoading();  //如果没有缓存，加载框
        }
        // The second argument lists the fields to request, separated by commas.
        new CategoryListTask4(callBack).execute(catId, "catid,catname,full_path,itv_other,image");
    }
    private void setupGrid(List<CategoryStruct> colList) {
        // Each call replaces both the adapter and the item listener, so the listener always holds
        // the list now shown.
        adapter = new CategoryGridAdapter(colList, context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ZhuanlanItemClickListener(this, colList));
    }
    /**
     * Field initializers run before any lifecycle method, so callBack is set when fetch() uses it,
     * even though it is declared last.
     */
    NetCallBack callBack=new ZhuanlanCallBack(this);

}
