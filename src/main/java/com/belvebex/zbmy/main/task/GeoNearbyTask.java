/*
 * Queries a map nearby-search service by appending a query string to baiduNearbyUrl and posting an
 * empty JSON body to it. A positive "total" means points were found, and "contents" is parsed into
 * a point list. Otherwise data.message is the result. When data is absent the resulting exception
 * falls to the errorMessage path.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;
import com.ocean.util.ObjTool;

import org.json.JSONObject;

/**
 * 百度地图查询任务
 * 
 */
public class GeoNearbyTask extends BaseNetTask {

    public GeoNearbyTask(NetCallBack callBack) {
        callback = callBack;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // 调用接口
            StringBuilder url = new StringBuilder();
            // Values are appended as given, without encoding, in the order key, table id, tags,
            // location, radius, page size. When params is shorter than five, the URL stays empty.
            if (params.length >= 5) {
                url.append(ApiConfig.baiduNearbyUrl).append("ak=")
                        .append(params[0]).append("&")
                        .append("geotable_id=").append(params[1]).append("&")
                        .append("tags=").append(params[2]).append("&")
                        .append("location=").append(params[3]).append("&")
                        .append("radius=").append(params[4]).append("&")
                        .append("page_size=").append(params[5]);
            }
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    url.toString(),
                    new JSONObject(), getHeaders());

            JSONObject jsonRst = new JSONObject(jsonResult);
            // optInt gives 0 when "total" is missing, so such a reply is handled as no results.
            if (jsonRst.optInt("total") > 0) {
                status = successCode;
                result = ResponseParser.parseBaiDuPointList(jsonRst
                        .optJSONArray("contents"));
            } else {
                status = failCode;
                result = jsonRst.optJSONObject("data").optString("message");
            }
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            result = errorMessage;
            if (ObjTool.isNotNull(e)) {
                LogUtils.e(taskName + e.getMessage());
            }
        }
        return result;
    }
}
