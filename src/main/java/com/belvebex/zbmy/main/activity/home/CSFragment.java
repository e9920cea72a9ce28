/*
 * Shows the programmes of one channel, where the channels are the sub-categories of the catId
 * handed in the arguments. onCreateView reads the arguments, builds the header and views, then
 * calls initData. initData shows the loading state and fetches the channel list. The callback
 * stores the list in channels, takes the first entry as the current channel and calls
 * reloadChannel. initPopupWindow builds the chooser pane from that same list, so it does nothing
 * until the list has arrived.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ocean.util.AppTool;

import java.util.List;

/**
 * The programme lists by channel as a page (arguments catId, title): the channels are catId's
 * sub-categories, chosen in the pane that the title or the arrow drops down.
 */
public class CSFragment extends BaseFragment {
	String catId;
	String title;
	String channelId;
	String channelName;
	/**
	 * Null until CategoryChildrenTask answers. The callback can also leave it null or empty.
	 */
	List<CategoryStruct> channels;
	PopupWindow popupWindow;
	ImageView arrowView;
	TextView channelTv;
	XConPListView conListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// The fragment must be given an arguments Bundle, or this call throws.
		catId = getArguments().getString("catId");
		title = getArguments().getString("title");
		View view = inflater.inflate(R.layout.act_nx_jplm, container, false);
		initHeadView(view);
		initViews(view);
		// Runs last because its callback calls reloadChannel, which writes to channelTv and
		// conListView, and initViews sets those.
		initData();
		return view;
	}

	@Override
	void initHeadView(View root) {
		super.initHeadView(root);
		header.headTitleTv.setText(title);
		header.headLeftTv.setOnClickListener(new CSFragmentClickListener(this));
	}

	@Override
	void initViews(View view) {
		channelTv = (TextView) view.findViewById(R.id.channel_title_tv);
		arrowView = (ImageView) view.findViewById(R.id.arrow_iv);
		conListView = (XConPListView) view.findViewById(R.id.con_list_view);
		channelTv.setOnClickListener(new CSFragmentDropdownClickListener(this));
		arrowView.setOnClickListener(new CSFragmentPopupToggleListener(this));
	}

	@Override
	void initData() {
		showLoading();
		// Asks for catid and catname, the only two fields the callback reads from each entry.
		new CategoryChildrenTask(new CSFragmentChannelsCallBack(this)).execute(catId, "catid,catname");
	}

	void handleClick() {
		goBack();
	}

	/** Shows the chosen channel's programmes. */
	void reloadChannel() {
		channelTv.setText(channelName);
		// The list gets the channel's id, the page title and the channel name.
		conListView.initCatID(channelId, title, channelName);
	}

	void initPopupWindow() {
		// A tap before the channels arrive builds no pane.
		if (channels == null) {
			return;
		}
		XChannelChooseView_jplm pane = new XChannelChooseView_jplm(context, channels, new CSFragmentChannelClickListener(this));
		// The last argument makes the window focusable. Each call builds a fresh pane and window
		// from the current channels.
		popupWindow = new PopupWindow(pane, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOnDismissListener(new CSFragmentPopupDismissListener(this));
		showPopupWindow();
	}

	void showPopupWindow() {
		popupWindow.showAsDropDown(channelTv);
	}
}

/** The channels came: the first is shown. */
class CSFragmentChannelsCallBack implements NetCallBack {
	final CSFragment fragment;

	CSFragmentChannelsCallBack(CSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... results) {
		// Ends the loading state begun in initData, on both the success and the error path.
		fragment.hideLoading();
		fragment.channels = (List<CategoryStruct>) results[0];
		// With no channels, only the loading state ends, and channelTv keeps its layout text. For
		// example, with [A, B], A's id and name become current.
		if (fragment.channels != null && !fragment.channels.isEmpty()) {
			fragment.channelId = fragment.channels.get(0).getCatid();
			fragment.channelName = fragment.channels.get(0).getCatname();
			fragment.reloadChannel();
		}
	}

	@Override
	public void onError(Object... results) {
		fragment.hideLoading();
		// Concatenating with "" turns any error object, even null, into text.
		AppTool.tsMsg(fragment.context, results[0] + "");
	}
}
