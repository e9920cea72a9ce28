/*
 * Click handler made for one audio item: it puts the item into a Bundle under the key "audioInfo"
 * and passes that bundle, the owning adapter's context and AudioBillListActivity to
 * TranTool.toAct.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.radio.AudioBillListActivity;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.ocean.util.TranTool;

class AudioBillClickListener implements View.OnClickListener {
	private final AudioInfo audioInfo;
	private final AudioInfoAdapter owner;

	AudioBillClickListener(AudioInfoAdapter owner,AudioInfo audioInfo) {
		this.audioInfo = audioInfo;
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("audioInfo", audioInfo);
		TranTool.toAct(owner.context, AudioBillListActivity.class, bundle);
	}
}
