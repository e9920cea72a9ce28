/*
 * Submits a vote with subjectid, auth, the chosen options as a JSON array of integers in radio,
 * and a device uuid, signed and posted to a fixed vote address. data.message is returned for both
 * server outcomes, and only status differs.
 */
package com.belvebex.zbmy.main.task;

import android.content.Context;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.DeviceInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoteCommitTask extends BaseNetTask {

    public VoteCommitTask(NetCallBack callback) {
        super();
        this.callback = callback;
    }
    @Override
    protected Object doInBackground(Object... params) {
        try {
            JSONObject b = new JSONObject();
            b.put("subjectid", params[0]);
            b.put("auth", params[1]);
            JSONArray array = new JSONArray();
            @SuppressWarnings("unchecked")
            java.util.Iterator<String> iter = ((List<String>)params[2]).iterator();
            while (iter.hasNext()) {
                String choice = iter.next();
                array.put(Integer.parseInt(choice));
            }
            b.put("radio", array);
            // params[3] must be a Context, since getUuid is passed one.
            b.put("uuid", DeviceInfo.getUuid((Context)params[3]));
            String response = NetConUtil.sendPostRequestByJson("https://vote.broadcast-portal.example/mob.php?m=mobile&c=vote&a=post", ApiConfig.addSignature(b),getHeaders());
            JSONObject jsonObjBase = new JSONObject(response);
            if (jsonObjBase.getString("result").equals("1")) {
                status = successCode;
                result = jsonObjBase.getJSONObject("data").getString("message");
            } else {
                status = failCode;
                result = jsonObjBase.getJSONObject("data").getString("message");
            }
        } catch (Exception e) {
            // This catch skips reportError and taskName logging, prints to standard output, and
            // returns a fixed failure message instead of errorMessage.
            e.printStackTrace();
            status = failCode;
            System.out.println("CommitVoteTask异步操作抛出异常"+e.toString());
            result = "提交反馈获取失败";
        }
        return result;
    }
}
