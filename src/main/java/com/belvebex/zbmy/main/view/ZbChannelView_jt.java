/*
 * A channel view with a category menu and a content list. Construction inflates the layout and
 * finds the menu, list and loading view. loadLiveData shows the loading view and starts one of two
 * background loads chosen by type, both reporting to catConListCallBack. Selecting a different
 * category clears the content list's adapter.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.CategoryAdapter2;
import com.belvebex.zbmy.main.adapter.ContentAdapter;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.task.BaseNetTask;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZbChannelView_jt extends BaseFrameLayout implements ColumnItemViewChannelCat.OnItemSelectedListener {
    CategoryAdapter2 conListAdapter;
    ArrayList<CategoryStruct> liveList = null;


    protected int type;

    ContentAdapter conListAdapter1;
    ColumnItemViewChannelCat catMenu;
    ListView conListView;

    protected ArrayList<ContentStruct> liveList1;
    /**
     * Starts at 0, so selecting position 0 first does not clear the list.
     */
    int currPos;
    public ZbChannelView_jt(Context context) {
        super(context);
        init(context);
    }

    public ZbChannelView_jt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZbChannelView_jt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // context and loadingView are inherited fields. loadingView must be set here before
        // loadLiveData passes it to showLoading.
        this.context = context;
        View rootview = LayoutInflater.from(context).inflate(R.layout.widget_zb_channel_view, this);
        catMenu = (ColumnItemViewChannelCat) rootview.findViewById(R.id.columnItemView);
        conListView = (ListView)rootview.findViewById(R.id.channel_lv);
        conListView.setDivider(null);
        loadingView = rootview.findViewById(R.id.loading_view);
    }

    private long time = 0;

    public void loadLiveData(String jsonurl,String align, int type) {
        this.mLabel = align;
        this.type = type;
        showLoading(loadingView);
        // Type 0 loads categories through CategoryListTask4 with the listed field names; any other
        // type loads the content list through CategoryLoadTask.
        if (type==0){
            new CategoryListTask4(catConListCallBack).execute(jsonurl,"catid,catname,child,full_path");
        }else{
            new CategoryLoadTask(catConListCallBack).execute(jsonurl);
        }
    }

    /**
     * Posts a signed request for the content list of the category id in params[0]. It leaves
     * either a parsed list or an error message in result, with status set to successCode or
     * failCode.
     */
    class CategoryLoadTask extends BaseNetTask {
        public CategoryLoadTask(NetCallBack callback) {
            super.callback = callback;
        }
        @Override
        protected Object doInBackground(Object... params) {
            try {
                String url = ApiConfig.listsUrl;
                JSONObject json = new JSONObject();
                json.put("catid", params[0]);
                // This always asks for page 1 with pagesize 100; no later page is requested here.
                json.put("page", "1");
                json.put("order", "n");
                json.put("pagesize", "100");
                json.put("_lk", "id,catid,title,description,keywords,inputtime,thumb_mob");

                json = ApiConfig.addSignature(json);
                String response = NetConUtil.sendPostRequestByJson(url, json);
                json = new JSONObject(response);
                // A result of "1" means success. Any other value uses the server's data.message as
                // the error text. A missing key throws and lands in the catch.
                if (json.getString("result").equals("1")) {
                    status = successCode;
                    JSONObject d = json.getJSONObject("data");
                    result = ResponseParser.parseFilteredContentList(d.getJSONArray("lists"));
                } else {
                    status = failCode;
                    result = json.getJSONObject("data").getString("message");
                }
            } catch (Exception ex) {
                // Any failure, network or JSON, is reported, and the task falls back to failCode
                // and the default errorMessage.
                reportError(ex);
                status = failCode;
                result = errorMessage;
                Log.e(taskName, String.valueOf(ex.getMessage()));
            }
            return result;
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before init or
     * any loadLiveData call.
     */
    NetCallBack catConListCallBack = new ZbChannelJtCallBack(this);

    public void onItemSelected(View view, LiveStruct lv, int pos) {
        // Selecting the current position again keeps the list. A new position drops the adapter
        // until new content is set.
        if (currPos != pos) {
            conListView.setAdapter(null);
            currPos = pos;
        }
    }

    public void setHintLayoutVisible(int visibility) {
        // The hint layout is looked up on each call, so it must be present in the inflated layout.
        findViewById(R.id.layout_hint).setVisibility(visibility);
    }
}
