package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.json.AppNavigator;

/**
 * The live screen's comment tab: once the content is known, a tap opens its comment list.
 */
class ZBCommentLayout implements View.OnClickListener {
	final View view;
	String catID;
	String conID;
	String title;

	ZBCommentLayout(View view) {
		this.view = view;
	}

	void initCatID(String catID, String conID, String title, String thumb, String label) {
		this.catID = catID;
		this.conID = conID;
		this.title = title;
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AppNavigator.openCommentList(v.getContext(), catID, conID, title, false);
	}
}
