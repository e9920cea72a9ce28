/*
 * Shows two lists, TV channels and radio stations, from the shared CryptoKeyHolder.currentTvFm. A
 * cached value is shown at once, and TvFmTask is started on every construction. Each list's item
 * listener reports a tapped channel to paneClickListener.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ChannelAdapter;
import com.belvebex.zbmy.main.adapter.ChannelViewAdapter;
import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.task.TvFmTask;

import java.util.ArrayList;

/**
 * The TV channels and the radio stations to choose from (CryptoKeyHolder.currentTvFm, loaded anew
 * by TvFmTask); a click on one tells the pane click listener.
 */
public class XChannelChooseView extends LinearLayout {
	String tag = "XChannelChooseView";
	Context context;
	/**
	 * Set through setPaneClickListener, which has to happen before a tap can be reported.
	 */
	OnChannelPaneClickListener paneClickListener;
	ListView tvListView;
	ListView fmListView;

	public interface OnChannelPaneClickListener {
		void onChannelClick(TvInfo item);
	}

	public XChannelChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_channel_choose_view, this, true);
		tvListView = (ListView) findViewById(R.id.channel_tv_list);
		fmListView = (ListView) findViewById(R.id.channel_fm_list);
		// TV and radio rows each get their own item listener.
		tvListView.setOnItemClickListener(new ChannelTvItemClickListener(this));
		fmListView.setOnItemClickListener(new ChannelFmItemClickListener(this));
		// A cached value fills the lists at once; the request below still runs even then.
		if (CryptoKeyHolder.currentTvFm != null) {
			fillPane();
		}
		new TvFmTask(new ChannelDataCallBack(this)).execute();
	}

	public void setPaneClickListener(OnChannelPaneClickListener listener) {
		this.paneClickListener = listener;
	}

	void fillPane() {
		// currentTvFm is read without a null check, so callers have to know it is set, as the
		// constructor checks.
		ArrayList<TvInfo> tv = CryptoKeyHolder.currentTvFm.tvList;
		ArrayList<TvInfo> fm = CryptoKeyHolder.currentTvFm.fmList;
		// A null list becomes an empty one, so both adapters always receive a list.
		tvListView.setAdapter(new ChannelViewAdapter(tv == null ? new ArrayList<TvInfo>() : tv, context));
		fmListView.setAdapter(new ChannelAdapter(fm == null ? new ArrayList<TvInfo>() : fm, context));
	}
}
