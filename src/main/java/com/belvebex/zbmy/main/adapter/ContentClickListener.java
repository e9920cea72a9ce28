/*
 * Opens the content behind a tapped play button: the Integer tag that ContentAdapter2.getView sets
 * indexes the adapter's contents, and AppNavigator navigates using fixed label strings.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class ContentClickListener implements View.OnClickListener {
	final ContentAdapter2 adapter;

	ContentClickListener(ContentAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		int position = (Integer) view.getTag();
		ContentStruct content = adapter.contents.get(position);
		AppNavigator.onContentClick(adapter.context,content,"眼界_要闻", "列表");
	}

}
