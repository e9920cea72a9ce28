package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.prefs.AnnouncementStore;

import java.util.ArrayList;

/**
 * 公告: the announcements one a page, with previous and next buttons, a dot for each and the
 * button that closes them. An announcement shown is kept in AnnouncementStore, so that it is not
 * announced again.
 */
public class AnnounceView extends BaseFrameLayout {
	/** Told when the close button is pressed. */
	public interface OnFinishListener {
		void onChannelClick();
	}

	ViewPager viewPager;
	ArrayList<ContentStruct> list = new ArrayList<ContentStruct>();
	OnFinishListener finishListener;
	private LinearLayout dots;

	public AnnounceView(Context context) {
		super(context);
		init(context);
	}

	public AnnounceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_announce, this);
		viewPager = (ViewPager) findViewById(R.id.announce_pager);
		dots = (LinearLayout) findViewById(R.id.announce_dots);
		viewPager.setOnPageChangeListener(new AnnounceViewPageListener(this));
		View.OnClickListener clickListener = new AnnounceViewClickListener(this);
		findViewById(R.id.tvLeft).setOnClickListener(clickListener);
		findViewById(R.id.tvRight).setOnClickListener(clickListener);
		findViewById(R.id.ok).setOnClickListener(clickListener);
	}

	public void setFinishClickListener(OnFinishListener listener) {
		finishListener = listener;
	}

	public void fillPane(ArrayList<ContentStruct> data) {
		list = data == null ? new ArrayList<ContentStruct>() : data;
		dots.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View dot = new View(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
			params.setMargins(6, 0, 6, 0);
			dots.addView(dot, params);
		}
		viewPager.setAdapter(new AnnouncePagerAdapter(list));
		if (!list.isEmpty()) {
			freshDot(0);
		}
	}

	/** Marks the dot of the page shown and keeps its announcement as seen. */
	public void freshDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundColor(i == position ? 0xFFC81E28 : 0xFFCCCCCC);
		}
		AnnouncementStore.add(list.get(position).getId());
	}
}
