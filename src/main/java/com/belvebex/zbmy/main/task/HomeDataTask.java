/*
 * Loads the newest home poster. The constructor picks a space id from the application type, then
 * the request posts that id signed. On "result" "1" the first entry of data.lists is parsed as the
 * ad image, and data.showtime, given in seconds, is saved in milliseconds.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.AdImageStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 首页数据任务
 * 
 */
public class HomeDataTask extends BaseNetTask {
    
    /**
     * Defaults to "12", which selectSpaceId keeps for app type 1 and for any type it does not
     * list.
     */
    private String spaceId = "12";

    public HomeDataTask(NetCallBack callBack) {
        callback = callBack;
        // Runs in the constructor, so the space id is fixed from appType at construction; a later
        // change to appType does not affect this task.
        selectSpaceId();
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // 调用接口
            JSONObject jsonInBody = new JSONObject();
            jsonInBody.put("spaceid", spaceId);
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    ApiConfig.posterNewestUrl,
                    ApiConfig.addSignature(jsonInBody),
                    getHeaders());
            JSONObject jsonRst = new JSONObject(jsonResult);
            if (jsonRst.getString("result").equals("1")) {
                status = successCode;
                // Only index 0 is used. An empty lists array throws, the task ends as a failure
                // with errorMessage, and showtime is not saved.
                result = ResponseParser.parseAdImage(jsonRst.getJSONObject(
                        "data").getJSONArray("lists").getJSONObject(0));
                
                // A missing showtime throws after status and result are set, so the catch
                // overwrites them with failCode and errorMessage. For example, a showtime of 5 is
                // saved as 5000 ms.
                Long showtime = jsonRst.getJSONObject(
                        "data").getLong("showtime");
                if (showtime != null) {
                    // 秒转毫秒
                    AdImageStore.saveShowTime(showtime
                            * 1000L);
                }
            } else {
                status = failCode;
                result = jsonRst.getJSONObject("data").getString("message");
            }
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            result = errorMessage;
            LogUtils.e(e.getMessage());
        }

        return result;
    }
    
    /**
     * 选择spaceId
     */
    private void selectSpaceId() {
        switch (CustomApplication.appType) {
            case 1:
                spaceId = "12";
                break;
            case 2:
                spaceId = "17";
                break;
            case 3:
                spaceId = "14";
                break;
            case 4:
                spaceId = "21";
                break;
            case 5:
                spaceId = "27";
                break;
            case 6:
                spaceId = "24";
                break;
            default:
                break;
        }
    }
}
