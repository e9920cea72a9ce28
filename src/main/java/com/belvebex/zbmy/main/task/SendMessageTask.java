/*
 * Posts a text message for a channel to ApiConfig.postTextUrl. The reply is wrapped in a
 * ReturnInfo whatever the outcome. The ReturnInfo is created before the try so that both the
 * normal path and the exception path fill and return the same object.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class SendMessageTask extends BaseNetTask {

    public SendMessageTask(NetCallBack callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ReturnInfo pro = new ReturnInfo();
        try {
            JSONObject paramobject = new JSONObject();
            paramobject.put("auth", params[0]);
            paramobject.put("channel", params[1]);
            // params holds auth, channel and the message text in that order.
            paramobject.put("msg", params[2]);
            paramobject.put("dosubmit", 1);
            JSONObject valueparams = ApiConfig.addSignature(paramobject);
            String estr = ApiConfig.getSignature(valueparams);
            String url = ApiConfig.postTextUrl + "?" + estr;
            String json = NetConUtil.sendPostRequestByJson(url, valueparams, getHeaders());
            JSONObject returnObject = new JSONObject(json);
            if (returnObject.getString("result").equals("1")) {
                status = successCode;
                JSONObject data = returnObject.getJSONObject("data");
                result = data.optString("message");
            } else {
                status = failCode;
            }
            // optString yields an empty string when message is absent. If data itself is missing,
            // getJSONObject throws and the catch block fills pro instead.
            pro.setMessage(returnObject.getJSONObject("data").optString("message"));
            // result is the ReturnInfo on every path, replacing the string set on success. Callers
            // always get this type, and the outcome is told by the task status and, on exceptions,
            // by pro's status.
            result = pro;
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            // The exception path alone sets the ReturnInfo status, using "700" together with
            // errorMessage.
            pro.setStatus("700");
            pro.setMessage(errorMessage);
            result = pro;
            LogUtils.e(taskName + e.getMessage());
        }
        return result;
    }

}
