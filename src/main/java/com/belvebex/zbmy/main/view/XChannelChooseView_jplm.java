package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.CategoryListAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

/**
 * The channel pane of the programme lists: one row a channel (category); a tap hands the channel
 * to the pane's listener.
 */
public class XChannelChooseView_jplm extends BaseFrameLayout {
	String tag = "XChannelChooseView_jplm";
	List<CategoryStruct> structs;
	OnChannelPaneClickListener paneClickListener;
	ListView listView;

	public XChannelChooseView_jplm(Context context, List<CategoryStruct> structs, OnChannelPaneClickListener paneClickListener) {
		super(context);
		this.context = context;
		this.structs = structs;
		this.paneClickListener = paneClickListener;
		listView = new ListView(context);
		listView.setBackgroundColor(0xFFFFFFFF);
		listView.setAdapter(new CategoryListAdapter(structs, context));
		listView.setOnItemClickListener(new ChannelJplmItemClickListener(this));
		addView(listView);
	}

	public interface OnChannelPaneClickListener {
		void onChannelClick(CategoryStruct data);
	}
}
