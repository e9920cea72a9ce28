package com.belvebex.zbmy.main.activity.radio;

import android.os.Bundle;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.PlaybillAdapter;
import com.belvebex.zbmy.main.model.AudioInfo;

/**
 * 节目单: a station's play bill of the day ("audioInfo"); a past programme opens its replay, the one
 * on air the live broadcast.
 */
public class AudioBillListActivity extends BaseActivity {
	AudioInfo channel;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_bill_list);
		pageName = "广播节目单";
		mLabel = "广播节目单";
		channel = AudioLivingBroadcastActivity.readChannel(getIntent());
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(channel.getFc_name() + "节目单");
		listView = (ListView) findViewById(R.id.bill_lv);
		listView.setAdapter(new PlaybillAdapter(channel.getPlaybill(), this, channel));
	}
}
