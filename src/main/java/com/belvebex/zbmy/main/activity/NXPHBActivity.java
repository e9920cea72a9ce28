/*
 * onCreate starts two requests side by side, the channel list and the newest award item, and
 * passes this activity to each callback. showChannels turns the TV and FM lists into one row of
 * buttons tagged with their fc_id and loads the first. loadRank, reached from there or from a
 * button tap, marks the matching button red, stores the id in channel and asks ChannelDetailTask
 * for that ranking with the session's op auth. showRank and updateViews only draw state handed to
 * them or held in recommendContent and rankData, which this class reads but never assigns.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.RankAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.RankItemStruct;
import com.belvebex.zbmy.main.model.RankStruct;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.belvebex.zbmy.main.task.ChannelDetailTask;
import com.belvebex.zbmy.main.task.ContentListTask2;
import com.belvebex.zbmy.main.task.TvFmTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.cdtv.protollib.model.OnClickInfo;

import java.util.ArrayList;

/**
 * 排行榜: the TV channels and radio stations as a bar, the gold ranking of the chosen one with the
 * user's own row, the newest 获奖公布 item as the recommendation, and the prize rules.
 */
public class NXPHBActivity extends BaseActivity {
	/** The 获奖公布 column, whose newest item is recommended. */
	static final String AWARD_CAT_ID = "757";
	OnClickInfo clickEvent = new OnClickInfo();
	ContentStruct recommendContent;
	RankStruct rankData;
	/**
	 * fc_id of the channel whose ranking was last requested; loadRank sets it.
	 */
	String channel;
	ImageView thumbIv;
	TextView recommendTv;
	TextView myRankTv;
	LinearLayout channelBar;
	ListView rankListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_phb);
		pageName = "排行榜";
		mLabel = "排行榜";
		initViews();
		initListeners();
		showLoading();
		new TvFmTask(new RankChannelCallBack(this)).execute();
		new ContentListTask2(new RankContentCallBack(this)).execute(1, 1, AWARD_CAT_ID);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText("排行榜");
		thumbIv = (ImageView) findViewById(R.id.thumb_iv);
		recommendTv = (TextView) findViewById(R.id.phb_recommend_tv);
		myRankTv = (TextView) findViewById(R.id.phb_my_rank_tv);
		channelBar = (LinearLayout) findViewById(R.id.phb_channels);
		rankListView = (ListView) findViewById(R.id.phb_list);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		RankClickListener listener = new RankClickListener(this);
		findViewById(R.id.djgb_iv).setOnClickListener(listener);
		thumbIv.setOnClickListener(listener);
		findViewById(R.id.headRight).setOnClickListener(listener);
	}

	/** A button for each channel and station; the first one's ranking is loaded. */
	void showChannels(TvFmStruct tvFm) {
		ArrayList<TvInfo> channels = new ArrayList<TvInfo>();
		// TV channels come before FM stations, so the default ranking is the first TV channel when
		// there is one; a null tvFm or null lists leave the bar empty.
		if (tvFm != null && tvFm.tvList != null)
			channels.addAll(tvFm.tvList);
		if (tvFm != null && tvFm.fmList != null)
			channels.addAll(tvFm.fmList);
		channelBar.removeAllViews();
		for (TvInfo info : channels) {
			TextView button = new TextView(this);
			button.setText(info.getFc_name());
			button.setPadding(16, 16, 16, 16);
			// The tag carries fc_id: loadRank compares against it to choose the red button, and
			// ChannelClickListener passes it back to loadRank.
			button.setTag(info.getFc_id());
			button.setOnClickListener(new ChannelClickListener());
			channelBar.addView(button);
		}
		// With no channels, no ranking is requested and the list stays as it was.
		if (!channels.isEmpty())
			loadRank(channels.get(0).getFc_id());
	}

	void loadRank(String fcId) {
		channel = fcId;
		for (int i = 0; i < channelBar.getChildCount(); i++) {
			TextView button = (TextView) channelBar.getChildAt(i);
			// Every button whose tag equals fcId turns red and the rest dark grey, so with unique
			// ids exactly one is highlighted.
			button.setTextColor(fcId.equals(button.getTag()) ? Color.RED : Color.DKGRAY);
		}
		showLoading();
		new ChannelDetailTask(new RankDataCallBack(this)).execute(fcId, UserSession.getOpAuth());
	}

	void showRank(RankStruct rank) {
		// A null rank or null rank list gives an empty adapter, which clears the rows of a
		// previously chosen channel.
		ArrayList<RankItemStruct> rows = rank != null && rank.rankList != null ? rank.rankList : new ArrayList<RankItemStruct>();
		rankListView.setAdapter(new RankAdapter(rows, this));
	}

	/** The recommendation and the user's own row. */
	void updateViews() {
		if (recommendContent != null) {
			recommendTv.setText(recommendContent.getTitle());
			CustomApplication.instance.getImageLoader().displayImage(recommendContent.thumb, thumbIv);
		}
		// The login check comes first, so a logged-out user sees the login hint even while
		// rankData is still held.
		if (!UserSession.isLoggedIn()) {
			myRankTv.setText("登录后查看我的排名");
		} else if (rankData != null && rankData.myRankStruct != null) {
			myRankTv.setText("我的排名：" + rankData.myRankStruct.rank + "  金币：" + rankData.myRankStruct.fum_gold_total);
		} else {
			myRankTv.setText("暂无排名");
		}
	}

	class ChannelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			loadRank((String) v.getTag());
		}
	}
}
