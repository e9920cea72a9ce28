/*
 * Fetches one page of comments for a comment id from ApiConfig.commentInitUrl and parses the whole
 * data object with ResponseParser.parseReviewDetails. Only the signed body is sent, with no query
 * signature.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class CommentPageTask extends BaseNetTask{
	public CommentPageTask(NetCallBack callback) {
		this.callback=callback;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject oparams=new JSONObject();
			// Appending "" turns each argument into a string, so a null argument is sent as the
			// text "null" instead of failing.
			oparams.put("commentid", arg0[0]+"");
			oparams.put("page",arg0[1]+"");
			oparams.put("auth", arg0[2]+"");
			// The page size is fixed at 20 and hot at "0"; callers choose only commentid, page and
			// auth.
			oparams.put("pagesize",20);
			oparams.put("hot", "0");
			oparams=ApiConfig.addSignature(oparams);
			String json=NetConUtil.sendPostRequestByJson(ApiConfig.commentInitUrl, oparams, getHeaders());
			JSONObject retObject=new JSONObject(json);
			if(retObject.getString("result").equals("1")){
				status=successCode;
				JSONObject retdata=retObject.getJSONObject("data");
				result=ResponseParser.parseReviewDetails(retdata);
			}else{
				status=failCode;
				result=retObject.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status=failCode;
			result=errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}

}
