/*
 * Keeps the indicator dots of AudioHuiFangBroadcastActivity in step with its ViewPager. On each
 * page selection, the dot whose index equals the page gets the selected drawable and all others
 * the unselected one.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * 监听页面切换
 * 
 */
class HuiFangPageChangeListener implements ViewPager.OnPageChangeListener
{
	final AudioHuiFangBroadcastActivity activity;

	HuiFangPageChangeListener(AudioHuiFangBroadcastActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
		for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++)
		{
			ImageView iamgeView = (ImageView) activity.indicatorLayout.getChildAt(i);
			// This assumes one indicator child per page in the same order.
			if (i == arg0)
			{
				iamgeView.setImageDrawable(activity.selectedDrawable);
			} else
			{
				iamgeView.setImageDrawable(activity.unselectedDrawable);
			}
		}
	}
}
