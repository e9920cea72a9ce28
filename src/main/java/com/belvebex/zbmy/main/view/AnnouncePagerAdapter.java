/*
 * Inflates one item_announce page per ContentStruct when the pager asks for it and adds that page
 * to the container. The page itself is returned as the key object, so isViewFromObject can compare
 * by identity and destroyItem can remove that same view.
 */
package com.belvebex.zbmy.main.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * The pages of AnnounceView: an announcement's title, day and text.
 */
class AnnouncePagerAdapter extends PagerAdapter {
	/**
	 * The caller's list is held by reference. Any later change to it reaches the pager only
	 * through the adapter's notifyDataSetChanged.
	 */
	final List<ContentStruct> list;

	AnnouncePagerAdapter(List<ContentStruct> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = View.inflate(container.getContext(), R.layout.item_announce, null);
		ContentStruct announcement = list.get(position);
		((TextView) page.findViewById(R.id.announce_title)).setText(announcement.getTitle());
		((TextView) page.findViewById(R.id.announce_time)).setText(announcement.inputtime);
		((TextView) page.findViewById(R.id.announce_text)).setText(announcement.getDescription());
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
