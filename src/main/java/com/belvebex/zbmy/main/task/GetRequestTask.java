/*
 * Sends a GET request with the shared headers to ApiConfig.sysApiUrl and parses the data object
 * with ResponseParser.parseSystemInfo. No parameters or signature are built, and arg0 is not read.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class GetRequestTask extends BaseNetTask {
    public GetRequestTask(NetCallBack callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        try {
            String json = NetConUtil.sendGetRequest(ApiConfig.sysApiUrl, getHeaders());
            JSONObject retObject = new JSONObject(json);
            if (retObject.getString("result").equals("1")) {
                status = successCode;
                JSONObject retdata = retObject.getJSONObject("data");
                result = ResponseParser.parseSystemInfo(retdata);
            } else {
                status = failCode;
                result = retObject.getJSONObject("data").getString("message");
            }
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            result = errorMessage;
        }
        return result;
    }

}
