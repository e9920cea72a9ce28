/*
 * Fetches one page of content for a category and parses its "lists" array into content items. For
 * page 1 it also records the server time under the category id and writes the raw response to a
 * per-category file. parseContentList parses such a raw response the same way without any network
 * call, so a cached first page can be turned back into the same list.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.PrefsStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容列表获取任务
 * 
 */
public class ContentListTask extends BaseNetTask {

    public ContentListTask(NetCallBack callBack){
        callback=callBack;       
   }

    /**
     * Leaves callback unset; parseContentList needs no callback.
     */
    public ContentListTask() {}

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // 调用接口
            JSONObject jsonInBody = new JSONObject();
            jsonInBody.put("page", params[0]);
            jsonInBody.put("pagesize", params[1]);
            jsonInBody.put("catid", params[2]);
            // _lk carries a fixed comma-separated list of field names, sent with every page
            // request.
            jsonInBody.put("_lk",
                    "zl_start_time,zl_end_time,isTopic,id,catid,"
                            + "title,switch_type,keywords,switch_value_android,thumb,updatetime,"
                            + "description,seriestotal,contenttype,pictureurls,full_path,"
                            + "is_weekaward,copyfrom,audiourl,videourl,inputtime");
            jsonInBody = ApiConfig.addSignature(jsonInBody);
            // The URL carries no signature query; only the body is signed.
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    ApiConfig.listsUrl, jsonInBody, getHeaders());

            JSONObject jsonRst = new JSONObject(jsonResult);
            if (jsonRst.getString("result").equals("1")) {
                status = successCode;
                result = ResponseParser.parseContentList(jsonRst
                        .getJSONObject("data").getJSONArray("lists"));
                // 第一页时记录时间并缓存原始数据
                if ("1".equals("" + params[0])) {
                    // The key is the category id as a string and the value is the server time as a
                    // string, marking when this category's first page was fetched.
                    PrefsStore.put("" + params[2], ""
                            + ServerTimeStore.getServerTime());
                    // The path is the list directory plus the category id, so each category keeps
                    // only its latest first-page response. Writing happens after parsing, so a
                    // response that fails to parse is never cached.
                    FileTool.writeFileSdcardFile(AppConstants.listContentDir
                            + params[2] + "", jsonResult);
                }
            } else {
                status = failCode;
            }
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            result = errorMessage;
            LogUtils.e(taskName + e.getMessage());
        }

        return result;
    }
    
    /**
     * 解析内容列表数据
     * 
     * @param jsonContent 内容列表数据
     * @return 内容列表
     */
    public List<ContentStruct> parseContentList(String jsonContent) {
        // Stays null when "result" is not "1". A JSONException is only logged and also yields
        // null.
        List<ContentStruct> adList = null;
        try {
            JSONObject jsonRst = new JSONObject(jsonContent);
            if (jsonRst.getString("result").equals("1")) {
                adList = ResponseParser.parseContentList(jsonRst.getJSONObject(
                        "data").getJSONArray("lists"));
            }
        } catch (JSONException e) {
            LogUtils.e(taskName + e.getMessage());
        }
        return adList;
    }
}
