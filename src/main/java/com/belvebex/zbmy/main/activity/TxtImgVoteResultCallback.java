/*
 * Shows vote results in the activity's vote view once they load, storing the returned
 * VoteInformation in voteInfo first. Errors show the message as a short toast.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.Toast;

import com.belvebex.zbmy.main.model.VoteInformation;
import com.ocean.net.NetCallBack;

class TxtImgVoteResultCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgVoteResultCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		activity.voteInfo = (VoteInformation) objects[0];
		activity.voteView.showResult(activity, activity.voteInfo.getOptions(), activity.voteInfo.getSubject(), activity.voteInfo.getDescription());
		activity.voteView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(Object... objects) {
		Toast.makeText(activity, (String) objects[0], 0).show();
	}
}
