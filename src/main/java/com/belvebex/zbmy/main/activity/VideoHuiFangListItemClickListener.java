/*
 * Opens the tapped replay-list item by content type: type 2 goes to TxtImgActivity and type 3 to
 * PicsWatchGalleryActivity, both finishing this page, while any other type reloads this page with
 * the item's catid and id.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 
* 回放列表点击事件 
*/
class VideoHuiFangListItemClickListener implements AdapterView.OnItemClickListener {
	final VideoHuiFangActivity activity;

	VideoHuiFangListItemClickListener(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// content is replaced before branching, even when the page is then left; position must
		// index contentList.
		activity.content = activity.contentList.get(position);
		Intent intent;
		// getContenttype must not return null, or equals throws.
		if (activity.content.getContenttype().equals("2")) {
			intent = new Intent(activity.context, TxtImgActivity.class);
			intent.putExtra("catID", activity.content.getCatid());
			intent.putExtra("conID", activity.content.getId());
			activity.startActivity(intent);
			activity.finish();
		} else if (activity.content.getContenttype().equals("3")) {
			intent = new Intent(activity.context, PicsWatchGalleryActivity.class);
			intent.putExtra("catID", activity.content.getCatid());
			intent.putExtra("conID", activity.content.getId());
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.catId = activity.content.getCatid();
			activity.conId = activity.content.getId();
			activity.loadContent();
		}
	}
}
