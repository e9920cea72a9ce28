// Replacement for the picture gallery library (com.ru.truba.touchgallery, which no registry serves),
// written from its callers: the pager adapter of a picture set, one page a picture URL, that tells
// its page listener (b) which page is shown.
package com.ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class d extends PagerAdapter {

	/** Told the index of the page shown each time it changes. */
	public interface b {
		void a(int index);
	}

	private final Context context;
	private final List<String> urls;
	private b pageListener;
	private View.OnClickListener clickListener;
	private int shown = -1;

	public d(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
	}

	public void setOnItemChangeListener(b listener) {
		pageListener = listener;
	}

	/** Told of a tap on a page's picture. */
	public void setOnItemClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(context);
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.setOnClickListener(clickListener);
		ImageLoader.getInstance().displayImage(urls.get(position), page);
		container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		if (position != shown) {
			shown = position;
			if (pageListener != null) {
				pageListener.a(position);
			}
		}
	}
}
