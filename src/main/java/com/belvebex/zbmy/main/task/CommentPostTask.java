/*
 * Posts a new comment to ApiConfig.commentPostUrl and maps the reply's data object onto a
 * CommentStruct through JsonUtil.fromJson. The argument array is positional: commentid, content,
 * direction, an optional id, then an optional auth.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.util.json.JsonUtil;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;
import com.ocean.util.ObjTool;

import org.json.JSONObject;

public class CommentPostTask extends BaseNetTask{
	public CommentPostTask(NetCallBack callback) {
		this.callback=callback;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject oparams=new JSONObject();
			oparams.put("commentid", arg0[0]);
			oparams.put("content", arg0[1]);
			oparams.put("direction",arg0[2]);
			// arg0 must have at least four elements even when there is no id, because arg0[3] is
			// read before the test.
			if(ObjTool.isNotNull(arg0[3])){
				oparams.put("id", arg0[3]);
			}
			// With exactly four arguments auth is sent as an empty string. With five or more,
			// arg0[4] is used.
			if(arg0.length>4){
				oparams.put("auth", arg0[4]);
			}else{
				oparams.put("auth", "");
			}
			oparams=ApiConfig.addSignature(oparams);
			String json=NetConUtil.sendPostRequestByJson(ApiConfig.commentPostUrl, oparams, getHeaders());
			JSONObject retObject=new JSONObject(json);
			if(retObject.getString("result").equals("1")){
				status=successCode;
				JSONObject retdata=retObject.getJSONObject("data");
				// data is turned back into text so that JsonUtil can map it onto CommentStruct.
				result=JsonUtil.fromJson(retdata.toString(), CommentStruct.class);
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
