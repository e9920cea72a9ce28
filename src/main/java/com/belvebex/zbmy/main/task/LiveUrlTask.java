/*
 * Resolves a playback address by posting the given liveurl, signed, to replayUrl, and on "result"
 * "1" returns data.url. Any other result gives a fixed failure text. An exception, such as a
 * missing data or url field, gives errorMessage with failCode.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 获取直播地址任务
 * 
 */
public class LiveUrlTask extends BaseNetTask {

    public LiveUrlTask(NetCallBack callBack) {
        callback = callBack;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // 调用接口
            JSONObject jsonInBody = new JSONObject();
            jsonInBody.put("liveurl", params[0]);
            jsonInBody = ApiConfig.addSignature(jsonInBody);
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    ApiConfig.replayUrl + "?"
                            + ApiConfig.getSignature(jsonInBody), jsonInBody,
                    getHeaders());

            JSONObject jsonRst = new JSONObject(jsonResult);
            if (jsonRst.getString("result").equals("1")) {
                status = successCode;
                // A missing url throws into the catch, which resets status to failCode, so a
                // returned success always comes with a url.
                result = jsonRst.getJSONObject("data").getString("url");
            } else {
                status = failCode;
                result = "获取直播地址失败";
            }
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            result = errorMessage;
            LogUtils.e(taskName + e.getMessage());
        }
        return result;
    }
}
