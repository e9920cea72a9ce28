/*
 * After a vote is submitted, shows the server's message and reloads the vote. With allowview 0 the
 * vote data is fetched again; otherwise the results are fetched. voteInfo must already be set by
 * an earlier load.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.Toast;

import com.belvebex.zbmy.main.task.VoteDataTask;
import com.belvebex.zbmy.main.task.VoteResultTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;

class TxtImgVoteSubmitCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgVoteSubmitCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		// objects[0] must be a String, both here and in onError.
		Toast.makeText(activity, (String) objects[0], 0).show();
		if (activity.voteInfo.getAllowview() == 0) {
			new VoteDataTask(activity.voteDataContext).execute(activity.content.voteid, UserSession.getOpAuth(), activity);
		} else {
			new VoteResultTask(activity.voteResultContext).execute(activity.content.voteid, UserSession.getOpAuth(), activity);
		}
	}

	@Override
	public void onError(Object... objects) {
		Toast.makeText(activity, (String) objects[0], 0).show();
	}
}
