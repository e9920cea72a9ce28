/*
 * Pages through a fixed list of ready-made views: instantiateItem adds the list's view to the
 * ViewPager and returns that same view as the page key, so isViewFromObject can match by identity.
 */
package com.belvebex.zbmy.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/** 
 * @Description  view的适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Removes the view by position from the list, so the list must still hold that view at that
     * index when the pager discards the page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

	/** Shows the views added to the list since. */
	public void refreshViews() {
		notifyDataSetChanged();
	}

	public View getView(int position) {
		return views.get(position);
		
	}
}
