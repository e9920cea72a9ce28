/*
 * Opens a tapped schedule entry. Flag 0 starts VideoHuiFangActivity with the replay url, time
 * range and ids from the owning activity. Flag 1 starts VideoZBActivity with the owner's live
 * stream record, and any other flag does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.ocean.util.TranTool;

class PlayBillItemClickListener implements AdapterView.OnItemClickListener{
	final     LivePlayBillListActivity    owner;

	PlayBillItemClickListener(     LivePlayBillListActivity    act){
		owner = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		PlayBillItemStruct bean = owner.billItems.get(position);
		Bundle bundle = new Bundle();
		if(bean.flag==0)
		{//回放
			bundle.putString("android_url_hf",owner.huiFangUrl);
			// The time range is read at the same position from the bill list of the currently
			// selected schedule, so billItems must line up index for index with
			// playBillList.get(currentIndex).billList.
			bundle.putString("wsStreamTimeABS",owner.playBillList.get(owner.currentIndex).billList.get(position).start_time+"");
			bundle.putString("wsStreamTimeABSEnd",owner.playBillList.get(owner.currentIndex).billList.get(position).end_time+"");
			bundle.putString("catID",owner.catId);
			bundle.putString("conID",owner.conId);
			bundle.putBoolean("isHuiFang",true);
			bundle.putString("playBillID",owner.playBillId);
			bundle.putString("title",owner.title);
			bundle.putString("conTitle",bean.title);
			bundle.putString("category","回放");
			TranTool.toAct(owner.mContext, VideoHuiFangActivity.class, bundle);
		}
		else if(bean.flag==1)
		{//直播
			bundle.putSerializable("liStruct",owner.liveStruct);
			TranTool.toAct(owner.mContext,VideoZBActivity.class,bundle);
		}
	}
}
