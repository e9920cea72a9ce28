/*
 * Routes clicks in the picture gallery by view id to actions on PicsWatchGalleryActivity, reading
 * its content, imageUrls and currentPosition to decide what to do; clicks on ids not listed do
 * nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class PicsWatchClickListener implements View.OnClickListener {

	final PicsWatchGalleryActivity activity;

	PicsWatchClickListener(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeft:
			activity.goBack();
			break;
		case R.id.headRight:
			// The comment list is opened as a topic only when isTopic is exactly the string "1".
			AppNavigator.openCommentList(activity.mContext,
					activity.content.getCatid(), activity.content.getId(),
					activity.content.title, "1".equals(activity.content.isTopic));
			break;
		case R.id.img_download:
			// 保存到本地
			if (activity.imageUrls.size() >= activity.currentPosition) {
				// currentPosition is treated as 1-based: with 5 urls and position 3 the check
				// passes and index 2 is downloaded.
				activity.downloadImage(activity.imageUrls.get(activity.currentPosition - 1));
			}
			break;
		case R.id.img_like:
			// ifinfavorite above zero means already favorited, so the same button cancels; the
			// favorite callbacks update the value afterwards.
			if (activity.content.ifinfavorite > 0) {
				activity.cancelFavorite();
			} else {
				activity.addFavorite();
			}
			break;
		case R.id.img_share:
			// Week-prize content uses a separate share that passes only the title and page label,
			// without url or thumbnail.
			if (activity.content.isWeekPrize()) {
				ShareHelper.shareWeekPrize(activity.mContext,activity.content.title,activity.pageLabel);
			}else {
				ShareHelper.share(activity.mContext, activity.content.url, activity.content.thumb, activity.content.title, activity.pageLabel);	
			}
			
			break;
		case R.id.titTv:
			// Tapping the title toggles the description view between VISIBLE and GONE.
			if (activity.descriptionView.getVisibility() == View.VISIBLE) {
				activity.descriptionView.setVisibility(View.GONE);
			}else{
				activity.descriptionView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.v_b_clicktext:
			activity.showCommentInput();
			break;
		}
	}

}
