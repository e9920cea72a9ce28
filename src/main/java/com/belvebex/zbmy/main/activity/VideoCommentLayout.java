package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.json.AppNavigator;

/**
 * A video screen's comment tab: once the content is known, a tap opens its comment list under the
 * title that the screen's title bar shows.
 */
class VideoCommentLayout implements View.OnClickListener {
	final BaseActivity activity;
	final View view;
	String catID;
	String conID;

	VideoCommentLayout(BaseActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	/** The comments are those of the content (type and source name its comment object, content_catID-conID-1). */
	void initCatID(String catID, String conID, String type, String source, String label) {
		this.catID = catID;
		this.conID = conID;
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AppNavigator.openCommentList(activity, catID, conID, activity.header.headTitleTv.getText().toString(), false);
	}
}
