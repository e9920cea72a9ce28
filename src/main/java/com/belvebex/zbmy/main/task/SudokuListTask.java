/*
 * Loads a menu list for a given site. The site is sent as the X-Site header together with X-Type
 * "sudoku", and the reply's "data" array is parsed by the left-menu parser. The site is fixed when
 * the task is constructed, so fetching another site needs a new task.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class SudokuListTask extends BaseNetTask {

    private String site;

    public SudokuListTask(NetCallBack callback,String site) {
        super();
        this.callback = callback;
        this.site = site;
    }



    @Override
    protected Object doInBackground(Object... arg0) {
        try {
            // Uses its own header map in place of getHeaders().
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("X-Site", site);
            headers.put("X-Type", "sudoku");

            JSONObject params = new JSONObject();
            params = ApiConfig.addSignature(params);
            // The signed body carries no other parameters, so the two headers are what varies
            // between requests.
            String respText = NetConUtil.sendPostRequestByJson(ApiConfig.menusUrl, params,headers);
            JSONObject obj = new JSONObject(respText);

            if (obj.getString("result").equals("1")) {
                status = successCode;
                result = ResponseParser.parseLeftMenuList(obj
                        .getJSONArray("data"));
            } else {
                status = failCode;
                result = obj.getJSONObject("data").getString("message");
            }
        } catch (Exception e) {
            // Exceptions are reported but not logged here, and the result becomes errorMessage.
            reportError(e);
            status = failCode;
            result = errorMessage;
        }
        return result;
    }
}
