/*
 * Shows the programmes of a channel chosen among the sub-categories of the catId extra. onCreate
 * requests those children with the fields catid and catname. JplmChannelsCallBack stores them in
 * categories, and reports an error instead when they are empty, before JplmLoadCallBack carries
 * on. The title and arrow open a drop-down PopupWindow around the XChannelChooseView_jplm built by
 * setupChannels. loadContent hands the catId and names to XConPListView.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryChildrenTask;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.belvebex.zbmy.main.view.XConPListView;
import com.ocean.net.NetCallBack;

import java.util.List;

/**
 * 节目栏目: the programmes of a channel. The channels are the sub-categories of catId (extras
 * title, catId); the title or the arrow drops down the channel pane, and a channel chosen there
 * shows its programme list.
 */
public class NXJPLMActivity extends BaseActivity {
	String catId;
	String catName;
	List<CategoryStruct> categories;
	CategoryStruct currentCategory;
	PopupWindow channelPopup;
	XChannelChooseView_jplm channelView;
	ImageView arrowIv;
	TextView titleTv;
	XConPListView conListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nx_jplm);
		catId = getIntent().getExtras().getString("catId");
		mLabel = getIntent().getExtras().getString("title");
		pageName = "节目栏目";
		initViews();
		initListeners();
		showLoading();
		new CategoryChildrenTask(new JplmChannelsCallBack(this)).execute(catId, "catid,catname");
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		titleTv = (TextView) findViewById(R.id.channel_title_tv);
		arrowIv = (ImageView) findViewById(R.id.arrow_iv);
		conListView = (XConPListView) findViewById(R.id.con_list_view);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new FinishClickListener(this));
		titleTv.setOnClickListener(new ToggleChannelTitleListener(this));
		arrowIv.setOnClickListener(new ToggleChannelPopupListener(this));
	}

	/** The channel whose id the screen was opened with, else the first. */
	CategoryStruct findCategory(List<CategoryStruct> list) {
		for (CategoryStruct category : list) {
			if (category.getCatid().equals(catId)) {
				return category;
			}
		}
		return list.get(0);
	}

	void setupChannels() {
		channelView = new XChannelChooseView_jplm(this, categories, new ChannelSelectListener(this));
	}

	void loadContent() {
		titleTv.setText(catName);
		conListView.initCatID(catId, mLabel, catName);
	}

	void refreshViews() {
		titleTv.setText(catName);
	}

	void createChannelPopup() {
		// Does nothing before setupChannels has built the channel view.
		if (channelView == null) {
			return;
		}
		// The popup is created focusable and spans the full width under the title.
		channelPopup = new PopupWindow(channelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		channelPopup.setOnDismissListener(new PopupDismissListener(this));
		showChannelPopup();
	}

	void showChannelPopup() {
		// The arrow switches to its down icon while the pane is shown.
		arrowIv.setImageResource(R.drawable.array_jplm_down);
		channelPopup.showAsDropDown(titleTv);
	}

}

/** The channels (sub-categories) came: they go to the screen, then on as JplmLoadCallBack says. */
class JplmChannelsCallBack implements NetCallBack {
	final NXJPLMActivity activity;
	final JplmLoadCallBack next;

	JplmChannelsCallBack(NXJPLMActivity activity) {
		this.activity = activity;
		// One JplmLoadCallBack is made per request and receives both outcomes.
		this.next = new JplmLoadCallBack(activity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... results) {
		activity.categories = (List<CategoryStruct>) results[0];
		// A null or empty channel list takes the error path with 暂无频道, so nothing later runs on an
		// empty list.
		if (activity.categories == null || activity.categories.isEmpty()) {
			next.onError("暂无频道");
			return;
		}
		next.onSuccess(results);
	}

	@Override
	public void onError(Object... results) {
		next.onError(results);
	}
}
