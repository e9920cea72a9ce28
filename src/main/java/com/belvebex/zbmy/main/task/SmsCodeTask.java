/*
 * Asks the server, with a signed request, to send a verification code to a phone number, and wraps
 * the reply's status and message in a ReturnInfo. Status "0" is success and other statuses fail.
 * Exceptions produce a ReturnInfo with status "700" and errorMessage.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 发送验证码任务
 * 
 */
public class SmsCodeTask extends BaseNetTask {

    public SmsCodeTask(NetCallBack callBack) {
        callback = callBack;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ReturnInfo info = new ReturnInfo();

        try {
            // 调用接口
            JSONObject jsonInBody = new JSONObject();
            jsonInBody.put("phone", params[0]);
            jsonInBody.put("typeState", params[1]);
            jsonInBody.put("auth", params[2]);
            jsonInBody.put("dosubmit", 1);
            // "continue" is sent only when a fourth parameter is given; with params of length 3
            // the field is omitted entirely.
            if (params.length > 3) {
                jsonInBody.put("continue", params[3]);
            }
            jsonInBody = ApiConfig.addSignature(jsonInBody);
            String jsonResult = NetConUtil.sendPostRequestByJson(
                    ApiConfig.regCodeUrl + "?"
                            + ApiConfig.getSignature(jsonInBody), jsonInBody,
                    getHeaders());

            JSONObject jsonRst = new JSONObject(jsonResult);
            if ("0".equals(jsonRst.getString("status"))) {
                status = successCode;
            } else {
                status = failCode;
            }
            // The ReturnInfo carries the raw server status on success as well, so the caller can
            // branch on the exact code and not only on status.
            info.setStatus(jsonRst.getString("status"));
            info.setMessage(jsonRst.getString("message"));
            result = info;
        } catch (Exception e) {
            reportError(e);
            status = failCode;
            info.setStatus("700");
            info.setMessage(errorMessage);
            result = info;
            LogUtils.e(taskName + e.getMessage());
        }
        return result;
    }
}
