/*
 * Sends a signed password reset or change request built from four caller-supplied values, and
 * wraps the server's status and message in a ReturnInfo. A status of "0" marks success and any
 * other status marks failure. An exception while building, sending or parsing also marks failure.
 * Every path stores the ReturnInfo as the result.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 找回修改密码任务
 * 
 */
public class ChangeCodeTask extends BaseNetTask {

    public ChangeCodeTask(NetCallBack callBack) {
        callback = callBack;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ReturnInfo info = new ReturnInfo();

        try {
            // 调用接口
            JSONObject jsonInBody = new JSONObject();
            // params must hold at least four entries in this order. With fewer entries the index
            // throws, and the catch turns that into the "700" failure result.
            jsonInBody.put("change", params[0]);
            jsonInBody.put("typeState", params[1]);
            jsonInBody.put("userType", params[2]);
            jsonInBody.put("code", params[3]);
            jsonInBody = ApiConfig.addSignature(jsonInBody);
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    ApiConfig.resetPasswordUrl + "?"
                            + ApiConfig.getSignature(jsonInBody), jsonInBody,
                    getHeaders());

            JSONObject jsonRst = new JSONObject(jsonResult);
            if ("0".equals(jsonRst.getString("status"))) {
                status = successCode;
            } else {
                status = failCode;
            }
            info.setStatus(jsonRst.getString("status"));
            info.setMessage(jsonRst.getString("message"));
            result = info;
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            // The exception path reports status "700" with the shared errorMessage, so the
            // callback gets a ReturnInfo of the same shape as a server reply.
            info.setStatus("700");
            info.setMessage(errorMessage);
            result = info;
            LogUtils.e(taskName + e.getMessage());
        }
        return result;
    }
}
