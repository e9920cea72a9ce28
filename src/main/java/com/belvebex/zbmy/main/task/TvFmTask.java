/*
 * Fetches the TV/FM channel data from ApiConfig.channelUrl with a signed empty parameter object,
 * parses data into a TvFmStruct, and on success writes the raw reply text to
 * AppConstants.tvFmFile. parseFmStruct parses a string in that same reply shape without any
 * network call. The no-argument constructor leaves callback unset, which suits callers that only
 * need parseFmStruct.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TvFmTask extends BaseNetTask {

    public TvFmTask(NetCallBack callback) {
        this.callback = callback;
    }

    public TvFmTask() {

    }

    @Override
    protected Object doInBackground(Object... arg0) {
        try {
            JSONObject valueparams = new JSONObject();
            valueparams = ApiConfig.addSignature(valueparams);
            String str = ApiConfig.getSignature(valueparams);
            String url = ApiConfig.channelUrl + "?" + str;
            String json = NetConUtil.sendPostRequestByJson(url, valueparams, getHeaders());
            JSONObject retObject = new JSONObject(json);
            if (retObject.getString("result").equals("1")) {
                status = successCode;
                JSONObject retdata = retObject.getJSONObject("data");
                result = ResponseParser.parseTvFm(retdata);
                // The file is written only after parsing succeeds, so a reply that fails to parse
                // never replaces the saved copy. A write failure, though, moves a parsed result to
                // the catch branch.
                FileTool.writeFileSdcardFile(AppConstants.tvFmFile, json);
            } else {
                status = failCode;
                result = retObject.getJSONObject("data").getString("message");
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
     * This method returns null when result is not "1" or when the text is not valid JSON; only
     * JSONException is caught, so other exceptions from parseTvFm reach the caller.
     */
    public TvFmStruct parseFmStruct(String json) {
        TvFmStruct retFmStruct = null;
        try {
            JSONObject retObject = new JSONObject(json);
            if (retObject.getString("result").equals("1")) {
                JSONObject retdata = retObject.getJSONObject("data");
                retFmStruct = ResponseParser.parseTvFm(retdata);
            }
        } catch (JSONException e) {
            // taskName is prefixed to the log line as in the network path; no status or result
            // field changes here.
            LogUtils.e(taskName + e.getMessage());
        }
        return retFmStruct;
    }

}
