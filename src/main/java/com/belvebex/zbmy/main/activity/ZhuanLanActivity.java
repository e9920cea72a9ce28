/*
 * Shows a grid of sub-categories for the catId extra. initData first draws any list cached in a
 * file under AppConstants.mainColumnDir, then fetches the list again with CategoryListTask4. The
 * fetch result goes to a ZhuanLanLoadCallBack.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.util.Log;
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

public class ZhuanLanActivity extends BaseActivity{

    private GridView zlGridView = null;
    String cachedContent = "";
    boolean isRefreshed = false;
    private CategoryGridAdapter categoryAdapter = null;
    String catId = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhuanlan);

        loadArguments();
    }

    private void loadArguments(){
        mContext = this;
        // catId also names the cache file under mainColumnDir. A missing extra makes the file name
        // "null".
        catId = getIntent().getStringExtra("catId");//栏目id
        title = getIntent().getStringExtra("title");
        mLabel = title;
        initView();
        initData();
    }

    public void initView() {
        super.initViews();
        zlGridView = (GridView)findViewById(R.id.zl_gridView);
    }

    public void initData() {
        header.headTitleTv.setText("专栏");
        //显示本地缓存栏目（若有）
        cachedContent = FileTool.readFile(AppConstants.mainColumnDir + catId);
        if(ObjTool.isNotNull(cachedContent)){
            showCachedCategories(cachedContent);
        }
        // isRefreshed starts false and this class never sets it, so the fetch runs on every
        // initData call.
        if(!isRefreshed){
            Log.i("TabDjActivity", "刷新了栏目");
            fetchCategories();
        }
    }

    //获取栏目数据
    private void fetchCategories(){
        //没有缓存时显示提示框
        if(!ObjTool.isNotNull(FileTool.readFile(AppConstants.mainColumnDir + catId)))
            showProgressDialog();

        new CategoryListTask4(netCallBack)
                .execute(catId, "catid,catname,child,full_path,itv_other");
    }

    NetCallBack netCallBack = new ZhuanLanLoadCallBack(this);

    void showProgressDialog() {
        showLoading();
    }


    //显示缓存的栏目结果
    final void showCachedCategories(String json){
        // A CategoryListTask4 built without a callback is used here only to parse the cached JSON;
        // execute is not called on it.
        List<CategoryStruct> categories = new CategoryListTask4().parseCategories(json);


        if(ObjTool.isNotNull(categories)){
            //展示到GridView中
            setupGrid(categories);
        }
    }

    private void setupGrid(List<CategoryStruct> data){
        // Each call builds a new adapter and click listener bound to the given list, replacing the
        // earlier ones.
        categoryAdapter = new CategoryGridAdapter(data, mContext);
        zlGridView.setAdapter(categoryAdapter);
        zlGridView.setOnItemClickListener(new ZhuanLanItemClickListener(this, data));
    }
}
