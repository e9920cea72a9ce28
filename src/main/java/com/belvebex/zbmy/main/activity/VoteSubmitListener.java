/*
 * Checks a vote selection before submitting it. Each submit first labels the owner activity's
 * eventInfo and sends a btn_click action log. It then either toasts or starts a VoteCommitTask
 * with the vote id, the operator auth, the ids and the activity, and the task's reply goes to
 * voteCallBack.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.task.VoteCommitTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.VoteControls;

import java.util.List;

/**
 * 投票控件 提交 接口实现
 */
class VoteSubmitListener implements VoteControls.OnSubmitClickListener {
	
	final TxtImgContentCallback owner;

	VoteSubmitListener(TxtImgContentCallback activity) {
		this.owner = activity;
	}

	@Override
	public void onSubmitClick(List<String> ids) {
		//投票提交
		owner.activity.eventInfo.setLabel("新闻详情_"+"投票");
		MATool.getInstance().sendActionLog(owner.activity.context, owner.activity.pageName, "btn_click", JSONArray.toJSONString(owner.activity.eventInfo));
		// When ismultiple is "0", any non-empty choice is accepted. Otherwise the count must lie
		// within minVal..maxVal inclusive. For example, min 1 and max 3 accepts 1 to 3
		// ids.
		if("0".equals(owner.activity.voteInfo.getIsmultiple())){
			if(ids.size()==0){
				Toast.makeText(owner.activity,"请至少选择一项",Toast.LENGTH_SHORT).show();
			}else{
				new VoteCommitTask(owner.activity.voteCallBack).execute(owner.activity.content.voteid, UserSession.getOpAuth() , ids,owner.activity);
			}
		}else{
			if(ids.size()<=owner.activity.maxVal&&ids.size()>=owner.activity.minVal){
				new VoteCommitTask(owner.activity.voteCallBack).execute(owner.activity.content.voteid, UserSession.getOpAuth() , ids,owner.activity);
			}else{
				// The toast shows the allowed range, for example 1~3 when minVal is 1 and maxVal
				// is 3. A selection of 4 ids lands here.
				Toast.makeText(owner.activity,"请选择"+owner.activity.minVal+"~"+owner.activity.maxVal+"项",Toast.LENGTH_SHORT).show();
			}
		}
	}
}
