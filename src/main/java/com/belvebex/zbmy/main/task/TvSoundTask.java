/*
 * Requests the sound data for one channel from ApiConfig.soundUrl and builds a TvSoundInfo from
 * two arrays in the reply. The reply's data must hold a sound_enter object and a sound_result
 * object, each with a sound_data array. sound_enter also carries a sound_now string.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TvSoundTask extends BaseNetTask {
    public TvSoundTask(NetCallBack callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        try {
            JSONObject oparams = new JSONObject();
            // arg0[0] is the only argument read.
            oparams.put("channel", arg0[0]);
            oparams = ApiConfig.addSignature(oparams);
            String str = ApiConfig.getSignature(oparams);
            String url = ApiConfig.soundUrl + "?" + str;
            String json = NetConUtil.sendPostRequestByJson(url, oparams, getHeaders());
            JSONObject retObject = new JSONObject(json);
            if (retObject.getString("result").equals("1")) {
                status = successCode;
                JSONObject retdata = retObject.getJSONObject("data");
                JSONObject staticRootObj_sound_enter = retdata.getJSONObject("sound_enter");

                JSONArray soundArray = staticRootObj_sound_enter.getJSONArray("sound_data");
                ArrayList<TvSound> staticList = ResponseParser.parseTvSoundList(soundArray);
                // This reads the same sound_enter object fetched above. optString gives an empty
                // string when sound_now is absent, where getString would have failed the whole
                // task.
                String staticSoundNow = retdata.getJSONObject("sound_enter").optString("sound_now");

                // sound_result is read with getJSONObject and getJSONArray, so if it is missing
                // the task fails even though the sound_enter list was parsed.
                JSONArray soundArray_result = retdata.getJSONObject("sound_result").getJSONArray("sound_data");
                ArrayList<TvSound> resultList = ResponseParser.parseTvSoundList(soundArray_result);

                // The first two constructor arguments are always 1 and null. The sound_now value
                // and the two parsed lists follow in that order.
                result = new TvSoundInfo(1, null, staticSoundNow, staticList, resultList);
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

}
