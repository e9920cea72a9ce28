/*
 * Builds the vote panel from the vote info the server returns. A user who has not voted gets an
 * answerable form, which is disabled when the vote status is 0. A user who has voted sees either a
 * read-only form or the results, which a VoteResultTask fetches.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.Toast;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.VoteInformation;
import com.belvebex.zbmy.main.task.VoteResultTask;
import com.ocean.net.NetCallBack;
import com.belvebex.zbmy.main.util.share.UserSession;

class TxtImgVoteInfoCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgVoteInfoCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		activity.voteInfo = (VoteInformation) objects[0];
		// maxval and minval arrive as strings and must parse as integers; the limits are stored on
		// the activity.
		activity.maxVal = Integer.parseInt(activity.voteInfo.getMaxval());
		activity.minVal = Integer.parseInt(activity.voteInfo.getMinval());
		// voted 0 means the user has not voted yet. The last setData argument is false here and
		// true in the branch for users who have voted.
		if (activity.voteInfo.getVoted() == 0) {
			activity.voteView.setData(activity, activity.voteInfo.getIsmultiple(), activity.voteInfo.getSubject(), activity.voteInfo.getDescription(),
					activity.voteInfo.getOptions(), activity.voteInfo.getMaxval(), activity.voteInfo.getMinval(), false);
			if (activity.voteInfo.getStatus() == 0) {
				activity.voteView.tv_submit.setEnabled(false);
				activity.voteView.tv_submit.setBackgroundResource(R.drawable.shape_commit_button_disabled);
				int childCount;
				// ismultiple "0" means single choice, built in mRadioGroup. Any other value uses
				// mSelectView, so only that group's children are disabled.
				if ("0".equals(activity.voteInfo.getIsmultiple())) {
					childCount = activity.voteView.mRadioGroup.getChildCount();
					for (int i = 0; i < childCount; i++) {
						activity.voteView.mRadioGroup.getChildAt(i).setEnabled(false);
					}
				} else {
					childCount = activity.voteView.mSelectView.getChildCount();
					for (int i = 0; i < childCount; i++) {
						activity.voteView.mSelectView.getChildAt(i).setEnabled(false);
					}
				}
			}
			activity.voteView.setVisibility(View.VISIBLE);
		} else {
			// allowview 0 shows the form again with the last argument true. Any other value
			// requests the results for the content's voteid.
			if (activity.voteInfo.getAllowview() == 0) {
				activity.voteView.setData(activity, activity.voteInfo.getIsmultiple(), activity.voteInfo.getSubject(), activity.voteInfo.getDescription(),
						activity.voteInfo.getOptions(), activity.voteInfo.getMaxval(), activity.voteInfo.getMinval(), true);
				activity.voteView.setVisibility(View.VISIBLE);
			} else {
				new VoteResultTask(activity.voteResultContext).execute(activity.content.voteid, UserSession.getOpAuth(), activity);
			}
		}
	}

	@Override
	public void onError(Object... objects) {
		Toast.makeText(activity, (String) objects[0], 0).show();
	}
}
