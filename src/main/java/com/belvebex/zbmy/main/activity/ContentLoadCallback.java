/*
 * Receives the loaded gallery content. It dismisses the progress dialog, stores the ContentStruct
 * from the first result on the activity, updates the favorite icon, then asks the activity to show
 * the content; errors toast the first result.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class ContentLoadCallback implements NetCallBack {
	final PicsWatchGalleryActivity activity;

	ContentLoadCallback(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... t) {
		activity.dismissProgressDialog();
		// When the results fail the ObjTool.isNotNull check, only the dialog is dismissed and
		// content stays as it was.
		if (ObjTool.isNotNull(t)) {
			activity.content = (ContentStruct) t[0];
			// Only the favorited state sets the icon here; a value of 0 leaves the icon the view
			// already has.
			if (activity.content.ifinfavorite > 0) {
				activity.favoriteImg.setImageResource(R.drawable.shoucang_ysc);
			}
			activity.showContent();
		}
	}

	@Override
	public void onError(Object... t) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "" + t[0]);
	}
}
